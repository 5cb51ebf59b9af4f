// Stands in for BannerViewPager's IIndicator: an indicator told the page count and page moves.
package com.zhpan.bannerview.indicator;

public interface IIndicator {
    void setPageSize(int pageSize);

    void notifyDataChanged();

    void onPageSelected(int position);

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);
}

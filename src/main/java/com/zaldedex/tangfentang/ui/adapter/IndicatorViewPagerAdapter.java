/*
 * Serves an indicator pager from two parallel lists given at construction. The page count comes
 * from fragments, and each tab's text is the title at the same index, turned into a string with
 * String.valueOf. The titles list must therefore be at least as long as fragments, or building a
 * tab throws IndexOutOfBoundsException. Both lists are kept by reference, so later changes to them
 * show on the next call.
 */
package com.zaldedex.tangfentang.ui.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.shizhefei.view.indicator.IndicatorViewPager;
import com.zaldedex.tangfentang.R;

import java.util.List;

/**
 * Tabs and pages for an IndicatorViewPager: one text tab per title, one fragment per page, paired
 * by index. The four-argument form shows bold tab titles.
 */
public class IndicatorViewPagerAdapter<T> extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
    private final Context context;
    /**
     * T can be any type; a null title shows as the text "null".
     */
    private final List<T> titles;
    private final List<? extends Fragment> fragments;
    private final boolean boldTitle;

    public IndicatorViewPagerAdapter(Context context, FragmentManager fragmentManager, List<T> titles,
                                     List<? extends Fragment> fragments) {
        this(context, fragmentManager, titles, fragments, true);
    }

    public IndicatorViewPagerAdapter(Context context, FragmentManager fragmentManager, List<T> titles,
                                     List<? extends Fragment> fragments, boolean boldTitle) {
        super(fragmentManager);
        this.context = context;
        this.titles = titles;
        this.fragments = fragments;
        this.boldTitle = boldTitle;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public View getViewForTab(int position, View convertView, ViewGroup container) {
        if (convertView == null) {
            // The tab layout's root must itself be a TextView, because it is cast below.
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_indicator_tab_view, container, false);
        }
        TextView textView = (TextView) convertView;
        textView.setText(String.valueOf(titles.get(position)));
        // Set on every call, so a recycled tab view does not keep a typeface from an earlier
        // position.
        textView.setTypeface(boldTitle ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        return convertView;
    }

    @Override
    public Fragment getFragmentForPage(int position) {
        // Returns the same fragment instance on every call for a position, not a new one.
        return fragments.get(position);
    }
}

package com.zaldedex.tangfentang.widget;

/**
 * What a pager that follows its pages' heights needs: each page's picture size, scaled to the
 * pager's width.
 */
public class HeightViewPagerNeed {

    public static class PictureSize {
        private final int scaleWidth;
        private final int scaleHeight;

        public PictureSize(int scaleWidth, int scaleHeight) {
            this.scaleWidth = scaleWidth;
            this.scaleHeight = scaleHeight;
        }

        public int getScaleWidth() {
            return scaleWidth;
        }

        public int getScaleHeight() {
            return scaleHeight;
        }
    }
}

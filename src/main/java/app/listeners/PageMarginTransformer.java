package app.listeners;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Holds two ratios fixed at construction; instances are immutable.
 */
public final class PageMarginTransformer implements ViewPager2.PageTransformer {
    public final double marginRatio;
    public final double offsetRatio;

    public PageMarginTransformer(double marginRatio, double offsetRatio) {
        this.marginRatio = marginRatio;
        this.offsetRatio = offsetRatio;
    }

}

/*
 * Page transformer for ViewPager2 that slides each page along the pager's scroll axis by an amount
 * proportional to its position, and flips the horizontal sign for right-to-left layouts.
 */
package app.listeners;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.viewpager2.widget.ViewPager2;

public final class PageMarginTransformer implements ViewPager2.PageTransformer {
    public final double marginRatio;
    public final double offsetRatio;

    public PageMarginTransformer(double marginRatio, double offsetRatio) {
        this.marginRatio = marginRatio;
        this.offsetRatio = offsetRatio;
    }

    @Override
    public void transformPage(View page, float position) {
        ViewPager2 viewPager = (ViewPager2) page.getParent().getParent();
        // Example: marginRatio 10 and offsetRatio 20 give a factor of -40, so position 1 shifts by
        // -40 px and position 0 stays in place.
        float offset = (float) (position * -(2 * marginRatio + offsetRatio));
        if (viewPager.getOrientation() == ViewPager2.ORIENTATION_HORIZONTAL) {
            if (ViewCompat.getLayoutDirection(viewPager) == ViewCompat.LAYOUT_DIRECTION_RTL) {
                page.setTranslationX(-offset);
            } else {
                page.setTranslationX(offset);
            }
        } else {
            page.setTranslationY(offset);
        }
    }

}

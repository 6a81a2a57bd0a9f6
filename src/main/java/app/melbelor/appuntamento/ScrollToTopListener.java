/*
 * Scrolls titleBar to its top once, on the first global layout after registration, and then
 * unregisters itself.
 */
package app.melbelor.appuntamento;

import android.view.View;
import android.view.ViewTreeObserver;

import it.daldetec.inailapp.ui.sportellodigitale.fragment.PrendiAppuntamentoFragment;

public class ScrollToTopListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final PrendiAppuntamentoFragment fragment;

    public ScrollToTopListener(PrendiAppuntamentoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {
        // Removing the listener first stops later layout passes from scrolling back to the top
        // again.
        this.fragment.binding.titleBar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        this.fragment.binding.titleBar.fullScroll(View.FOCUS_UP);
    }
}

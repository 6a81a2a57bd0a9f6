package app.core.base.ui.onboarding.steps;

import android.view.View;
import android.view.ViewTreeObserver;

import it.daldetec.inailapp.ui.flussoprimoaccesso.fragments.PrimoAccessoFragment;

/**
 * Scrolls the wizard back to the top once the new step has been laid out, then removes itself.
 */
public class LayoutReadyListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final PrimoAccessoFragment fragment;

    public LayoutReadyListener(PrimoAccessoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {
        this.fragment.binding.scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        this.fragment.binding.scrollView.fullScroll(View.FOCUS_UP);
    }
}

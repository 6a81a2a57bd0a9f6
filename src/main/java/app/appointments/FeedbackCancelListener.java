/*
 * Handles a click on the feedback dialog's yes button, which FeedbackOptionsObserver wires to it,
 * by calling presenter.onSaveChat without reading the selected option. The presenter must be set
 * before the click, or the call throws NullPointerException; f still runs and the exception
 * propagates.
 */
package app.appointments;

import android.view.View;

public final class FeedbackCancelListener implements View.OnClickListener {
    public final FeedbackDialogFragment fragment;

    public FeedbackCancelListener(FeedbackDialogFragment feedbackDialogFragment) {
        this.fragment = feedbackDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        FeedbackDialogFragment feedbackDialogFragment = this.fragment;
        e.d.a.b.b_2.c_2 clckevnt = e.d.a.b.b_2.c_2.Clicked;
        e.d.a.b.a_2.e(view);
        try {
            feedbackDialogFragment.presenter.onSaveChat();
            e.d.a.b.b_2.f(clckevnt);
        } catch (Throwable th) {
            e.d.a.b.b_2.f(clckevnt);
            throw th;
        }
    }
}

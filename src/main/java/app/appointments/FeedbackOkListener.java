/*
 * Handles a click on noBtn, which FeedbackOptionsObserver wires to it, by passing the fragment's
 * checkedId to presenter.onOptionSelected. The id is the parsed value of the chosen option, or
 * initialCheckedId (0) if no radio button has been checked yet.
 */
package app.appointments;

import android.view.View;

public final class FeedbackOkListener implements View.OnClickListener {
    public final FeedbackDialogFragment fragment;

    public FeedbackOkListener(FeedbackDialogFragment feedbackDialogFragment) {
        this.fragment = feedbackDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        FeedbackDialogFragment feedbackDialogFragment = this.fragment;
        e.d.a.b.b_2.c_2 clckevnt = e.d.a.b.b_2.c_2.Clicked;
        e.d.a.b.a_2.e(view);
        try {
            feedbackDialogFragment.presenter.onOptionSelected(feedbackDialogFragment.checkedId);
            e.d.a.b.b_2.f(clckevnt);
        } catch (Throwable th) {
            e.d.a.b.b_2.f(clckevnt);
            throw th;
        }
    }
}

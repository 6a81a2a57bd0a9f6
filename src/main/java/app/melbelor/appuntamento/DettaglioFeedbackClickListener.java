/*
 * Click handler on the detail screen that opens a FeedbackDialogFragment tagged "DialogFeedback"
 * in the fragment's child manager. A DettaglioFeedbackListener is its presenter, so a chosen
 * option is sent for this request.
 */
package app.melbelor.appuntamento;

import android.view.View;

import agent.okhttp.state.b_2;

import app.listeners.BaseAuthActivity;
import app.appointments.FeedbackDialogFragment;

import it.daldetec.inailapp.ui.sportellodigitale.fragment.DettaglioRichiestaFragment;

import java.util.Objects;

public final class DettaglioFeedbackClickListener implements View.OnClickListener {
    public final DettaglioRichiestaFragment fragment;

    @Override
    public final void onClick(View view) {
        DettaglioRichiestaFragment fragment = this.fragment;
        b_2.c_2 clickEvent = b_2.c_2.Clicked;
        e.d.a.b.a_2.e(view);
        // b_2.f receives the click event on both the normal and the throwing path, and the
        // throwable is rethrown.
        try {
            Objects.requireNonNull(fragment);
            FeedbackDialogFragment feedbackDialogFragment = new FeedbackDialogFragment();
            ((BaseAuthActivity) fragment.getActivity()).showProgress();
            // The presenter is set before show, so it is in place before the dialog can report a
            // choice; progress is shown above and this method does not hide it.
            feedbackDialogFragment.presenter = new DettaglioFeedbackListener(fragment, feedbackDialogFragment);
            feedbackDialogFragment.show(fragment.getChildFragmentManager(), "DialogFeedback");
            b_2.f(clickEvent);
        } catch (Throwable th) {
            b_2.f(clickEvent);
            throw th;
        }
    }

    public DettaglioFeedbackClickListener(DettaglioRichiestaFragment fragment) {
        this.fragment = fragment;
    }
}

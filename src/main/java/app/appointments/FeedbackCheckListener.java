/*
 * Stores the radio button the user picks in the fragment's checkedId and enables noBtn, whose
 * FeedbackOkListener later sends that id. The id is the value parsed from the option's
 * NameValueDto when FeedbackOptionsObserver created the button.
 */
package app.appointments;

import android.widget.RadioGroup;

import java.util.Objects;

public final class FeedbackCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final FeedbackDialogFragment fragment;

    public FeedbackCheckListener(FeedbackDialogFragment feedbackDialogFragment) {
        this.fragment = feedbackDialogFragment;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        FeedbackDialogFragment feedbackDialogFragment = this.fragment;
        Objects.requireNonNull(feedbackDialogFragment);
        feedbackDialogFragment.checkedId = radioGroup.getCheckedRadioButtonId();
        feedbackDialogFragment.binding.noBtn.setEnabled(true);
    }
}

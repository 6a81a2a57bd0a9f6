/*
 * Turns the emitted list of feedback options into radio buttons in the dialog and then makes the
 * dialog interactive. For each NameValueDto it creates a blue-tinted RadioButton whose id is the
 * option's numeric value and whose label is its name. It then hides the host activity's progress
 * and only afterwards attaches the check listener and both button listeners. An empty list adds no
 * buttons but still hides progress and wires the listeners.
 */
package app.appointments;

import android.content.Context;
import android.content.res.ColorStateList;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.lifecycle.Observer;

import app.appointments.dto.response.NameValueDto;
import app.listeners.BaseAuthActivity;

import it.daldetec.inailapp.R;

import java.util.List;
import java.util.Objects;

public final class FeedbackOptionsObserver implements Observer {
    public final FeedbackDialogFragment fragment;

    public FeedbackOptionsObserver(FeedbackDialogFragment feedbackDialogFragment) {
        this.fragment = feedbackDialogFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        FeedbackDialogFragment feedbackDialogFragment = this.fragment;
        List<NameValueDto> list = (List) obj;
        Objects.requireNonNull(feedbackDialogFragment);
        for (int index = 0; index < list.size(); index++) {
            RadioButton radioButton = new RadioButton(feedbackDialogFragment.getContext());
            // setMargins takes raw pixels, not dp.
            RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(20, 25, 0, 20);
            radioButton.setLayoutParams(layoutParams);
            // The id comes from Integer.parseInt on the value, so a non-numeric value throws
            // NumberFormatException; a value of "3" gives the button id 3, which
            // FeedbackCheckListener copies into checkedId and FeedbackOkListener sends.
            radioButton.setId(Integer.parseInt(list.get(index).getValue()));
            radioButton.setText(list.get(index).getName());
            Context context = feedbackDialogFragment.getContext();
            radioButton.setButtonTintList(ColorStateList.valueOf(androidx.core.content.ContextCompat.getColor(context, R.color.colorBgBlue)));
            radioButton.setTextColor(androidx.core.content.ContextCompat.getColor(feedbackDialogFragment.getContext(), R.color.colorBgBlue));
            // Buttons are appended to whatever the group already holds; the group is not cleared
            // between emissions.
            feedbackDialogFragment.binding.radioGroup.addView(radioButton);
        }
        ((BaseAuthActivity) feedbackDialogFragment.getActivity()).hideProgress();
        feedbackDialogFragment.binding.radioGroup.setOnCheckedChangeListener(new FeedbackCheckListener(feedbackDialogFragment));
        feedbackDialogFragment.binding.yesBtn.setOnClickListener(new FeedbackCancelListener(feedbackDialogFragment));
        feedbackDialogFragment.binding.noBtn.setOnClickListener(new FeedbackOkListener(feedbackDialogFragment));
    }
}

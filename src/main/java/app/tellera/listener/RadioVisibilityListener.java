package app.tellera.listener;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import it.daldetec.inailapp.ui.tellera.ConfermaAccompagnatoreFragment;

/**
 * Keeps at most one of the two option layouts visible.
 */
public final class RadioVisibilityListener implements RadioGroup.OnCheckedChangeListener {
    public final ConfermaAccompagnatoreFragment fragment;

    public RadioVisibilityListener(ConfermaAccompagnatoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        // Shows the layout that belongs to the checked option and hides the other one
        LinearLayout shown;
        // Reads the group's current checked id rather than the checkedId argument.
        if (fragment.binding.form.choiceGroup.getCheckedRadioButtonId() == fragment.binding.form.choiceOneButton.getId()) {
            fragment.binding.form.choiceTwoLayout.setVisibility(View.GONE);
            shown = fragment.binding.form.choiceOneLayout;
        } else {
            // Any other id, including -1 after clearCheck, returns here without touching either
            // layout, so both keep their current visibility.
            if (fragment.binding.form.choiceGroup.getCheckedRadioButtonId() != fragment.binding.form.choiceTwoButton.getId()) {
                return;
            }
            fragment.binding.form.choiceOneLayout.setVisibility(View.GONE);
            shown = fragment.binding.form.choiceTwoLayout;
        }
        // The other layout is always hidden before this one is shown.
        shown.setVisibility(View.VISIBLE);
    }
}

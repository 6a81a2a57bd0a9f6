/*
 * Change listener for the companion radio group of a ConfermaAccompagnatoreFragment that toggles
 * choiceOneLayout and choiceTwoLayout. It reads the checked id from the bound group rather than
 * from the checkedId argument.
 */
package app.tellera.listener;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import it.daldetec.inailapp.ui.tellera.ConfermaAccompagnatoreFragment;

public final class RadioVisibilityListener implements RadioGroup.OnCheckedChangeListener {
    public final ConfermaAccompagnatoreFragment fragment;

    public RadioVisibilityListener(ConfermaAccompagnatoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        // Shows the layout that belongs to the checked option and hides the other one
        LinearLayout shown;
        // noCompanionRadio reveals choiceOneLayout, and choiceTwoButton reveals choiceTwoLayout.
        if (fragment.binding.content.radioGroup.getCheckedRadioButtonId() == fragment.binding.content.noCompanionRadio.getId()) {
            fragment.binding.content.choiceTwoLayout.setVisibility(View.GONE);
            shown = fragment.binding.content.choiceOneLayout;
        } else {
            // Any other id, such as -1 after clearCheck, returns before touching either layout, so
            // both keep their current visibility.
            if (fragment.binding.content.radioGroup.getCheckedRadioButtonId() != fragment.binding.content.choiceTwoButton.getId()) {
                return;
            }
            fragment.binding.content.choiceOneLayout.setVisibility(View.GONE);
            shown = fragment.binding.content.choiceTwoLayout;
        }
        // Both chosen branches end here, so the other layout is hidden before this one is shown.
        shown.setVisibility(View.VISIBLE);
    }
}

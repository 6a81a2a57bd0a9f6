/*
 * Click handler that asks the step-3 fragment's fileHelper to pick a file, passing the number of
 * files already selected.
 */
package app.error.dialog;

import android.view.View;

import agent.okhttp.state.a_2;

import it.daldetec.inailapp.ui.inailrisponde.DaldetecRispondeStep3Fragment;

public final class Step3ContinueClickListener implements View.OnClickListener {
    public final DaldetecRispondeStep3Fragment fragment;

    @Override
    public final void onClick(View view) {
        DaldetecRispondeStep3Fragment fragment = this.fragment;
        e.d.a.b.b_2.c_2 event = e.d.a.b.b_2.c_2.Clicked;
        a_2.e(view);
        try {
            // The count is read from selectedFiles on every click, so it reflects the current
            // selection.
            fragment.fileHelper.pickFile(fragment.selectedFiles.size());
        } finally {
            e.d.a.b.b_2.f(event);
        }
    }

    public Step3ContinueClickListener(DaldetecRispondeStep3Fragment fragment) {
        this.fragment = fragment;
    }
}

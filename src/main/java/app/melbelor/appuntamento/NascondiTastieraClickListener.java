/*
 * Click handler for the first booking step that hides the dateLayout overlay and closes the soft
 * keyboard, using the root view's window token.
 */
package app.melbelor.appuntamento;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import agent.okhttp.state.b_2;

public final class NascondiTastieraClickListener implements View.OnClickListener {
    public final PrendiAppuntamentoStep1Fragment fragment;

    @Override
    public final void onClick(View view) {
        PrendiAppuntamentoStep1Fragment fragment = this.fragment;
        b_2.c_2 clickEvent = b_2.c_2.Clicked;
        e.d.a.b.a_2.e(view);
        // b_2.f receives the click event on both paths, so a failure in the body still reports the
        // click before rethrowing.
        try {
            // GONE rather than INVISIBLE, so the overlay also stops taking layout space.
            fragment.binding.dateLayout.setVisibility(View.GONE);
            // The token comes from the root view, so the keyboard closes for whatever field in
            // that window holds focus; flag 0 asks for no special hide behaviour.
            InputMethodManager inputMethodManager = (InputMethodManager) fragment.getContext().getSystemService("input_method");
            inputMethodManager.hideSoftInputFromWindow(fragment.binding.rootView.getWindowToken(), 0);
            fragment.binding.firstChoice.getFocusable();
            b_2.f(clickEvent);
        } catch (Throwable th) {
            b_2.f(clickEvent);
            throw th;
        }
    }

    public NascondiTastieraClickListener(PrendiAppuntamentoStep1Fragment fragment) {
        this.fragment = fragment;
    }
}

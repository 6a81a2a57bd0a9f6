/*
 * Click handler that takes the user from the reschedule screen back to the appointment detail. It
 * retitles the host activity's action bar, then navigates with action_ripianifica_to_dettaglio
 * from the fragment's root view.
 */
package app.melbelor.appuntamento;

import android.view.View;

import agent.okhttp.state.b_2;

import it.daldetec.inailapp.R;
import it.daldetec.inailapp.ui.sportellodigitale.MelbelorDettaglioActivity;
import it.daldetec.inailapp.ui.sportellodigitale.fragment.RipianificaRichiestaFragment;

public final class RipianificaDettaglioClickListener implements View.OnClickListener {
    public final RipianificaRichiestaFragment fragment;

    @Override
    public final void onClick(View view) {
        RipianificaRichiestaFragment fragment = this.fragment;
        b_2.c_2 clickEvent = b_2.c_2.Clicked;
        e.d.a.b.a_2.e(view);
        // b_2.f receives the click event whether the body completes or throws, and the throwable
        // is rethrown unchanged.
        try {
            ((MelbelorDettaglioActivity) fragment.getActivity()).getSupportActionBar().setTitle("Dettaglio appuntamento");
            // The cast above needs a MelbelorDettaglioActivity host, otherwise ClassCastException
            // is thrown before navigating.
            androidx.navigation.Navigation.findNavController(fragment.binding.rootView).navigate(new androidx.navigation.ActionOnlyNavDirections(R.id.action_ripianifica_to_dettaglio));
            b_2.f(clickEvent);
        } catch (Throwable th) {
            b_2.f(clickEvent);
            throw th;
        }
    }

    public RipianificaDettaglioClickListener(RipianificaRichiestaFragment fragment) {
        this.fragment = fragment;
    }
}

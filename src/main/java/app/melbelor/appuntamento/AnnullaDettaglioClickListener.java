/*
 * Click handler that takes the user from the cancel screen back to the appointment detail. It
 * retitles the host activity's action bar, then navigates with action_annulla_to_dettaglio from
 * the fragment's root view.
 */
package app.melbelor.appuntamento;

import android.view.View;

import agent.okhttp.state.b_2;

import it.daldetec.inailapp.R;
import it.daldetec.inailapp.ui.sportellodigitale.MelbelorDettaglioActivity;
import it.daldetec.inailapp.ui.sportellodigitale.fragment.AnnullaRichiestaFragment;

public final class AnnullaDettaglioClickListener implements View.OnClickListener {
    public final AnnullaRichiestaFragment fragment;

    @Override
    public final void onClick(View view) {
        AnnullaRichiestaFragment fragment = this.fragment;
        b_2.c_2 clickEvent = b_2.c_2.Clicked;
        e.d.a.b.a_2.e(view);
        // b_2.f receives the click event whether the body completes or throws, and any throwable
        // is then rethrown unchanged.
        try {
            ((MelbelorDettaglioActivity) fragment.getActivity()).getSupportActionBar().setTitle("Dettaglio appuntamento");
            // The cast above needs the fragment to be hosted by MelbelorDettaglioActivity,
            // otherwise ClassCastException is thrown before any navigation.
            androidx.navigation.Navigation.findNavController(fragment.binding.rootView).navigate(new androidx.navigation.ActionOnlyNavDirections(R.id.action_annulla_to_dettaglio));
            b_2.f(clickEvent);
        } catch (Throwable th) {
            b_2.f(clickEvent);
            throw th;
        }
    }

    public AnnullaDettaglioClickListener(AnnullaRichiestaFragment fragment) {
        this.fragment = fragment;
    }
}

/*
 * Reacts to the Boolean outcome of a reschedule by hiding the host's progress indicator. On true
 * it opens MelbelorRichiestaActivity with a title and a success message as extras; on false
 * nothing else happens.
 */
package app.melbelor.appuntamento;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import androidx.lifecycle.Observer;

import it.daldetec.inailapp.ui.sportellodigitale.MelbelorDettaglioActivity;
import it.daldetec.inailapp.ui.sportellodigitale.MelbelorRichiestaActivity;
import it.daldetec.inailapp.ui.sportellodigitale.fragment.RipianificaRichiestaFragment;

public final class RipianificaSuccessObserver implements Observer {
    public final RipianificaRichiestaFragment fragment;

    public RipianificaSuccessObserver(RipianificaRichiestaFragment ripianificaRichiestaFragment) {
        this.fragment = ripianificaRichiestaFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        Fragment fragment = this.fragment;
        Boolean success = (Boolean) obj;
        ((MelbelorDettaglioActivity) fragment.getActivity()).hideProgress();
        // Unboxing here means a null emission throws NullPointerException, after progress has
        // already been hidden.
        if (success) {
            Intent intent = new Intent(fragment.getActivity(), MelbelorRichiestaActivity.class);
            intent.putExtra("title", "Appuntamento ripianificato");
            intent.putExtra("message", "La tua richiesta di ripianificazione \u00e8 andata a buon fine");
            fragment.startActivity(intent);
        }
    }
}

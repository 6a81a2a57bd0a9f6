/*
 * Observer for the cancel screen that opens MelbelorRichiestaActivity for each MessageBody.
 * Progress is hidden first, then the body's title and message go in as the "title" and "message"
 * extras.
 */
package app.melbelor.appuntamento;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import androidx.lifecycle.Observer;

import app.appointments.dto.MessageBody;

import it.daldetec.inailapp.ui.sportellodigitale.MelbelorDettaglioActivity;
import it.daldetec.inailapp.ui.sportellodigitale.MelbelorRichiestaActivity;
import it.daldetec.inailapp.ui.sportellodigitale.fragment.AnnullaRichiestaFragment;

/**
 * On a MessageBody, hides progress and opens MelbelorRichiestaActivity with its title and message
 * as extras.
 */
public final class AnnullaMessaggioObserver implements Observer {
    public final AnnullaRichiestaFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        Fragment fragment = this.fragment;
        MessageBody messageBody = (MessageBody) obj;
        ((MelbelorDettaglioActivity) fragment.getActivity()).hideProgress();
        // hideProgress above already dereferences getActivity, so a detached fragment fails there
        // before this intent is built.
        Intent intent = new Intent(fragment.getActivity(), MelbelorRichiestaActivity.class);
        intent.putExtra("title", messageBody.title);
        intent.putExtra("message", messageBody.message);
        fragment.startActivity(intent);
    }

    public AnnullaMessaggioObserver(AnnullaRichiestaFragment fragment) {
        this.fragment = fragment;
    }
}

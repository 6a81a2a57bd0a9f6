/*
 * Opens the asset player from DettaglioEsercizioFragment. It first removes the first entry of the
 * fragment's asset property list, then navigates with ActionDettaglioEsercizioToAssetPlayer
 * carrying that same asset object, using the controller found from rootView.
 */
package app.rehab.nav;

import android.view.View;

import androidx.navigation.Navigation;

import agent.okhttp.state.ClickTracker;
import agent.okhttp.state.EventTracer;

import it.daldetec.inailapp.ui.riabilitazioneamputati.DettaglioEsercizioFragment;
import it.daldetec.inailapp.ui.riabilitazioneamputati.model.AssetPreviewModel;

public final class DettaglioRemovePropertyClickListener implements View.OnClickListener {
    public final DettaglioEsercizioFragment fragment;
    @Override
    public final void onClick(View view) {
        ClickTracker.enter(view);
        try {
            // Runs before the directions are built, so the asset passed on already lacks its first
            // property. The fragment's own object is changed, so each further click removes one
            // more entry.
            fragment.asset.getPropertyList().remove(0);
            AssetPreviewModel asset = fragment.asset;
            ActionDettaglioEsercizioToAssetPlayer action = new ActionDettaglioEsercizioToAssetPlayer(asset);
            Navigation.findNavController(fragment.rootView).navigate(action);
        } finally {
            EventTracer.exit(EventTracer.Event.Clicked);
        }
    }

    public DettaglioRemovePropertyClickListener(DettaglioEsercizioFragment fragment) {
        this.fragment = fragment;
    }
}

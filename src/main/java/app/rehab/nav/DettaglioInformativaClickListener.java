/*
 * Opens the informativa screen from DettaglioEsercizioFragment in read-only mode. It builds
 * ActionDettaglioEsercizioToInformativa with no category and the fragment's current
 * informativeModel, then adds isOnlyReading true to its argument map. It navigates with the
 * controller found from the fragment's rootView.
 */
package app.rehab.nav;

import android.view.View;

import androidx.navigation.Navigation;

import agent.okhttp.state.ClickTracker;
import agent.okhttp.state.EventTracer;

import it.daldetec.inailapp.ui.riabilitazioneamputati.DettaglioEsercizioFragment;
import it.daldetec.inailapp.ui.riabilitazioneamputati.model.InformativeModel;

public final class DettaglioInformativaClickListener implements View.OnClickListener {
    public final DettaglioEsercizioFragment fragment;
    @Override
    public final void onClick(View view) {
        ClickTracker.enter(view);
        try {
            InformativeModel informativeModel = fragment.informativeModel;
            ActionDettaglioEsercizioToInformativa action = new ActionDettaglioEsercizioToInformativa(null, informativeModel);
            // The constructor takes no flag, so read-only mode is set through the public map, and
            // it must be put before navigate is called.
            action.arguments.put("isOnlyReading", Boolean.TRUE);
            Navigation.findNavController(fragment.rootView).navigate(action);
        } finally {
            EventTracer.exit(EventTracer.Event.Clicked);
        }
    }

    public DettaglioInformativaClickListener(DettaglioEsercizioFragment fragment) {
        this.fragment = fragment;
    }
}

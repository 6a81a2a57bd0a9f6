/*
 * Play button handler that calls applyFullscreen on the AssetPlayerFragment with a null argument.
 * The call sits between ClickTracker.enter and EventTracer.exit, and exit is inside finally so it
 * runs even if the fullscreen switch throws.
 */
package app.rehab.nav;

import android.view.View;

import agent.okhttp.state.ClickTracker;
import agent.okhttp.state.EventTracer;

import it.daldetec.inailapp.ui.riabilitazioneamputati.AssetPlayerFragment;

public final class AssetPlayerPlayClickListener implements View.OnClickListener {
    public final AssetPlayerFragment fragment;
    @Override
    public final void onClick(View view) {
        ClickTracker.enter(view);
        try {
            fragment.applyFullscreen(null);
        } finally {
            EventTracer.exit(EventTracer.Event.Clicked);
        }
    }

    public AssetPlayerPlayClickListener(AssetPlayerFragment fragment) {
        this.fragment = fragment;
    }
}

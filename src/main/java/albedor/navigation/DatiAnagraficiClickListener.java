/*
 * Each click passes through ClickTracker.enter and then navigates along the argument-free
 * toDatiAnagrafici action. The NavController comes from NavHostFragment.findNavController on the
 * stored fragment. EventTracer.exit ends every call.
 */
package albedor.navigation;

import android.view.View;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.fragment.NavHostFragment;

import agent.okhttp.state.ClickTracker;
import agent.okhttp.state.EventTracer;

import it.daldetec.inailapp.R;
import it.daldetec.inailapp.ui.albedor.fragments.rootfragment.AlbeDorFragment;

/**
 * Opens the Dati Anagrafici destination from the AlbeDor fragment via its navigation
 * action.
 */
public final class DatiAnagraficiClickListener implements View.OnClickListener {
    /**
     * Set once by the constructor; the click handler uses it only to find the NavController.
     */
    public final AlbeDorFragment fragment;
    @Override
    public final void onClick(View view) {
        ClickTracker.enter(view);
        // The try keeps ClickTracker.enter and EventTracer.exit paired: exit still runs when
        // findNavController or navigate throws, and the exception then propagates.
        try {
            NavHostFragment.findNavController(fragment).navigate(new ActionOnlyNavDirections(R.id.toDatiAnagrafici));
        } finally {
            EventTracer.exit(EventTracer.Event.Clicked);
        }
    }

    public DatiAnagraficiClickListener(AlbeDorFragment fragment) {
        this.fragment = fragment;
    }
}

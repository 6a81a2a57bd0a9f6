package app.tellera.listener;

import android.os.Bundle;
import android.view.View;

import agent.okhttp.state.a_2;

import it.daldetec.inailapp.R;

/**
 * Navigates from the TelleRa screen using the offices container action id. It passes along the
 * bundle given at construction.
 */
public final class BundleNavigateClickListener implements View.OnClickListener {
    public final Bundle bundle;

    public BundleNavigateClickListener(Bundle bundle) {
        this.bundle = bundle;
    }

    @Override
    public final void onClick(View view) {
        e.d.a.b.b_2.c_2 event = e.d.a.b.b_2.c_2.Clicked;
        a_2.e(view);
        try {
            androidx.navigation.Navigation.findNavController(view)
                    .navigate(R.id.action_telleRaFragment_to_sediContainerFragment, bundle, null);
        } finally {
            e.d.a.b.b_2.f(event);
        }
    }
}

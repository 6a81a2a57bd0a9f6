package app.rehab.nav;

import app.listeners.BaseAuthActivity;

import it.daldetec.inailapp.R;
import it.daldetec.inailapp.ui.riabilitazioneamputati.InformativaFragment;

/**
 * Handles the acknowledgment response. On success it navigates to the typology list with the
 * fragment's category. Otherwise it shows an error dialog.
 */
public class InformativaCallback implements o.f_2<l.k0> {
    public final InformativaFragment fragment;

    public InformativaCallback(InformativaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(final o.d_2<l.k0> call, final o.y<l.k0> response) {
        if (fragment.getActivity() instanceof BaseAuthActivity) {
            fragment.homeActivity.hideProgress();
        }
        if (response.a()) {
            // The action constructor throws IllegalArgumentException if fragment.category is null.
            final ActionInformativaFragmentToElencoTipologieFragment action = new ActionInformativaFragmentToElencoTipologieFragment(fragment.category, null);
            b.t.y.b(fragment.root).k(action);
        } else {
            fragment.homeActivity
                    .showActionDialog(fragment.getString(R.string.attenzione), fragment.getString(R.string.put_acknowledgment_failed), false,
                            fragment.getString(R.string.btn_chiudi), null);
            int code = response.a.n;
        }
    }

    @Override
    public void b(final o.d_2<l.k0> call, final Throwable t) {
        // On call failure the network error appears only under a BaseAuthActivity. Otherwise
        // nothing is shown.
        if (fragment.getActivity() instanceof BaseAuthActivity) {
            fragment.homeActivity.hideProgress();
            fragment.homeActivity.showNetworkError();
        }
        t.getMessage();
    }
}

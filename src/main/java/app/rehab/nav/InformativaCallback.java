/*
 * Handles the response to a request started from InformativaFragment. On success it navigates to
 * the typology list with ActionInformativaFragmentToElencoTipologieFragment, carrying the
 * fragment's category. An error response opens a dialog with a single close button. A transport
 * failure hides the progress indicator and reports a network error, but only for a
 * BaseAuthActivity host.
 */
package app.rehab.nav;

import app.listeners.BaseAuthActivity;

import it.daldetec.inailapp.R;
import it.daldetec.inailapp.ui.riabilitazioneamputati.InformativaFragment;

public class InformativaCallback implements retrofit2.Callback<okhttp3.ResponseBody> {
    public final InformativaFragment fragment;

    public InformativaCallback(InformativaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(final retrofit2.Call<okhttp3.ResponseBody> call, final retrofit2.Response<okhttp3.ResponseBody> response) {
        if (fragment.getActivity() instanceof BaseAuthActivity) {
            fragment.homeActivity.hideProgress();
        }
        if (response.isSuccessful()) {
            // fragment.category must be non-null here, because the action's constructor throws
            // IllegalArgumentException on null; the second argument is never read.
            final ActionInformativaFragmentToElencoTipologieFragment action = new ActionInformativaFragmentToElencoTipologieFragment(fragment.category, null);
            // The NavController is looked up from the fragment's root view, so root must sit
            // inside a navigation host or findNavController throws IllegalStateException.
            androidx.navigation.Navigation.findNavController(fragment.root).navigate(action);
        } else {
            fragment.homeActivity
                    .showActionDialog(fragment.getString(R.string.attenzione), fragment.getString(R.string.put_acknowledgment_failed), false,
                            fragment.getString(R.string.btn_chiudi), null);
            int code = response.raw().code();
        }
    }

    @Override
    public void onFailure(final retrofit2.Call<okhttp3.ResponseBody> call, final Throwable t) {
        if (fragment.getActivity() instanceof BaseAuthActivity) {
            fragment.homeActivity.hideProgress();
            fragment.homeActivity.showNetworkError();
        }
        t.getMessage();
    }
}

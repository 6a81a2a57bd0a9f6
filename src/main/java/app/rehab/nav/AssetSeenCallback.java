/*
 * Retrofit callback for the request that marks an asset as seen from AssetPlayerFragment. The
 * response body is never read: any response hides progress when the host is a BaseAuthActivity. A
 * network failure hides progress and shows the network error rather than the seen_failed dialog.
 */
package app.rehab.nav;

import app.listeners.BaseAuthActivity;

import it.daldetec.inailapp.R;
import it.daldetec.inailapp.ui.riabilitazioneamputati.AssetPlayerFragment;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AssetSeenCallback implements Callback<ResponseBody> {
    public final AssetPlayerFragment fragment;
    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> resp) {
        if (fragment.getActivity() instanceof BaseAuthActivity) {
            fragment.activity.hideProgress();
        }
        // A successful reply needs nothing more; any non-2xx code shows the seen_failed dialog while attached.
        if (!resp.isSuccessful() && fragment.getActivity() instanceof BaseAuthActivity) {
            // The BaseAuthActivity check on the condition also protects the getString calls,
            // because a Fragment's getString needs it attached to a context.
            fragment.activity.showActionDialog(
                    fragment.getString(R.string.attenzione),
                    fragment.getString(R.string.seen_failed), false,
                    fragment.getString(R.string.btn_chiudi), null
            );
            int code = resp.code();
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        if (fragment.getActivity() instanceof BaseAuthActivity) {
            fragment.activity.hideProgress();
            fragment.activity.showNetworkError();
        }
        t.getMessage();
    }

    public AssetSeenCallback(AssetPlayerFragment fragment) {
        this.fragment = fragment;
    }
}

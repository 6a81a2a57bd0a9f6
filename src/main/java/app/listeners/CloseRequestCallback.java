/*
 * Retrofit callback for the request-close call. It hides the activity's progress indicator, lets
 * the activity handle an invalid response, and closes the detail screen only on a successful HTTP
 * 200; a transport failure shows the network error instead.
 */
package app.listeners;

import it.daldetec.inailapp.DettaglioRichiestaActivity;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CloseRequestCallback implements Callback<JSONObject> {

    public final DettaglioRichiestaActivity activity;

    public CloseRequestCallback(DettaglioRichiestaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<JSONObject> call, Response<JSONObject> obj) {
        activity.hideProgress();
        // A true result means the activity has already reported the problem, so nothing else runs.
        if (activity.validateOrShowError(obj))
            return;

        if (obj.isSuccessful() && obj.raw().code() == 200) {
            activity.finish();
        }
    }

    @Override
    public void onFailure(Call<JSONObject> call, Throwable t) {
        activity.hideProgress();
        activity.showNetworkError();
    }
}

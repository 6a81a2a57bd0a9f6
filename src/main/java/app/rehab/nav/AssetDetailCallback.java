/*
 * Retrofit callback for the asset detail request of an AssetPlayerFragment. On any response it
 * hides progress, then parses the body as JSON, or the error body when the body is null. A
 * successful reply is mapped onto AssetDetailResponse. A failed reply is handed to
 * ProblemErrorConsumer. A mapped result is stored on the fragment and drives its description view.
 * onFailure hides progress and shows the network error.
 */
package app.rehab.nav;

import android.annotation.SuppressLint;
import android.util.Log;
import android.view.View;

import app.listeners.BaseAuthActivity;

import com.fasterxml.jackson.databind.ObjectMapper;

import it.daldetec.inailapp.ui.riabilitazioneamputati.AssetPlayerFragment;
import it.daldetec.inailapp.ui.riabilitazioneamputati.RiabilitazioneAmputatiHomeActivity;
import it.daldetec.inailapp.ui.riabilitazioneamputati.model.response.AssetDetailResponse;

import java.io.IOException;
import java.util.Objects;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AssetDetailCallback implements Callback<ResponseBody> {
    public final AssetPlayerFragment fragment;
    @SuppressLint("CheckResult")
    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> resp) {
        // Progress is hidden only while the fragment's current host is a BaseAuthActivity; a
        // detached fragment, whose getActivity is null, skips it.
        if (fragment.getActivity() instanceof BaseAuthActivity) {
            fragment.activity.hideProgress();
        }

        RiabilitazioneAmputatiHomeActivity activity = fragment.activity;
        AssetDetailResponse result = null;
        // Built for every response but used only for non-2xx replies.
        ProblemErrorConsumer errorConsumer = new ProblemErrorConsumer(activity);
        try {
            // Retrofit leaves body null on a non-2xx response, so the error body is read instead.
            // string() consumes the stream, so each body can be read only once.
            JSONObject json = Objects.nonNull(resp.body()) ? new JSONObject(resp.body().string()) : new JSONObject(resp.errorBody().string());
            final ObjectMapper mapper = new ObjectMapper(null, null, null);
            // The outcome is chosen by status code, not by which body was read.
            if (resp.isSuccessful()) {
                result = mapper.readValue(json.toString(), AssetDetailResponse.class);
            } else {
                errorConsumer.accept(json);
            }
        } catch (JSONException|IOException err) {
            // A JSON or mapping failure (Jackson's JsonProcessingException is an IOException) is
            // only logged. result stays null, so neither the fragment nor an error dialog changes.
            Log.e("Error: ", err.getMessage(), err);
        }

        if (Objects.nonNull(result)) {
            fragment.detailResponse = result;
            if (result != null) {
                String description = result.getDescription();
                // An empty description hides the whole description layout. A null description is
                // not equal to "" and so is passed to setText.
                if (!"".equals(description)) {
                    fragment.tvDescription.setText(description);
                } else {
                    fragment.descriptionLy.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        // No response arrived at all; with an attached BaseAuthActivity the progress is hidden and
        // the network error shown.
        if (fragment.getActivity() instanceof BaseAuthActivity) {
            fragment.activity.hideProgress();
            fragment.activity.showNetworkError();
        }
        t.getMessage();
    }

    public AssetDetailCallback(AssetPlayerFragment fragment) {
        this.fragment = fragment;
    }
}

/*
 * Retrofit callback that reads three regex strings from a JSON response and compiles them into the
 * pattern fields of CloudApiManager.
 */
package app.network.api;

import java.util.regex.Pattern;

import retrofit2.Response;

import org.json.JSONObject;

public class ValidationPatternsCallback implements retrofit2.Callback<JSONObject> {
    public final CloudApiManager apiManager;

    public ValidationPatternsCallback(CloudApiManager cloudApiManager) {
        this.apiManager = cloudApiManager;
    }

    @Override
    public void onFailure(retrofit2.Call<JSONObject> call, Throwable throwable) {
    }

    @Override
    public void onResponse(retrofit2.Call<JSONObject> call, Response<JSONObject> response) {
        try {
            if (response.isSuccessful()) {
                JSONObject body = response.body();
                body.toString();
                // The fields are set one at a time. If a later key is missing or fails to compile,
                // the earlier patterns are already replaced and the rest keep their old values.
                // Non-success responses and failures change none of them.
                this.apiManager.fiscalCodePattern = Pattern.compile(body.getString("CF_PATTERN"));
                this.apiManager.phonePattern = Pattern.compile(response.body().getString("TELEFONO_PATTERN"));
                this.apiManager.emailPattern = Pattern.compile(response.body().getString("EMAIL_PATTERN"));
                return;
            }
            response.errorBody().string();
        } catch (Exception ignored) {
        }
    }
}

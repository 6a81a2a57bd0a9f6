package app.network.api;

import java.util.regex.Pattern;

import o.y;

import org.json.JSONObject;

public class ValidationPatternsCallback implements o.f_2<JSONObject> {
    public final CloudApiManager apiManager;

    public ValidationPatternsCallback(CloudApiManager cloudApiManager) {
        this.apiManager = cloudApiManager;
    }

    @Override
    public void b(o.d_2<JSONObject> call, Throwable throwable) {
    }

    @Override
    public void a(o.d_2<JSONObject> call, y<JSONObject> response) {
        try {
            if (response.a()) {
                JSONObject body = response.b;
                // A null body throws here, before any pattern changes. A missing key or invalid
                // pattern later is caught after the earlier assignments, so for example CF_PATTERN
                // can be updated while the phone and email patterns keep their old values.
                body.toString();
                this.apiManager.fiscalCodePattern = Pattern.compile(body.getString("CF_PATTERN"));
                this.apiManager.phonePattern = Pattern.compile(response.b.getString("TELEFONO_PATTERN"));
                this.apiManager.emailPattern = Pattern.compile(response.b.getString("EMAIL_PATTERN"));
                return;
            }
            response.c.h();
        } catch (Exception ignored) {
        }
    }
}

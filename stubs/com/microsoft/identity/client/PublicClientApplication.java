// Sign-in stand-in (the sign-in library and its service are not served): signs in the one local account of the
// stand-in data file (backend-data.json, "account") and hands out its token, which the backend stand-in checks.
// Whether the account is signed in is kept in the app's private preferences, as a token cache would be; each
// lookup and each token result hands out its own account object, as the library does.
package com.microsoft.identity.client;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.microsoft.identity.client.exception.MsalException;
import com.microsoft.identity.common.internal.authorities.Authority;

import org.json.JSONObject;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

public class PublicClientApplication implements IMultipleAccountPublicClientApplication {

    private static final String PREFS = "sign_in_stand_in";
    private static final String SIGNED_IN = "signed_in";
    private static final long TOKEN_LIFETIME_MS = 60 * 60 * 1000L;

    private final SharedPreferences preferences;
    private final PublicClientApplicationConfiguration configuration;
    private final Map<String, ?> claims;
    private final String token;
    private final Handler mainThread = new Handler(Looper.getMainLooper());

    private PublicClientApplication(Context context, PublicClientApplicationConfiguration configuration) {
        this.preferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        this.configuration = configuration;
        JsonObject data = readData().getAsJsonObject("account");
        this.token = data.get("token").getAsString();
        this.claims = new Gson().fromJson(data.get("claims"), Map.class);
    }

    /**
     * Reads only authorities[].authority_url from the config resource and fetches nothing over the
     * network; client_id, redirect_uri and the other keys go unchecked, unlike the library, which
     * validates the configuration.
     */
    public static void createMultipleAccountPublicClientApplication(Context context, int configFileResourceId,
            final IMultipleAccountApplicationCreatedListener listener) {
        Handler mainThread = new Handler(Looper.getMainLooper());
        try (InputStream in = context.getResources().openRawResource(configFileResourceId)) {
            JSONObject config = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            List<Authority> authorities = new ArrayList<>();
            for (int i = 0; i < config.getJSONArray("authorities").length(); i++) {
                authorities.add(new Authority(new URL(config.getJSONArray("authorities").getJSONObject(i).getString("authority_url"))));
            }
            final PublicClientApplication application = new PublicClientApplication(
                    context.getApplicationContext(), new PublicClientApplicationConfiguration(authorities));
            mainThread.post(() -> listener.onCreated(application));
        } catch (Exception ex) {
            mainThread.post(() -> listener.onError(new MsalException("invalid_configuration: " + ex.getMessage())));
        }
    }

    static JsonObject readData() {
        InputStream in = PublicClientApplication.class.getResourceAsStream("/backend-data.json");
        return new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
    }

    @Override
    public PublicClientApplicationConfiguration getConfiguration() {
        return configuration;
    }

    private boolean signedIn() {
        return preferences.getBoolean(SIGNED_IN, false);
    }

    @Override
    public void getAccounts(final LoadAccountsCallback callback) {
        final List<IAccount> accounts = signedIn() ? Collections.singletonList(new LocalAccount(claims)) : new ArrayList<>();
        mainThread.post(() -> callback.onTaskCompleted(accounts));
    }

    /** The interactive sign-in: the local account signs in at once. */
    @Override
    public void acquireToken(Activity activity, String[] scopes, final AuthenticationCallback callback) {
        // The activity and scopes are ignored and no sign-in screen is shown, where the library
        // opens an interactive prompt.
        preferences.edit().putBoolean(SIGNED_IN, true).apply();
        final IAuthenticationResult result = new Result();
        mainThread.post(() -> callback.onSuccess(result));
    }

    @Override
    public void acquireTokenSilentAsync(String[] scopes, IAccount account, String authority,
            final SilentAuthenticationCallback callback) {
        try {
            final IAuthenticationResult result = acquireTokenSilent(scopes, account, authority);
            mainThread.post(() -> callback.onSuccess(result));
        } catch (final MsalException ex) {
            mainThread.post(() -> callback.onError(ex));
        }
    }

    @Override
    public IAuthenticationResult acquireTokenSilent(String[] scopes, IAccount account, String authority) throws MsalException {
        // Scopes and authority are ignored, and the account is only checked for null, so any
        // non-null account gets the same token from the data file; the library looks tokens up per
        // account and scope.
        if (!signedIn() || account == null) {
            throw new MsalException("no_account_found");
        }
        return new Result();
    }

    @Override
    public void removeAccount(IAccount account, final RemoveAccountCallback callback) {
        if (account == null || !signedIn()) {
            mainThread.post(() -> callback.onError(new MsalException("no_account_found")));
            return;
        }
        preferences.edit().putBoolean(SIGNED_IN, false).apply();
        mainThread.post(callback::onRemoved);
    }

    private static final class LocalAccount implements IAccount {
        private final Map<String, ?> claims;

        LocalAccount(Map<String, ?> claims) {
            this.claims = claims;
        }

        @Override
        public Map<String, ?> getClaims() {
            return claims;
        }
    }

    private final class Result implements IAuthenticationResult {
        /**
         * Expiry is fixed at one hour after the result is made, not taken from a service response
         * as in the library.
         */
        private final Date expiresOn = new Date(System.currentTimeMillis() + TOKEN_LIFETIME_MS);

        @Override
        public String getAccessToken() {
            return token;
        }

        @Override
        public String getAuthenticationScheme() {
            return "Bearer";
        }

        @Override
        public String getAuthorizationHeader() {
            return "Bearer " + token;
        }

        private final IAccount account = new LocalAccount(claims);

        @Override
        public IAccount getAccount() {
            return account;
        }

        @Override
        public Date getExpiresOn() {
            return expiresOn;
        }
    }
}

/*
 * Sends the device's FCM token, tagged with the account's "sub" claim, to hub.c and remembers the
 * outcome. onHandleIntent gets a token Task and, on success, stores the token in fcmToken and
 * starts TokenRegistrationTask, which reads that field. The task compares it with the token saved
 * in the default SharedPreferences and calls the hub only when it changed or no registration id is
 * stored, then saves both.
 */
package it.daldetec.inailapp.notification;

import android.app.IntentService;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.preference.PreferenceManager;

import com.google.firebase.messaging.FirebaseMessaging;

import app.network.api.CloudApiManager;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import e.f.c.g_2;
import e.f.c.q.a.a_2;
import e.f.c.u.n0;
import e.f.c.u.t;
import e.i.c.a.k_2;

public class RegistrationIntentService extends IntentService {
    public String fcmToken = null;
    @Override
    public void onHandleIntent(Intent intent) {

        n0 mp=FirebaseMessaging.b;
        FirebaseMessaging mf;
        synchronized (FirebaseMessaging.class) {
            mf = FirebaseMessaging.getInstance(g_2.b());
        }
        a_2 fcmToken1 = mf.f;
        Task pippo1;
        // When mf.f is set its a() Task supplies the token; otherwise a TaskCompletionSource is
        // passed with mf to a new t run on the executor mf.l, and that source's Task is awaited.
        if (fcmToken1 != null) {
            pippo1 = fcmToken1.a();
        } else {
            TaskCompletionSource pippo;
            pippo = new TaskCompletionSource<>();
            mf.l.execute(new t(mf,pippo));
            pippo1 = pippo.getTask();
        }
        // The listener runs on the main thread, so the network call goes to an AsyncTask; fcmToken
        // is assigned before execute so the task sees the new value.
        pippo1.addOnSuccessListener(new OnSuccessListener() {
            @Override
            public void onSuccess(Object token1) {
                fcmToken = (String)token1;
                new TokenRegistrationTask().execute();
            }
        });
    }

    public RegistrationIntentService() {
        super("RegistrationIntentService");
    }

    private class TokenRegistrationTask extends AsyncTask<String, Void, Object> {
        private TokenRegistrationTask() {
        }

        @Override
        public Object doInBackground(String... params) {
            SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(RegistrationIntentService.this);
            try {
                String currentRegistrationId = sharedPrefs.getString("registrationID", null);
                String existingFCMToken = sharedPrefs.getString("FCMtoken", "");
                // First run has no registrationID and registers; a later run with the same token
                // skips the hub; a rotated token registers again.
                if (currentRegistrationId == null || existingFCMToken == null || !existingFCMToken.equals(fcmToken)) {

                    k_2 hub = new k_2("NOTIFICATION_HUB_NAME", "Endpoint=sb://notification-hub.example/;SharedAccessKeyName=DefaultListenSharedAccessSignature;SharedAccessKey=SHARED_ACCESS_KEY_PLACEHOLDER", RegistrationIntentService.this);
                    //genera ilchiave nel notification hub
                    String reg = fcmToken;
                    CloudApiManager am = CloudApiManager.getInstance(getApplicationContext());
                    String tag=(String) am.account.getClaims().get("sub");
                    currentRegistrationId = hub.c(reg, tag).a;
                    // Both values are written only after hub.c returns; an exception earlier
                    // leaves them unchanged, so the next run tries again.
                    sharedPrefs.edit().putString("registrationID", currentRegistrationId).apply();


                    sharedPrefs.edit().putString("FCMtoken", fcmToken).apply();
                }
            } catch (Exception e2) {
                // Registration failures are ignored
            }
            // Returns "OK" whether or not registration succeeded.
            return "OK";
        }
    }
}

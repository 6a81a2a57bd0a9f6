/*
 * Click handler on a splash dialog that dismisses it and records a "START APP ON ROOTED DEVICE"
 * analytics event. It then carries startup on by creating a multiple-account MSAL client from the
 * production config.
 */
package app.listeners;

import android.app.AlertDialog;
import android.view.View;

import com.microsoft.appcenter.analytics.Analytics;
import com.microsoft.identity.client.PublicClientApplication;

import it.daldetec.inailapp.R;
import it.daldetec.inailapp.SplashActivity;

import java.util.Objects;

import agent.okhttp.state.a_2;
import agent.okhttp.state.b_2;

public final class RootedDeviceExitListener implements View.OnClickListener {
    public final SplashActivity activity;
    public final AlertDialog dialog;

    public RootedDeviceExitListener(SplashActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        SplashActivity activity = this.activity;
        AlertDialog dialog = this.dialog;
        b_2.c_2 event = b_2.c_2.Clicked;
        a_2.e(v);
        try {
            Objects.requireNonNull(activity);
            dialog.dismiss();
            Analytics.trackEvent("START APP ON ROOTED DEVICE");
            // Client creation is asynchronous: onClick returns once it is requested, and
            // SplashAccountListener, built on the same activity, receives the created client or
            // the error.
            PublicClientApplication.createMultipleAccountPublicClientApplication(activity, R.raw.msal_config_prod, new SplashAccountListener(activity));
        } finally {
            b_2.f(event);
        }
    }
}

/*
 * Runs a two-second delayed root check when the splash screen is created, then either blocks a
 * rooted device with a non-cancelable dialog or starts MSAL sign-in. The MSAL sign-in builds a
 * multiple-account public client from the raw production config and hands the result to
 * SplashAccountListener. onCreate grabs the shared CloudApiManager and notes whether the launch
 * came from a push message before scheduling the check on a Handler. onDestroy clears that Handler
 * so the check never fires after the activity is gone. showAuthFailure logs an analytics event and
 * shows a separate retry/close error dialog built from the same layout.
 */
package it.daldetec.inailapp;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.microsoft.appcenter.analytics.Analytics;
import com.microsoft.identity.client.PublicClientApplication;
import com.scottyab.rootbeer.RootBeerNative;

import com.scottyab.rootbeer.RootBeer;
import com.scottyab.rootbeer.util.QLog;
import app.util.PageTracker;

import app.listeners.RootedDeviceExitListener;
import app.listeners.SplashAccountListener;
import app.listeners.SplashDialogActionListener;
import app.listeners.SplashDialogCloseListener;
import app.listeners.SplashDialogFinishListener;
import app.network.api.CloudApiManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Scanner;

public class SplashActivity extends Activity {

    public CloudApiManager session;
    /**
     * Set to true only when the launch intent's extras hold a non-null "google.message_id".
     */
    public Boolean openedFromNotification = false;
    public static final int NO_FLAG = 0;
    /**
     * Holds the delayed runRootChecks post, kept so onDestroy can cancel it.
     */
    private Handler handler;

    public void runRootChecks(){
        String su = "su";
        // Starts true and is cleared only at the innermost branch, so any single positive check
        // leaves the device flagged and skips every later check.
        boolean isRooted = true;
        RootBeer rootDetector = new RootBeer(this);
        // Each check runs only if all previous ones found nothing
        if (!rootDetector.detectRootManagementApps()) {
            if(!rootDetector.detectPotentiallyDangerousApps())
                if(!rootDetector.checkForBinary(su)) {
                    if (!rootDetector.checkForDangerousProps()) {
                        if (!rootDetector.checkForRWPaths()) {
                            if (!rootDetector.detectTestKeys()) {
                                if (!rootDetector.checkSuExists()) {
                                    boolean checkForRoot;

                                    // When the native library did not load, the native check
                                    // counts as negative, and only the Magisk binary check can
                                    // still flag the device.
                                    if (new RootBeerNative().wasNativeLibraryLoaded()) {
                                        checkForRoot = rootDetector.checkForRootNative();
                                    } else {
                                        QLog.e("We could not load the native library to test for root");
                                        checkForRoot = false;
                                    }

                                    if (!checkForRoot && !rootDetector.checkForMagiskBinary())
                                        isRooted = false;
                                }
                            }
                        }
                    }
                }
        }

        // A rooted device gets the blocking dialog; otherwise the MSAL public client is created
        // from R.raw.msal_config_prod with SplashAccountListener as its callback.
        if(isRooted){
            AlertDialog.Builder builder = new AlertDialog.Builder(SplashActivity.this,R.style.CustomAlertDialog);
            LayoutInflater inflater = getLayoutInflater();

            View dialogLayout = inflater.inflate(R.layout.alertdialog, null);
            dialogLayout.setBackgroundResource(android.R.color.transparent);

            builder.setView(dialogLayout);

            TextView title = dialogLayout.findViewById(R.id.dialog_title);
            title.setText(R.string.error_root_fatal_title);
            TextView message = dialogLayout.findViewById(R.id.dialog_message);
            message.setText(R.string.error_root_fatal_text);
            TextView ok = dialogLayout.findViewById(R.id.dialog_single_ok);
            ok.setText(R.string.error_root_fatal_button);

            // Back press and outside taps cannot dismiss the dialog, so the user must pick one of
            // the two buttons.
            builder.setCancelable(false);

            // show() must come before the click listeners are set, because both listeners need the
            // created dialog instance.
            AlertDialog dialog = builder.show();

            ok.setOnClickListener(new RootedDeviceExitListener(this, dialog));

            TextView cancel = dialogLayout.findViewById(R.id.close_alert);
            cancel.setText(R.string.error_root_fatal_button_KO);
            cancel.setOnClickListener(new SplashDialogFinishListener(SplashActivity.this, dialog));
        } else
            PublicClientApplication.createMultipleAccountPublicClientApplication(this, R.raw.msal_config_prod, new SplashAccountListener(this));
    }

    /**
     * The exception message may be null, which HashMap stores as a null value. The Analytics event
     * is sent before the dialog is built.
     */
    public void showAuthFailure(Throwable exception){
        HashMap<String, String> data = new HashMap<>();
        data.put("requestActivity", this.getClass().getName());
        data.put("exception", exception.getMessage());
        Analytics.trackEvent("initAuth FAIL", data);

        AlertDialog.Builder builder = new AlertDialog.Builder(SplashActivity.this,R.style.CustomAlertDialog);
        LayoutInflater inflater = getLayoutInflater();

        View dialogLayout = inflater.inflate(R.layout.alertdialog, null);
        dialogLayout.setBackgroundResource(android.R.color.transparent);

        builder.setView(dialogLayout);

        TextView title = dialogLayout.findViewById(R.id.dialog_title);
        title.setText(R.string.error_fatal_title);
        TextView message = dialogLayout.findViewById(R.id.dialog_message);
        message.setText(R.string.error_fatal_text);
        TextView ok = dialogLayout.findViewById(R.id.dialog_single_ok);
        ok.setText(R.string.error_net_button);

        builder.setCancelable(false);

        AlertDialog dialog = builder.show();

        ok.setOnClickListener(new SplashDialogActionListener(this,dialog));

        // Unlike the root dialog, the close button's text is not set here, so it keeps the
        // layout's own text.
        TextView cancel = dialogLayout.findViewById(R.id.close_alert);
        cancel.setOnClickListener(new SplashDialogCloseListener(SplashActivity.this, dialog));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PageTracker.trackEvent("Caricamento pagina", "pagina", this.getClass().getName());

        // The shared session is fetched before the delayed check runs.
        session = CloudApiManager.getInstance(this);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {

            if(extras.containsKey("google.message_id")
                    && extras.get("google.message_id") != null)
                openedFromNotification = true;

            for (String key : extras.keySet()) {
                Object value = extras.get(key);
                String output = key + "->" + value;
            }
        }

        handler = new Handler();
        // The no-arg Handler binds to the looper of the calling thread, here the main thread.
        // runRootChecks therefore runs on the UI thread after 2000 ms and can show its dialog
        // directly.
        handler.postDelayed(this::runRootChecks, 2000);
    }

    @Override
    protected void onDestroy() {
        // Passing null removes every pending post, so the root check cannot try to show a dialog
        // for a finished activity.
        if (handler != null)
            handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}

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

import e.k.a.a_2;
import e.k.a.b_2;
import app.util.c_2;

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

/**
 * Splash screen that waits two seconds, runs a chain of root checks, and then either blocks the
 * app with a dialog that cannot be cancelled or starts account setup.
 */
public class SplashActivity extends Activity {

    public CloudApiManager session;
    public Boolean openedFromNotification = false;
    public static final int NO_FLAG = 0;

    public void runRootChecks(){
        String su = "su";
        // Starts true and only the innermost branch sets it to false, so the device counts as
        // rooted unless every check in the chain comes back clean.
        boolean isRooted = true;
        b_2 rootDetector = new b_2(this);
        List<String> paths_to_check = Arrays.asList(a_2.a);
        // Each check runs only if all previous ones found nothing
        if (!rootDetector.b(new ArrayList<>(paths_to_check))) {
            ArrayList<String> paths_to_check_2 = new ArrayList<>();
            paths_to_check_2.addAll(Arrays.asList(a_2.b));
            if(!rootDetector.b(paths_to_check_2))
                if(!rootDetector.a(su)) {
                    // System properties that reveal a debuggable or insecure build
                    HashMap<String, String> dangerousProps = new HashMap<>();
                    dangerousProps.put("ro.debuggable", "1");
                    dangerousProps.put("ro.secure", "0");
                    String[] props;
                    try {
                        // getprop prints lines in the form "[key]: [value]". A line is flagged
                        // when it contains the key and the bad value in brackets, so "[ro.secure]:
                        // [0]" matches "ro.secure" and "[0]".
                        InputStream inputStream = Runtime.getRuntime().exec("getprop").getInputStream();
                        if (inputStream != null) {
                            // The "\\A" delimiter makes next() return the whole output as one
                            // token. Empty output throws NoSuchElementException, which is caught
                            // below.
                            props = new Scanner(inputStream).useDelimiter("\\A").next().split("\n");
                        } else {
                            props = null;
                        }
                    } catch (IOException | NoSuchElementException e1) {
                        e1.printStackTrace();
                        props = null;
                    }
                    // A missing or unreadable property list counts as clean, not rooted.
                    boolean dangerousPropFound = false;
                    if (props != null) {
                        for (String line : props) {
                            for (String key : dangerousProps.keySet()) {
                                if (line.contains(key)) {
                                    String badValue = "[" + dangerousProps.get(key) + "]";
                                    if (line.contains(badValue)) {
                                        e.k.a.c.a_2.c(key + " = " + badValue + " detected!");
                                        dangerousPropFound = true;
                                    }
                                }
                            }
                        }
                    }

                    if (!dangerousPropFound) {
                        // Sensitive paths mounted read-write
                        String[] mounts;
                        try {
                            InputStream inputStream = Runtime.getRuntime().exec("mount").getInputStream();
                            if (inputStream != null) {
                                mounts = new Scanner(inputStream).useDelimiter("\\A").next().split("\n");
                            } else {
                                mounts = null;
                            }
                        } catch (IOException | NoSuchElementException e1) {
                            e1.printStackTrace();
                            mounts = null;
                        }
                        boolean rwPathFound = false;
                        if (mounts != null) {
                            for (String line : mounts) {
                                // Fields are split on single spaces. Field 1 is taken as the mount
                                // point and field 3 as the options, so "dev /system ext4
                                // rw,seclabel 0 0" gives "/system" and "rw,seclabel". Lines with
                                // fewer than four fields are logged and skipped.
                                String[] args = line.split(" ");
                                if (args.length < 4) {
                                    e.k.a.c.a_2.a("Error formatting mount line: " + line);
                                } else {
                                    String mountPoint = args[1];
                                    String mountOptions = args[3];
                                    for (String pathToCheck : a_2.d) {
                                        if (mountPoint.equalsIgnoreCase(pathToCheck)) {
                                            String[] options = mountOptions.split(",");
                                            for (String option : options) {
                                                // Only a whole "rw" option counts, in any case. The
                                                // break leaves only the option loop, so later paths
                                                // are still compared.
                                                if (option.equalsIgnoreCase("rw")) {
                                                    e.k.a.c.a_2.c(pathToCheck + " path is mounted with rw permissions! " + line);
                                                    rwPathFound = true;
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        if (!rwPathFound) {
                            String buildTags = Build.TAGS;
                            // A null Build.TAGS counts as clean.
                            if (!(buildTags != null && buildTags.contains("test-keys"))) {
                                boolean result;

                                Process process = null;
                                try {
                                    // Any output line from "which su" counts as found. Any
                                    // failure, including an exec error, counts as not found. The
                                    // finally block destroys the process on every path.
                                    process = Runtime.getRuntime().exec(new String[]{"which", "su"});
                                    BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream()));
                                    if (in.readLine() != null) result = true;
                                    else result = false;
                                } catch (Throwable t) {
                                    result = false;
                                } finally {
                                    if (process != null) process.destroy();
                                }

                                if (!result) {
                                    boolean checkForRoot;

                                    if (RootBeerNative.a) {

                                        String[] suDirectories = a_2.a();
                                        String[] pathsThatExist = new String[suDirectories.length];
                                        for (int i = 0; i < suDirectories.length; i++) {
                                            // "su" is appended directly, so each directory entry
                                            // needs its trailing slash: "/x/" becomes "/x/su".
                                            pathsThatExist[i] = suDirectories[i] + "su";
                                        }

                                        RootBeerNative rootBeerNative = new RootBeerNative();
                                        try {
                                            rootBeerNative.setLogDebugMessages(true);
                                            // Only a positive result counts as root. A linking
                                            // failure counts as clean.
                                            if (rootBeerNative.checkForRoot(pathsThatExist) > 0) {
                                                checkForRoot = true;
                                            } else {
                                                checkForRoot = false;
                                            }
                                        } catch (UnsatisfiedLinkError e) {
                                            checkForRoot = false;
                                        }

                                    } else {
                                        e.k.a.c.a_2.a("We could not load the native library to test for root");
                                        checkForRoot = false;
                                    }

                                    // The last check in the chain, and the only place where
                                    // isRooted becomes false.
                                    if (!checkForRoot && !rootDetector.a("magisk"))
                                        isRooted = false;
                                }
                            }
                        }
                    }
                }
        }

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

            // With cancelling disabled, only the two buttons can close the dialog.
            builder.setCancelable(false);

            AlertDialog dialog = builder.show();

            // Listeners are attached after show() because they need the dialog instance it
            // returns.
            ok.setOnClickListener(new RootedDeviceExitListener(this, dialog));

            TextView cancel = dialogLayout.findViewById(R.id.close_alert);
            cancel.setText(R.string.error_root_fatal_button_KO);
            cancel.setOnClickListener(new SplashDialogFinishListener(SplashActivity.this, dialog));
        } else
            PublicClientApplication.createMultipleAccountPublicClientApplication(this, R.raw.msal_config_prod, new SplashAccountListener(this));
    }

    /**
     * Records the failure with the message of the exception, which may be null, then shows a
     * blocking dialog offering a retry action or close.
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

        TextView cancel = dialogLayout.findViewById(R.id.close_alert);
        cancel.setOnClickListener(new SplashDialogCloseListener(SplashActivity.this, dialog));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        c_2.y1("Caricamento pagina", "pagina", this.getClass().getName());

        session = CloudApiManager.getInstance(this);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {

            // A non-null "google.message_id" extra marks a launch from a push notification. A key
            // present with a null value does not count.
            if(extras.containsKey("google.message_id")
                    && extras.get("google.message_id") != null)
                openedFromNotification = true;

            for (String key : extras.keySet()) {
                Object value = extras.get(key);
                String output = key + "->" + value;
            }
        }

        Handler handler = new Handler();
        // Handler() binds to the looper of the thread calling onCreate, so the checks and the
        // shell commands they start run on the main thread after 2000 ms.
        handler.postDelayed(this::runRootChecks, 2000);
    }
}

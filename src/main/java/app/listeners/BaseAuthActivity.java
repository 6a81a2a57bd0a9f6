/*
 * Shared base for the app's signed-in screens. onCreate secures the window, binds the layout from
 * getLayoutId, restores a cached MSAL account through initAuth and then calls the subclass hook
 * onInit. A counted progress indicator (showProgress/hideProgress) wraps the asynchronous steps:
 * account loading, login, logout and PDF downloads. A download runs on an AsyncTask that decodes a
 * Base64 body to a file and opens it in a PDF viewer. The CloudApiManager in authHelper holds the
 * shared state: the MSAL client, the active account, token results and the Retrofit service used
 * for downloads. The remaining helpers serve subclasses: styled dialogs, filtering payments by
 * type and date range, forwarding upload and permission events to fragments in the nav host, and
 * clearing the clipboard on pause.
 */
package app.listeners;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ShareCompat;

import butterknife.ButterKnife;

import com.microsoft.appcenter.analytics.Analytics;
import com.microsoft.identity.client.IAccount;
import com.microsoft.identity.client.IMultipleAccountPublicClientApplication;
import com.microsoft.identity.client.IPublicClientApplication;
import com.microsoft.identity.client.PublicClientApplication;
import com.microsoft.identity.client.exception.MsalException;

import e.d.a.a.o_2;
import com.microsoft.appcenter.AppCenter;
import e.i.c.a.k_2;

import app.network.api.CloudApiManager;
import app.network.api.PracticeApi;
import app.ui.upload.UploadListener;

import it.daldetec.inailapp.IngressoUtenteActivity;
import it.daldetec.inailapp.MainActivity;
import it.daldetec.inailapp.R;
import it.daldetec.inailapp.dto.PDFResponse;
import it.daldetec.inailapp.dto.pratica.Pagamento;
import it.daldetec.inailapp.notification.RegistrationIntentService;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import app.util.PageTracker;

public abstract class BaseAuthActivity extends AppCompatActivity {

    /**
     * Created by the first showProgress and then reused; hideProgress dismisses it but keeps the
     * reference, so later calls show the same object again.
     */
    public e.h.a.e_2 progressDialog;
    public static final int NO_REQUEST = 0;
    /**
     * Gets one entry for each showProgress call made while the indicator was already showing.
     * hideProgress consumes an entry instead of dismissing, so the indicator stays up until the
     * last pending caller hides it; this class only adds and removes entries, so only their count
     * matters.
     */
    public List<String> pendingRequests = new ArrayList<>();

    /**
     * Assigned in onCreate before setContentView and initAuth; login, logout and the download task
     * all read the MSAL client, account and services from it.
     */
    public CloudApiManager authHelper;

    public interface ActionCallback {
        void onAction();
    }

    /**
     * Layout resource set by onCreate; ButterKnife binds against it right after, so views bound by
     * subclasses must exist in this layout.
     */
    public abstract int getLayoutId();

    /**
     * Ends the activity without the task-root redirect that finish below adds.
     */
    public void finishSuper() { super.finish(); }
    /**
     * Called last in onCreate, after the layout is bound and initAuth has started; account loading
     * is asynchronous, so the account may not be set yet at this point.
     */
    public void onInit(Bundle savedInstanceState) {}
    public void onReady() {}

    /**
     * Notifica la conferma ai fragment di upload presenti nel nav host.
     */
    public void stopFragments() {
        // Only fragments implementing UploadListener are notified, and a missing nav host or empty
        // child list does nothing; unlike resetFragments, an exception from one listener stops the
        // loop and reaches the caller.
        NavHostFragment navHostFragment = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        if (navHostFragment == null || navHostFragment.getChildFragmentManager().getFragments() == null || navHostFragment.getChildFragmentManager().getFragments().isEmpty())
            return;

        for (Fragment page : navHostFragment.getChildFragmentManager().getFragments()) {
            if (page instanceof UploadListener)
                ((UploadListener)page).onConfirmed();
        }
    }

    /**
     * Notifica l'annullamento ai fragment di upload presenti nel nav host.
     */
    public void resetFragments() {
        NavHostFragment navHostFragment = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        if (navHostFragment == null || navHostFragment.getChildFragmentManager().getFragments() == null || navHostFragment.getChildFragmentManager().getFragments().isEmpty())
            return;

        // Each fragment gets its own try, so one failing listener does not keep the others from
        // being cancelled.
        for (Fragment page : navHostFragment.getChildFragmentManager().getFragments()) {
            try {
                if (page instanceof UploadListener)
                    ((UploadListener)page).onCancelled();
            }
            catch (Exception ex) {}
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only delegates to the framework, which passes results on to fragments that started the
        // request.
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void registerForPush() {

        //first we check for the availability of google services
        e.f.a.c.e.e_2 apiAvailability = e.f.a.c.e.e_2.d;
        // For a nonzero result, a code the availability object accepts gets its dialog with
        // request code 9000; any other code ends the activity.
        int result = apiAvailability.b(this, e.f.a.c.e.f_2.a);
        // 0: services available
        if (result != 0){
            if(apiAvailability.e(result)){
                apiAvailability.c(this, result, 9000).show();
            }
            else {
                finish();
            }
        }
        else if (!isFinishing()) {
            // Registration starts only when services are available and the activity is not
            // finishing; a failure to start the service is ignored.
            try {
                // Start the IntentService that registers for notifications.
                Intent intent = new Intent(this, RegistrationIntentService.class);
                startService(intent);
            } catch (Exception ex) {}
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // FLAG_SECURE is set before any content, so no frame of these screens can be captured in
        // screenshots or shown in the recent-apps preview.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        PageTracker.trackEvent("Caricamento pagina", "pagina", getClass().getName());

        // Must come before initAuth, which reads authHelper.msalClient, and before subclasses run
        // onInit.
        authHelper = CloudApiManager.getInstance(this);
        setContentView(getLayoutId());
        // Binding needs the views created by setContentView, so these two calls cannot swap.
        ButterKnife.bind(this, getWindow().getDecorView());
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        getWindow().setStatusBarColor(androidx.core.content.ContextCompat.getColor(this, R.color.colorPrimary));
        // Started before onInit; the accounts arrive later on a callback.
        initAuth();

        onInit(savedInstanceState);
    }

    public synchronized void showProgress() {
        // If the indicator is already visible, the call only records one more pending caller.
        // Example: showProgress twice gives one pending entry, the first hideProgress removes it
        // and the second dismisses the dialog.
        if (progressDialog != null && progressDialog.a != null && progressDialog.a.isShowing()) {
            pendingRequests.add("A");
        } else {
            // An indicator created earlier is shown again rather than rebuilt.
            if (progressDialog != null) {
                progressDialog.b();
            } else {
                // indicatore non annullabile con etichetta, centrato e con sfondo oscurato
                e.h.a.e_2 hud = new e.h.a.e_2(this);
                hud.a(1);
                hud.a.q = "Attendere...";
                if (hud.a.n != null) {
                    hud.a.n.setText("Attendere...");
                    hud.a.n.setVisibility(View.VISIBLE);
                }
                hud.a.setCancelable(false);
                hud.a.setOnCancelListener(null);
                hud.f = 2;
                hud.b_4 = 0.5f;
                hud.b();
                // Stored only after it is shown, so an exception during setup leaves
                // progressDialog null and the next call rebuilds it.
                progressDialog = hud;
            }
        }
    }

    public synchronized void hideProgress() {
        // A hide with no indicator ever created is ignored.
        if (progressDialog == null)
            return;

        // Balances a nested showProgress; the indicator stays visible.
        if (!pendingRequests.isEmpty()) {
            pendingRequests.remove(0);
        }
        else {
            progressDialog.g = true;
            Context context = progressDialog.e_4;
            // Dismissal is skipped when the context stored in the indicator is a finishing
            // activity.
            if (context != null && !((Activity) context).isFinishing()) {
                if (progressDialog.a != null && progressDialog.a.isShowing())
                    progressDialog.a.dismiss();
            }
        }
    }

    public final void clearClipboard() {
        try {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            if (clipboard != null) {
                // From API 28 the clip can be cleared outright; older versions overwrite it with
                // empty text instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    if (clipboard.hasPrimaryClip())
                        clipboard.clearPrimaryClip();
                }
                else
                    clipboard.setText("");
            }
        } catch (Exception ex) {}
    }

    @Override
    public void onPause() {
        // Runs on every pause, so copied data is removed once the screen leaves the foreground.
        clearClipboard();
        super.onPause();
    }

    public void identifyUser() {
        try {
            // String concatenation turns a missing claim into the text "null", which is then used
            // as the user ID; a null account throws here instead, and the catch skips all three
            // calls.
            String fiscalCode = "" + authHelper.account.getClaims().get("daldetec_sm_axa");
            o_2.b(fiscalCode);
            PageTracker.trackEvent("IdentifyUser", "daldetec_sm_axa", fiscalCode);
            AppCenter.setUserId(fiscalCode);
        }
        catch (Exception ex) {}
    }

    public void initAuth() {
        // Reuses a client already stored in authHelper; otherwise one is created from
        // R.raw.msal_config_prod below and stored for later calls.
        if (authHelper.msalClient != null) {
            // The indicator is hidden here when no account or an error comes back; on success the
            // two token callbacks receive this activity.
            showProgress();
            authHelper.msalClient.getAccounts(new IPublicClientApplication.LoadAccountsCallback() {
                @Override
                public void onTaskCompleted(final List<IAccount> result) {
                    // Only the first cached account is used, even if several are returned.
                    if (result != null && !result.isEmpty()) {
                        authHelper.account = result.get(0);
                        identifyUser();

                        // Two silent token requests run in parallel, one for the API scopes and
                        // one for the Melbelor scopes. Both use the first authority in the client
                        // configuration.
                        authHelper.msalClient.acquireTokenSilentAsync(authHelper.getApiScopes(), result.get(0), authHelper.msalClient.getConfiguration().getAuthorities().get(0).getAuthorityURL().toString(), new SilentTokenSaveCallback(BaseAuthActivity.this));
                        authHelper.msalClient.acquireTokenSilentAsync(authHelper.getMelbelorScopes(), result.get(0), authHelper.msalClient.getConfiguration().getAuthorities().get(0).getAuthorityURL().toString(), new SilentTokenRefreshCallback(BaseAuthActivity.this));
                    } else {
                        hideProgress();
                    }
                }

                @Override
                public void onError(MsalException exception) {
                    hideProgress();
                }
            });
        }
        else {

            // No showProgress precedes this branch, so its hideProgress calls only affect an
            // indicator shown elsewhere; if none was created they return at once.
            PublicClientApplication.createMultipleAccountPublicClientApplication(
                    this,
                    R.raw.msal_config_prod,
                    new IPublicClientApplication.IMultipleAccountApplicationCreatedListener() {
                        @Override
                        public void onCreated(IMultipleAccountPublicClientApplication application) {
                            try {
                                // Stored before accounts are loaded, so later calls such as login
                                // find the client.
                                authHelper.msalClient = application;
                                application.getAccounts(new IPublicClientApplication.LoadAccountsCallback() {
                                    @Override
                                    public void onTaskCompleted(final List<IAccount> result) {
                                        if (result != null && !result.isEmpty()) {
                                            authHelper.account = result.get(0);
                                            identifyUser();

                                            // Same pair of silent token requests as in the branch
                                            // above.
                                            authHelper.msalClient.acquireTokenSilentAsync(authHelper.getApiScopes(), result.get(0), authHelper.msalClient.getConfiguration().getAuthorities().get(0).getAuthorityURL().toString(), new SilentTokenSaveCallback(BaseAuthActivity.this));
                                            authHelper.msalClient.acquireTokenSilentAsync(authHelper.getMelbelorScopes(), result.get(0), authHelper.msalClient.getConfiguration().getAuthorities().get(0).getAuthorityURL().toString(), new SilentTokenRefreshCallback(BaseAuthActivity.this));
                                        } else {
                                            hideProgress();
                                        }
                                    }

                                    @Override
                                    public void onError(MsalException exception) {
                                        HashMap<String, String> properties = new HashMap<>();
                                        properties.put("requestActivity", getClass().getName());
                                        properties.put("exception", exception.getMessage());
                                        Analytics.trackEvent("initAuth FAIL", properties);
                                        hideProgress();
                                    }
                                });
                            }
                            catch (Exception ex) {
                                // Failures while storing the client or starting account loading
                                // are reported under the same analytics event as load errors.
                                HashMap<String, String> properties = new HashMap<>();
                                properties.put("requestActivity", getClass().getName());
                                properties.put("exception", ex.getMessage());
                                Analytics.trackEvent("initAuth FAIL", properties);
                                hideProgress();
                            }
                        }

                        @Override
                        public void onError(MsalException exception) {
                            HashMap<String, String> properties = new HashMap<>();
                            properties.put("requestActivity", getClass().getName());
                            properties.put("exception", exception.getMessage());
                            Analytics.trackEvent("initAuth FAIL", properties);
                            hideProgress();
                        }
                    }
            );
        }
    }

    public void login() {
        Analytics.trackEvent("Click accedi");
        showProgress();
        // Interactive sign-in for the API scopes only; msalClient must already be set by initAuth,
        // or this throws. The indicator is left for the callback to handle.
        authHelper.msalClient.acquireToken(this, authHelper.getApiScopes(), new CredentialsLoginCallback(BaseAuthActivity.this));
    }

    public void logout() {
        Analytics.trackEvent("Click logout");
        showProgress();

        final BaseAuthActivity that = this;

        // The flag is removed before account removal starts, so it is gone even if removal fails.
        final SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(that);
        final SharedPreferences.Editor editor = sharedPref.edit();
        try {
            editor.remove("UserIsStrongNew");
            editor.apply();
        } catch (Exception ex) {}

        authHelper.msalClient.removeAccount(
                authHelper.account,
                new IMultipleAccountPublicClientApplication.RemoveAccountCallback() {
                    @Override
                    public void onRemoved() {
                        // Clears the cached results for both scope sets, so no token is kept after
                        // sign-out.
                        authHelper.account = null;
                        authHelper.authResult = null;
                        authHelper.melbelorAuthResult = null;
                        o_2.b(null);
                        AppCenter.setUserId(null);

                        // Push unregistration runs in the background and is not awaited before
                        // navigating away.
                        unregisterPush();

                        hideProgress();

                        // Opens the entry screen; this activity is not finished here.
                        Intent logoutIntent = new Intent(BaseAuthActivity.this, IngressoUtenteActivity.class);
                        startActivity(logoutIntent);
                    }

                    @Override
                    public void onError(MsalException exception) {
                        // On failure the upload fragments are told to cancel and the account stays
                        // signed in.
                        resetFragments();
                        hideProgress();
                    }
                });
    }

    public void unregisterPush() {
        // AsyncTask runs doInBackground off the main thread, so the call to the notification hub
        // does not block the UI.
        new PushUnregisterTask().execute();
    }

    public class PushUnregisterTask extends AsyncTask<String,Void,String> {

        @Override
        protected String doInBackground(String... strings) {
            final SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(BaseAuthActivity.this);

            //errori qui non rompono il logout a prescindere
            if (sharedPref.contains("FCMtoken")) {
                String googleFCMToken = sharedPref.getString("FCMtoken", null);
                if (googleFCMToken != null) {
                    // The stored token is handed to a client built from the hub name and
                    // connection string.
                    k_2 nhub = new k_2("<notification-hub-name>", "Endpoint=sb://hub-namespace.example/;SharedAccessKeyName=DefaultListenSharedAccessSignature;SharedAccessKey=<shared-access-key>", BaseAuthActivity.this);
                    try {
                        nhub.f(googleFCMToken);
                    } catch (Exception e) {

                    }
                }

            }

            //rimozione registration ID indipendentemente
            final SharedPreferences.Editor editor = sharedPref.edit();
            try {
                // apply writes asynchronously; both keys are removed even when no token was
                // stored.
                editor.remove("FCMtoken");
                editor.remove("registrationID");
                editor.apply();
            } catch (Exception ex) {

            }
            return null;
        }
    }

    /**
     * Unlike stopFragments, this reaches every child fragment, not only upload listeners; a
     * missing nav host throws inside the try and nothing is forwarded.
     */
    public void forwardPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        //trova il frammento interno e gli inoltra la richiesta
        try {
            NavHostFragment navHostFragment = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
            if (navHostFragment.getChildFragmentManager().getFragments() == null || navHostFragment.getChildFragmentManager().getFragments().isEmpty())
                return;

            for (Fragment page : navHostFragment.getChildFragmentManager().getFragments()) {
                page.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
        catch (Exception ex) {}
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The framework call comes first, then the same forwarding as forwardPermissionResult.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        //trova il frammento interno e gli inoltra la richiesta
        try {
            NavHostFragment navHostFragment = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
            if (navHostFragment.getChildFragmentManager().getFragments() == null || navHostFragment.getChildFragmentManager().getFragments().isEmpty())
                return;

            for (Fragment page : navHostFragment.getChildFragmentManager().getFragments()) {
                page.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
        catch (Exception ex) {}
    }

    public void downloadPdf(final String filename, final PracticeApi.DocumentType type, final Integer mese, final String suffix) {
        // Without an app able to view PDFs, no download starts and an explanatory dialog appears
        // instead.
        if (hasPdfViewer()) {
            showProgress();
            final PdfDownloadTask pdfDown = new PdfDownloadTask();
            // Four strings always reach the task, so it takes its by-year branch. A null mese
            // becomes the text "null", Integer.valueOf then throws in the task, and the user sees
            // the network error dialog; type.name() is turned back into the enum there.
            pdfDown.execute(filename, type.name(), "" + mese, "" + suffix);
        }
        else {
            showNoPdfDialog();
        }

    }

    /**
     * Tells whether the dd/MM/yyyy date in key falls on or after the calendar day of the epoch
     * milliseconds in comp. The day is compared as text first because the parsed key is midnight
     * while comp may carry a time: with comp at 10:00 on 05/03/2021, key "05/03/2021" matches the
     * text and returns true, though midnight is not after 10:00.
     */
    public boolean isDateOnOrAfter(final String key, final Long comp) {
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");

        Date finalDate = new Date(comp);
        // Calendar.getInstance uses the default time zone, as SimpleDateFormat does, so both sides
        // describe the same local day.
        Calendar c = Calendar.getInstance();
        c.setTime(finalDate);

        String year = String.valueOf(c.get(Calendar.YEAR));
        // Calendar months start at 0, hence +1; month and day are zero-padded to match the
        // two-digit fields in key.
        String month = String.valueOf(c.get(Calendar.MONTH)+1);
        if(month.length()==1)
            month = "0" + month;
        String day = String.valueOf(c.get(Calendar.DAY_OF_MONTH));
        if(day.length()==1)
            day = "0" + day;

        // key needs at least five characters or subSequence throws outside the try, and a null
        // comp already throws above. When the text differs, key "06/03/2021" parses to midnight of
        // that day, which is after 05/03 10:00, so the result is true.
        if (!(key.subSequence(0, 2).equals(day)) || !key.subSequence(3,5).equals(month) || !key.subSequence(6, key.length()).equals(year)) {
            try {
                return sdf.parse(key).after(new Date(comp));
            } catch (Exception e) {
                return false;
            }
        }
        else
            return true;
    }

    /**
     * Parses key to local midnight: equality means comp is exactly that midnight, otherwise before
     * decides. Midnight precedes any time on the same day, so key "05/03/2021" with comp at 10:00
     * that day gives true. An unparsable key or a null comp lands in the catch and gives false.
     */
    public final boolean isDateOnOrBefore(final String key, final Long comp) {
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        try {
            if (sdf.parse(key).equals(new Date(comp)))
                return true;
            return sdf.parse(key).before(new Date(comp));
        } catch (Exception e) {
            return false;
        }

    }

    /**
     * A payment passes when every filter present accepts it: "trattazione" must equal
     * getDescTrattazione exactly, and "date" is a map whose "dal" and "al" longs bound the day
     * inclusively.
     */
    public boolean matchesPayment(final HashMap filters, final Pagamento pay) {

        if(filters.containsKey("trattazione") && filters.get("trattazione")!=null){
            if (!pay.getDescTrattazione().equals(filters.get("trattazione"))) {
                return false;
            }
        }

        // A payment with a payment date is judged by getDataCtbVal, otherwise by getData.
        if(pay.getDataPagamento()!=null) {

            if(filters.containsKey("date") && filters.get("date")!=null) {
                // A "date" map without "dal" gives a null Long, which makes isDateOnOrAfter throw.
                if (!isDateOnOrAfter(pay.getDataCtbVal(), (Long) ((HashMap) filters.get("date")).get("dal"))) {
                    return false;
                }
            }

            if (filters.containsKey("date") && filters.get("date")!=null) {
                // A missing "al" yields false instead, since isDateOnOrBefore catches that
                // failure.
                if (!isDateOnOrBefore(pay.getDataCtbVal(), (Long) ((HashMap) filters.get("date")).get("al"))) {
                    return false;
                }
            }
        }
        else{
            if(filters.containsKey("date") && filters.get("date")!=null) {
                if (!isDateOnOrAfter(pay.getData(), (Long) ((HashMap) filters.get("date")).get("dal"))) {
                    return false;
                }
            }

            if (filters.containsKey("date") && filters.get("date")!=null) {
                if (!isDateOnOrBefore(pay.getData(), (Long) ((HashMap) filters.get("date")).get("al"))) {
                    return false;
                }
            }
        }

        return true;
    }

    public void onLoadComplete() {}

    public void showSediDialog(){

        // Cancelable, so back or an outside tap closes it as well as the OK button.
        AlertDialog.Builder builder = new AlertDialog.Builder( this, R.style.CustomAlertDialog);
        AlertDialog dialog;
        View view = getLayoutInflater().inflate(R.layout.alertdialog_sedi,null);
        view.setBackgroundResource(android.R.color.transparent);
        builder.setView(view);
        TextView buttonOk = view.findViewById(R.id.dialog_single_ok);
        builder.setCancelable(true);
        dialog = builder.show();
        // The listener is attached after show because it needs the created dialog.
        buttonOk.setOnClickListener(new DismissDialogClickListener(dialog));

    }

    public void showActionDialog(final String title, final String message, final boolean flag, final String textButton, View fView) {

        AlertDialog.Builder builder = new AlertDialog.Builder( this, R.style.CustomAlertDialog);
        AlertDialog dialog;
        View view = getLayoutInflater().inflate(R.layout.alertdialog,null);
        view.setBackgroundResource(android.R.color.transparent);
        builder.setView(view);
        TextView titleTV = view.findViewById(R.id.dialog_title);
        titleTV.setText(title);
        TextView messageTV = view.findViewById(R.id.dialog_message);
        messageTV.setText(message);

        TextView buttonOk = view.findViewById(R.id.dialog_single_ok);
        buttonOk.setText(textButton);
        dialog = builder.show();
        // flag and fView go to the listener unchanged; what they select is decided there.
        buttonOk.setOnClickListener(new ConditionalDismissListener(this, flag, fView, dialog));

        //la x di chiusura viene nascosta
        TextView buttonClose = view.findViewById(R.id.close_alert);
        buttonClose.setVisibility(View.GONE);
    }



    public void showAlertDialog(final String title, String message, final String textButton) {

        AlertDialog.Builder builder = new AlertDialog.Builder( this, R.style.CustomAlertDialog);
        AlertDialog dialog;
        View view = getLayoutInflater().inflate(R.layout.alertdialog,null);
        view.setBackgroundResource(android.R.color.transparent);
        builder.setView(view);
        TextView titleTV = view.findViewById(R.id.dialog_title);
        titleTV.setText(title);
        TextView messageTV = view.findViewById(R.id.dialog_message);
        messageTV.setText(message);

        TextView buttonOk = view.findViewById(R.id.dialog_single_ok);
        buttonOk.setText(textButton);
        dialog = builder.show();
        buttonOk.setOnClickListener(new DialogFinishListener(this, dialog));


        TextView buttonClose = view.findViewById(R.id.close_alert);
        buttonClose.setOnClickListener(new DialogDismissListener(dialog));
    }

    public void showConfirmDialog(final String title, String message, final String affirmative, final String negative, retrofit2.Call onOk){

        AlertDialog.Builder builder = new AlertDialog.Builder( this, R.style.CustomAlertDialog);
        AlertDialog dialog;
        View view = getLayoutInflater().inflate(R.layout.alertdialog,null);
        view.setBackgroundResource(android.R.color.transparent);
        builder.setView(view);
        TextView titleTV = view.findViewById(R.id.dialog_title);
        titleTV.setText(title);
        TextView messageTV = view.findViewById(R.id.dialog_message);
        messageTV.setText(message);

        TextView buttonOk = view.findViewById(R.id.dialog_single_ok);
        buttonOk.setText(affirmative);
        dialog = builder.show();
        // onOk is handed to the listener along with the dialog; this method never executes the
        // call itself.
        buttonOk.setOnClickListener(new DialogConfirmListener(dialog, onOk));

        TextView buttonClose = view.findViewById(R.id.close_alert);
        buttonClose.setText(negative);
        // The negative choice uses the close control, relabelled with the negative text.
        buttonClose.setOnClickListener( new LoginDialogFinishListener(this, dialog));


    }

    @Override
    public void finish() {
        // When this is the last activity in its task, MainActivity is started before finishing, so
        // the task keeps a screen.
        if (this.isTaskRoot()) {
            startActivity(new Intent(this, MainActivity.class));
        }
        super.finish();
    }


    public void showNoPdfDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder( this, R.style.CustomAlertDialog);
        AlertDialog dialog;

        View view = getLayoutInflater().inflate(R.layout.infodialog,null);
        view.setBackgroundResource(android.R.color.transparent);
        builder.setView(view);
        TextView titleTV = view.findViewById(R.id.dialog_title);
        titleTV.setText(R.string.error_no_pdf_title);
        TextView messageTV = view.findViewById(R.id.dialog_message);
        messageTV.setText(R.string.error_no_pdf_text);
        Button buttonOk = view.findViewById(R.id.dialog_single_ok);
        buttonOk.setText(getString(R.string.error_no_pdf_button));

        // Not cancelable: back presses and outside taps leave it open, and only the button acts.
        builder.setCancelable(false);
        dialog = builder.show();
        buttonOk.setOnClickListener(new DialogDismissListener2(dialog));
    }

    public Boolean hasPdfViewer() {

        PackageManager packageManager = getPackageManager();
        Intent testIntent = new Intent(Intent.ACTION_VIEW);
        testIntent.setType("application/pdf");
        // MATCH_DEFAULT_ONLY counts only activities that accept an implicit ACTION_VIEW for PDFs,
        // which matches how the download task later opens the file.
        if (!packageManager.queryIntentActivities(testIntent, PackageManager.MATCH_DEFAULT_ONLY).isEmpty()) {
            return true;
        }
        return false;
    }

    public boolean validateOrShowError(retrofit2.Response response){
        // Returns true when the response failed and the error dialog was shown, and false on
        // success, so callers continue only on false.
        if (!response.isSuccessful()) {
            showAlertDialog(getString(R.string.error_title), getString(R.string.error_text), getString(R.string.error_button));
            return true;
        }
        return false;
    }

    public void showNetworkError() {
        // The button reuses the qr_manuale_button label.
        showAlertDialog(getString(R.string.error_net_title), getString(R.string.error_net_text), getString(R.string.qr_manuale_button));
    }

    public class PdfDownloadTask extends AsyncTask<String,Void,File> {

        public PdfDownloadTask() {}

        @Override
        protected File doInBackground(String... strs) {
            File file = null;

            try {
                retrofit2.Call<PDFResponse> response;

                // More than two strings select the by-year endpoint with strs[2] and strs[3];
                // fewer select the plain document endpoint.
                if (strs.length > 2) {
                    response = authHelper.secondaryService.getDocumentPdfByYear(authHelper.getBearerToken(), strs[0], PracticeApi.DocumentType.valueOf(strs[1]), Integer.valueOf(strs[2]), strs[3]);
                } else {
                    response = authHelper.secondaryService.getDocumentPdf(authHelper.getBearerToken(), strs[0], PracticeApi.DocumentType.valueOf(strs[1]));
                }

                // Any exception, before or after the file is named, leaves file null.
                // onPostExecute reports that as a network error.
                String base64 = response.execute().body().getPdf();

                File cacheDirectory = new File(getFilesDir(), "certificazioniunica");
                // The mkdirs result is ignored; if the folder cannot be made, opening the stream
                // fails and the catch clears file.
                cacheDirectory.mkdirs();

                // The file is named after the document identifier and opened with append false, so
                // downloading the same document again overwrites the earlier file.
                file = new File(cacheDirectory, "Documento_" + strs[0] + ".pdf");
                try (FileOutputStream fos = new FileOutputStream(file, false)) {
                    // A malformed Base64 body makes decode throw IllegalArgumentException, which
                    // the outer catch turns into a null file.
                    byte[] data = Base64.decode(base64, Base64.DEFAULT);
                    fos.write(data);
                    fos.flush();
                }
            } catch (final Exception ex) {
                file = null;
            }

            return file;
        }

        @Override
        protected void onPostExecute(final File file) {
            // Runs on the main thread, so hiding the indicator and showing dialogs here is
            // allowed; it balances the showProgress in downloadPdf.
            hideProgress();

            if (file == null) {
                showNetworkError();
            } else {
                // Per FileProvider rules, the authority must match a declared provider whose paths
                // cover files/certificazioniunica, or getUriForFile throws.
                Uri pdfUri = FileProvider.getUriForFile(getApplicationContext(), "it.daldetec.inailapp.fileProvider", file);
                ShareCompat.IntentBuilder intentBuilder = new ShareCompat.IntentBuilder(BaseAuthActivity.this);
                intentBuilder.setStream(pdfUri);
                intentBuilder.setType("application/pdf");
                Intent intentShareFile = intentBuilder.getIntent();

                // The share builder only assembles the intent; switching it to ACTION_VIEW with
                // explicit data opens the PDF in a viewer, and the read grant lets that app read
                // the private file.
                intentShareFile.setAction(Intent.ACTION_VIEW);
                intentShareFile.setDataAndType(pdfUri, "application/pdf");
                intentShareFile.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                try {
                    startActivity(intentShareFile);
                } catch (final ActivityNotFoundException ex) {
                    // A missing viewer at this point shows both the network error dialog and a
                    // toast.
                    showNetworkError();
                    Toast.makeText(BaseAuthActivity.this, "No handler for this type of file.", Toast.LENGTH_LONG).show();
                }
            }
        }
    }

}

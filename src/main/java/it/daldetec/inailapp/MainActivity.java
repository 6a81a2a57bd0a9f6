/*
 * Main screen that hosts the navigation graph with a toolbar, a side drawer and a bottom bar, and
 * adapts the drawer to the login state held in the inherited authHelper. onInit builds the
 * navigation wiring and the drawer controls, onStart creates the Play update manager and queues an
 * app version check, and onReady asks for portal checks once per account. onActivityResult routes
 * update-flow results, and it passes request code 9001 on to the hosted fragments. logout removes
 * the MSAL account, clears the cached auth results and the push preferences through
 * ClearSessionTask, then opens IngressoUtenteActivity and finishes.
 */
package it.daldetec.inailapp;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import androidx.navigation.NavDestination;
import androidx.navigation.Navigation;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.microsoft.appcenter.analytics.Analytics;
import com.microsoft.identity.client.IAccount;
import com.microsoft.identity.client.IMultipleAccountPublicClientApplication;
import com.microsoft.identity.client.exception.MsalException;

import e.d.a.a.o_2;
import com.google.android.gms.tasks.Task;
import com.microsoft.appcenter.AppCenter;
import e.i.c.a.k_2;

import app.listeners.AppUpdateListener;
import app.listeners.BaseAuthActivity;
import app.listeners.CloseDrawerClickListener;
import app.listeners.InvokeMainActivityClickListener;
import app.listeners.InvokeMainActivityClickListener2;
import app.listeners.InvokeMainActivityClickListener3;
import app.listeners.MainClickListener;
import app.listeners.NavDestinationListener;
import app.listeners.PortalChecksCallback;
import app.listeners.UpdateCheckCallback;
import app.network.api.CloudApiManager;
import app.ui.upload.ActivityLauncher;

import it.daldetec.inailapp.dto.aggiornamento.AggiornamentoResponse;
import it.daldetec.inailapp.ui.sportellodigitale.MelbelorDigitaleActivity;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;
import java.util.Set;
import app.util.PageTracker;

/**
 * Uses inherited members that are not declared here: authHelper, showProgress, hideProgress,
 * registerForPush, forwardPermissionResult and resetFragments. Drawer item taps arrive through
 * onNavigationItemSelected because onInit registers this activity as the listener.
 */
public class MainActivity extends BaseAuthActivity implements NavigationView.OnNavigationItemSelectedListener {

    public static final int DEFAULT_FLAG = 0;
    /**
     * Null until the first onStart, and replaced on every onStart; onActivityResult reads it to
     * ask for update info again after a failed update.
     */
    public com.google.android.play.core.appupdate.AppUpdateManager updateManager;
    /**
     * Built in onInit and read by onSupportNavigateUp, so up navigation relies on onInit having
     * run first.
     */
    public androidx.navigation.ui.AppBarConfiguration appBarConfiguration;

    @Override
    public void onInit(Bundle savedInstanceState) {
        Toolbar toolbar = findViewById(R.id.toolbar);
        getDelegate().setSupportActionBar(toolbar);

        // The toolbar serves as the action bar but shows no title text.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        DrawerLayout drawer = findViewById(R.id.drawer_layout);

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // Passing each menu ID as a set of Ids because each
        // menu should be considered as top level destinations.
        androidx.navigation.ui.AppBarConfiguration.Builder configurationBuilder = new androidx.navigation.ui.AppBarConfiguration.Builder(R.id.navigation_home, R.id.navigation_chat, R.id.navigation_sedi);
        configurationBuilder.setOpenableLayout(drawer);
        // The drawer is passed here so that navigateUp opens it when the current destination is one of
        // the three top-level ids above.
        appBarConfiguration = configurationBuilder.build();

        // Nav Controller
        final NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment);

        // Initialize Navigation
        BottomNavigationView bottomNav = findViewById(R.id.nav_view2);

        // A null tint list makes both navigation views draw their icons in the icons' own colors
        // instead of one tint.
        bottomNav.setItemIconTintList(null);
        navigationView.setItemIconTintList(null);

        // Keep the bottom navigation selection in sync with the current destination.
        androidx.navigation.ui.NavigationUI.setupWithNavController(bottomNav, navController);

        // The listener gets this activity and is called on every destination change, including at
        // once for the current destination.
        navController.addOnDestinationChangedListener(new NavDestinationListener(this));

        // The header view at index 0 holds the close button, and its listener is built on this
        // same drawer instance.
        navigationView.getHeaderView(0).findViewById(R.id.close_menu).setOnClickListener(new CloseDrawerClickListener(drawer));

        // When logged in, esci is shown and wired, entra is hidden, the header shows initials and
        // registerForPush is called. The logged-out branch does the opposite and also hides
        // nav_lemierichieste.
        if (authHelper.isLoggedIn()) {

            navigationView.findViewById(R.id.esci).setVisibility(View.VISIBLE);
            navigationView.findViewById(R.id.entra).setVisibility(View.GONE);

            // Show the user's initials in the drawer header
            Map<String, ?> claims = authHelper.account.getClaims();
            // The default survives only if the lookup or the cast throws. An absent claim makes
            // get return null, and that null then fails in substring below.
            String nome = "nome";
            try {
                // A claim that is not a String throws ClassCastException here, which leaves the
                // default in place.
                nome = (String) claims.get("given_name");
            } catch (Exception e) {

            }
            String cognome = "cognome";
            try {
                cognome = (String) claims.get("family_name");
            } catch (Exception e) {

            }
            String nome_cognome = "";

            // The initials are the first character of each name, so a given name starting with "L"
            // and a family name starting with "V" give "LV". If either name is null or empty,
            // substring throws and the header text is never set.
            try {
                nome_cognome += nome.substring(0, 1);
                nome_cognome += cognome.substring(0, 1);
                ((TextView)navigationView.getHeaderView(0).findViewById(R.id.utente_nome_cognome_iniziali)).setText(nome_cognome);

            } catch (Exception e) {

            }

            // On this path esci gets InvokeMainActivityClickListener3, while resetFragments binds
            // MainClickListener to the same view.
            navigationView.findViewById(R.id.esci).setOnClickListener(new InvokeMainActivityClickListener3(this));
            registerForPush();
            navigationView.getMenu().findItem(R.id.nav_profilo).setVisible(true);



        } else {
            // For a guest the header shows profileIcon in place of the initials view, and entra
            // gets InvokeMainActivityClickListener2.
            navigationView.getMenu().findItem(R.id.nav_lemierichieste).setVisible(false);
            navigationView.findViewById(R.id.esci).setVisibility(View.GONE);
            navigationView.findViewById(R.id.entra).setVisibility(View.VISIBLE);
            navigationView.getHeaderView(0).findViewById(R.id.utente_nome_cognome_iniziali).setVisibility(View.GONE);
            navigationView.getHeaderView(0).findViewById(R.id.profileIcon).setVisibility(View.VISIBLE);

            navigationView.findViewById(R.id.entra).setOnClickListener(new InvokeMainActivityClickListener2(this));

        }

    }


    @Override
    public void onReady() {
        // checkedAccount remembers the last account checked, so repeated onReady calls for the
        // same IAccount object send no new request. The comparison is by reference, so a different
        // object for the same user triggers a new check. PortalChecksCallback handles the
        // response.
        IAccount account = authHelper.account;
        if (account != null && account != authHelper.checkedAccount) {
            authHelper.checkedAccount = account;
            authHelper.primaryService.getPortalChecks(authHelper.getBearerToken()).enqueue(new PortalChecksCallback(this));
        }
    }

    /**
     * If the current destination or any destination up its chain is top-level, this opens the
     * drawer. Otherwise it lets the controller navigate up, and falls back to the superclass only when
     * neither handled it.
     */
    @Override
    public boolean onSupportNavigateUp() {
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        return androidx.navigation.ui.NavigationUI.navigateUp(navController, appBarConfiguration) || super.onSupportNavigateUp();
    }

    /**
     * Request code that onActivityResult treats as the in-app update flow.
     */
    private static final int RC_APP_UPDATE = 124;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // RESULT_CANCELED only shows a toast. Any other code that is not RESULT_OK shows a toast
        // and asks updateManager for fresh update info, which AppUpdateListener handles on the
        // main thread. RESULT_OK only shows a toast.
        if (requestCode == RC_APP_UPDATE) {
            if (resultCode == RESULT_CANCELED) {
                Toast.makeText(getApplicationContext(), "Update canceled by user! Result Code: " + resultCode, Toast.LENGTH_LONG).show();
            } else if (resultCode != RESULT_OK) {
                Toast.makeText(getApplicationContext(), "Update Failed! Result Code: " + resultCode, Toast.LENGTH_LONG).show();
                Task appUpdateInfoTask = updateManager.getAppUpdateInfo();
                appUpdateInfoTask.addOnSuccessListener(com.google.android.gms.tasks.TaskExecutors.MAIN_THREAD, new AppUpdateListener(this));
            } else {
                Toast.makeText(getApplicationContext(), "Update success! Result Code: " + resultCode, Toast.LENGTH_LONG).show();
            }
        }


        // Results for code 9001 go, with their data and resultCode, to every ActivityLauncher
        // among the nav host's current child fragments. If no such fragment is present, the result
        // is dropped.
        if (requestCode == 9001) {
            NavHostFragment navHostFragment = ((NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment));
            if (navHostFragment != null) {
                if (navHostFragment.getChildFragmentManager().getFragments() != null && !navHostFragment.getChildFragmentManager().getFragments().isEmpty()) {
                    List<Fragment> frags = navHostFragment.getChildFragmentManager().getFragments();
                    for (Fragment frag : frags) {
                        if (frag instanceof ActivityLauncher) {
                            ActivityLauncher launcher = (ActivityLauncher) frag;
                            launcher.startIntent(data, resultCode);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open start drawer and stops there. The default back handling runs
        // only when the drawer is closed or absent.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer != null) {
            if (drawer.isDrawerOpen(Gravity.START)) {
                drawer.closeDrawers();
                return;
            }
        }

        super.onBackPressed();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On Android 13 and later the notification permission is requested with code 112 whenever
        // no rationale is due, which includes the first launch. The answer comes back through
        // onRequestPermissionsResult.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            androidx.core.app.ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.POST_NOTIFICATIONS},
                    112);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        String goTo;

        // Only intents delivered to an instance that is already running reach this method. The
        // GOTO extra picks the target, and a missing or unknown value does nothing.
        if(intent != null && intent.getExtras() != null)
            goTo = intent.getExtras().getString("GOTO");
        else
            goTo = null;

        if(goTo != null )
            switch (goTo) {
                case "DALDETEC_HOME" :
                    // Only the home case logs a page event before navigating; the other two cases
                    // start separate activities on top of this one.
                    PageTracker.trackEvent("Caricamento pagina", "pagina", MainActivity.class.getName());
                    Navigation.findNavController(this, R.id.nav_host_fragment).navigate(R.id.navigation_home, null, null);
                    break;
                case "DALDETEC_RISPONDE" : startActivity(new Intent(this, DaldetecRispondeActivity.class)); break;
                case "melbelor" : startActivity(new Intent(this, MelbelorDigitaleActivity.class)); break;
            }
    }

    @Override
    public void onStart() {
        // Runs on every start, so each return to the foreground creates a new update manager and
        // sends another version check.
        super.onStart();
        Context c = getApplicationContext();

        // Create the shared update component once, then get the update manager from it
        updateManager = com.google.android.play.core.appupdate.AppUpdateManagerFactory.create(c);

        CloudApiManager cloudApiManager = CloudApiManager.getInstance(this);
        retrofit2.Call<AggiornamentoResponse> checkUpdateReq = cloudApiManager.apcitService.checkAppVersion(cloudApiManager.getBearerToken());
        // The progress indicator is shown before the request is queued, and UpdateCheckCallback
        // receives the result together with this activity.
        showProgress();
        checkUpdateReq.enqueue(new UpdateCheckCallback(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true without inflating anything leaves the options menu empty.
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding after super lets the inherited handler see each result, including code 112
        // from onCreate.
        forwardPermissionResult(requestCode,permissions,grantResults);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Clearing the bundle after super has written to it means nothing is restored on
        // recreation: onCreate and the fragments receive an empty bundle.
        outState.clear();
    }

    /**
     * Runs on a background thread and holds an implicit reference to this activity. It is started
     * both by unregisterPush and by a successful logout.
     */
    public class ClearSessionTask extends AsyncTask<String, Void, Void> {
        @Override
        public Void doInBackground(String... params) {

            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(MainActivity.this);

            // A stored FCMtoken that is not null is passed to hub.f first. Any exception there is
            // swallowed, so the preference cleanup below still runs.
            if (pref.contains("FCMtoken")) {
                String token = pref.getString("FCMtoken", null);

                if (token != null) {

                    k_2 hub = new k_2("YOUR_NOTIFICATION_HUB_NAME",
                            "Endpoint=sb://notification-namespace.example/;SharedAccessKeyName=DefaultListenSharedAccessSignature;SharedAccessKey=YOUR_SHARED_ACCESS_KEY",
                            MainActivity.this);

                    try {
                        hub.f(token);
                    } catch (Exception e) {
                    }
                }
            }

            // The three keys are removed in one edit. apply writes them to disk asynchronously, so
            // the task can return before the write has finished.
            SharedPreferences.Editor editor = pref.edit();
            try {
                editor.remove("FCMtoken");
                editor.remove("registrationID");
                editor.remove("UserIsStrongNew");
                editor.apply();
            } catch (Exception e) {

            }

            return null;
        }
    }

    /** Drawer items: profile, my requests and the CU certificates; the drawer closes after each. */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.nav_profilo) {
            startActivity(new Intent(this, AnagraficaUtenteActivity.class));
        } else if (id == R.id.nav_lemierichieste) {
            startActivity(new Intent(this, ElencoMieRichiesteActivity.class));
        } else if (id == R.id.nav_elenco_cu) {
            // as from the services screen: strong users see their certificates, others check a practice first
            startActivity(new Intent(this, authHelper.isUserStrongNew() ? ElencoCUActivity.class : ElencoCUIngressoActivity.class));
        }
        ((DrawerLayout) findViewById(R.id.drawer_layout)).closeDrawers();
        return true;
    }

    @Override
    public void unregisterPush() {
        // Runs the same cleanup as logout but leaves the account signed in.
        new ClearSessionTask().execute();
    }

    @Override
    public void logout() {
        Analytics.trackEvent("Click logout");
        // The progress indicator stays up until one of the two callbacks hides it.
        showProgress();
        authHelper.msalClient.removeAccount(authHelper.account, new IMultipleAccountPublicClientApplication.RemoveAccountCallback() {
            @Override
            public void onRemoved() {
                // The account and all three cached auth results are cleared before the session
                // cleanup and the switch to IngressoUtenteActivity. finish removes this screen, so
                // back does not return to it.
                authHelper.account = null;
                authHelper.authResult = null;
                authHelper.melbelorAuthResult = null;
                o_2.b(null);
                // Clears the App Center user id, so later analytics events are not tied to the
                // removed user.
                AppCenter.setUserId(null);
                new ClearSessionTask().execute();
                hideProgress();
                Intent intent = new Intent(MainActivity.this, IngressoUtenteActivity.class);
                startActivity(intent);
                finish();
            }

            @Override
            public void onError(MsalException exception) {
                // On failure the account is kept and the drawer is rebuilt for the current login
                // state.
                resetFragments();
                hideProgress();
            }
        });
    }

    public void updateMenuVisibility() {
            // Shows nav_lemierichieste and nav_elenco_cu only while logged in, and does nothing
            // when the drawer view is missing.
            NavigationView navigationView = findViewById(R.id.nav_view);
            if(navigationView != null) {
                boolean isLoggedIn = authHelper.isLoggedIn();
                navigationView.getMenu().findItem(R.id.nav_lemierichieste).setVisible(isLoggedIn);
                navigationView.getMenu().findItem(R.id.nav_elenco_cu).setVisible(isLoggedIn);
            }
    }

    @Override
    public void resetFragments() {
        // Applies the drawer state again after a login change. Any exception in the drawer updates
        // is swallowed, so super.resetFragments always runs.
        final NavigationView navigationView = findViewById(R.id.nav_view);
        try {
            updateMenuVisibility();


            if (authHelper.isLoggedIn()) {

                navigationView.findViewById(R.id.esci).setVisibility(View.VISIBLE);
                navigationView.findViewById(R.id.entra).setVisibility(View.GONE);
                navigationView.findViewById(R.id.esci).setOnClickListener(new MainClickListener(this));
                navigationView.getMenu().findItem(R.id.nav_profilo).setVisible(true);
                registerForPush();
            } else {
                navigationView.getHeaderView(0).findViewById(R.id.utente_nome_cognome_iniziali).setVisibility(View.GONE);
                navigationView.findViewById(R.id.esci).setVisibility(View.GONE);
                navigationView.findViewById(R.id.entra).setVisibility(View.VISIBLE);
                navigationView.findViewById(R.id.entra).setOnClickListener(new InvokeMainActivityClickListener(this));


            }
        } catch (Exception e) {

        }
        super.resetFragments();
    }


}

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
import android.view.Menu;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import b.t.n_2;
import b.t.y;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.microsoft.appcenter.analytics.Analytics;
import com.microsoft.identity.client.IAccount;
import com.microsoft.identity.client.IMultipleAccountPublicClientApplication;
import com.microsoft.identity.client.exception.MsalException;

import e.d.a.a.o_2;
import e.f.a.e.a.h.q;
import e.i.b.j_2;
import e.i.c.a.k_2;

import app.listeners.AppUpdateListener;
import app.listeners.BaseAuthActivity;
import app.listeners.CloseDrawerClickListener;
import app.listeners.InvokeMainActivityClickListener;
import app.core.common.LoginClickListener;
import app.core.common.LogoutClickListener;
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

/**
 * Hosts the drawer, the bottom navigation and the nav host fragment. It reacts to login state,
 * in-app update results, GOTO deep links and logout.
 */
public class MainActivity extends BaseAuthActivity implements NavigationView.a_2 {

    public static final int DEFAULT_FLAG = 0;
    public e.f.a.e.a.a.b_2 updateManager;
    public b.t.f0.a_2 appBarConfiguration;

    @Override
    public void onInit(Bundle savedInstanceState) {
        Toolbar toolbar = findViewById(R.id.toolbar);
        d().x(toolbar);

        e().t(false);
        DrawerLayout drawer = findViewById(R.id.drawer_layout);

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // Passing each menu ID as a set of Ids because each
        // menu should be considered as top level destinations.
        b.t.f0.a_2.b_2 configurationBuilder = new b.t.f0.a_2.b_2(R.id.navigation_home, R.id.navigation_chat, R.id.navigation_sedi);
        configurationBuilder.b = drawer;
        // The drawer is passed here so that j() can open it when the current destination is one of
        // the three top-level ids above.
        appBarConfiguration = new b.t.f0.a_2(configurationBuilder.a, drawer, null, null);

        // Nav Controller
        final NavController navController = y.a(this, R.id.nav_host_fragment);

        // Initialize Navigation
        BottomNavigationView bottomNav = findViewById(R.id.nav_view2);

        // Passing a null tint list keeps the icons' own colours instead of a single tint colour.
        bottomNav.setItemIconTintList(null);
        navigationView.setItemIconTintList(null);

        bottomNav.setOnNavigationItemSelectedListener(new b.t.f0.b_2(navController));

        // Keep the bottom navigation selection in sync with the current destination.
        final WeakReference<BottomNavigationView> weakReference = new WeakReference<BottomNavigationView>(bottomNav);
        // Only a weak reference to the bottom bar is passed to the listener, so the controller
        // does not keep the view alive.
        navController.b(new b.t.f0.c_2(weakReference, navController));

        navController.b(new NavDestinationListener(this));

        navigationView.c(0).findViewById(R.id.close_menu).setOnClickListener(new CloseDrawerClickListener(drawer));

        if (authHelper.isLoggedIn()) {

            navigationView.findViewById(R.id.esci).setVisibility(View.VISIBLE);
            navigationView.findViewById(R.id.entra).setVisibility(View.GONE);

            // Show the user's initials in the drawer header
            Map<String, ?> claims = authHelper.account.getClaims();
            // The defaults are overwritten by claims.get, which gives null for a missing claim. A
            // non-String claim throws ClassCastException, which is swallowed and keeps the
            // default.
            String nome = "nome";
            try {
                nome = (String) claims.get("given_name");
            } catch (Exception e) {

            }
            String cognome = "cognome";
            try {
                cognome = (String) claims.get("family_name");
            } catch (Exception e) {

            }
            String nome_cognome = "";

            // Takes the first letter of each name, so a given name starting with "A" and a family
            // name starting with "B" show "AB". A null or empty name throws here, and the initials
            // view keeps its layout text.
            try {
                nome_cognome += nome.substring(0, 1);
                nome_cognome += cognome.substring(0, 1);
                ((TextView)navigationView.c(0).findViewById(R.id.utente_nome_cognome_iniziali)).setText(nome_cognome);

            } catch (Exception e) {

            }

            navigationView.findViewById(R.id.esci).setOnClickListener(new LogoutClickListener(this));
            registerForPush();
            navigationView.getMenu().findItem(R.id.nav_profilo).setVisible(true);



        } else {
            navigationView.getMenu().findItem(R.id.nav_lemierichieste).setVisible(false);
            navigationView.findViewById(R.id.esci).setVisibility(View.GONE);
            navigationView.findViewById(R.id.entra).setVisibility(View.VISIBLE);
            navigationView.c(0).findViewById(R.id.utente_nome_cognome_iniziali).setVisibility(View.GONE);
            navigationView.c(0).findViewById(R.id.profileIcon).setVisibility(View.VISIBLE);

            navigationView.findViewById(R.id.entra).setOnClickListener(new LoginClickListener(this));

        }

    }


    @Override
    public void onReady() {
        IAccount account = authHelper.account;
        // This is a reference comparison, so the user-type check runs once for each account
        // object, not on every onReady.
        if (account != null && account != authHelper.checkedAccount) {
            authHelper.portalService.checkUserType(authHelper.getBearerToken()).z(new PortalChecksCallback(this));
        }
    }

    /**
     * If the current destination or any destination up its chain is top-level, this opens the
     * drawer. Otherwise it lets the controller navigate up, and falls back to super.j() only when
     * neither handled it.
     */
    @Override
    public boolean j() {
        NavController navController = y.a(this, R.id.nav_host_fragment);
        b.t.f0.a_2 configuration = this.appBarConfiguration;
        b.l.b.e_2 openableLayout = configuration.b;
        n_2 destination = navController.f();
        Set<Integer> topLevelDestinations = configuration.a;

        // Walk up the graph to find out whether the current destination is a top-level one
        boolean isTopLevel = false;
        if (openableLayout != null && destination != null) {
            // The walk follows e_4 until null and stops at the first destination found in the
            // top-level set.
            for (n_2 current = destination; current != null; current = current.e_4) {
                if (topLevelDestinations.contains(current.y)) {
                    isTopLevel = true;
                    break;
                }
            }
        }

        boolean handled;
        if (isTopLevel) {
            DrawerLayout drawer = (DrawerLayout) openableLayout;
            View drawerView = drawer.d(Gravity.START);
            if (drawerView == null) {
                // The layout must contain a drawer view with START gravity, because the top-level
                // branch cannot work without one.
                throw new IllegalArgumentException("No drawer view found with gravity " + DrawerLayout.i(Gravity.START));
            }
            drawer.o(drawerView, true);
            handled = true;
        } else {
            handled = navController.l();
        }
        return handled || super.j();
    }

    private static final int RC_APP_UPDATE = 124;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled and successful updates only show a toast. Any other result code fetches the
        // update info again and hands it to AppUpdateListener.
        if (requestCode == RC_APP_UPDATE) {
            if (resultCode == RESULT_CANCELED) {
                Toast.makeText(getApplicationContext(), "Update canceled by user! Result Code: " + resultCode, Toast.LENGTH_LONG).show();
            } else if (resultCode != RESULT_OK) {
                Toast.makeText(getApplicationContext(), "Update Failed! Result Code: " + resultCode, Toast.LENGTH_LONG).show();
                q appUpdateInfoTask = updateManager.a();
                appUpdateInfoTask.a(e.f.a.e.a.h.d_2.a, new AppUpdateListener(this));
            } else {
                Toast.makeText(getApplicationContext(), "Update success! Result Code: " + resultCode, Toast.LENGTH_LONG).show();
            }
        }


        // Request 9001 is not handled here. It is forwarded to every ActivityLauncher fragment
        // currently in the nav host, and nothing happens when none is attached.
        if (requestCode == 9001) {
            NavHostFragment navHostFragment = ((NavHostFragment) getSupportFragmentManager().H(R.id.nav_host_fragment));
            if (navHostFragment != null) {
                if (navHostFragment.getChildFragmentManager().L() != null && !navHostFragment.getChildFragmentManager().L().isEmpty()) {
                    List<Fragment> frags = navHostFragment.getChildFragmentManager().L();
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
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer != null) {
            final View navigationMenu = drawer.d(Gravity.START);
            // An open drawer takes the back press and only closes. Back navigation happens only
            // when the drawer is already closed.
            if (navigationMenu != null && drawer.l(navigationMenu)) {
                drawer.c(false);
                return;
            }
        }

        super.onBackPressed();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The notification permission exists only from API 33. Its result comes back with request
        // code 112 through onRequestPermissionsResult.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !shouldShowRequestPermissionRationale("112")
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            b.j.b.b_2.b(this, new String[]{Manifest.permission.POST_NOTIFICATIONS},
                    112);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        String goTo;

        if(intent != null && intent.getExtras() != null)
            goTo = intent.getExtras().getString("GOTO");
        else
            goTo = null;

        // A switch on a null String throws NullPointerException, so a missing GOTO extra must be
        // filtered out first. Unknown values fall through and are ignored.
        if(goTo != null )
            switch (goTo) {
                case "DALDETEC_HOME" :
                    e.l.a.c_2.y1("Caricamento pagina", "pagina", MainActivity.class.getName());
                    y.a(this, R.id.nav_host_fragment).i(R.id.navigation_home, null, null);
                    break;
                case "DALDETEC_RISPONDE" : startActivity(new Intent(this, DaldetecRispondeActivity.class)); break;
                case "melbelor" : startActivity(new Intent(this, MelbelorDigitaleActivity.class)); break;
            }
    }

    @Override
    public void onStart() {
        super.onStart();
        Context c = getApplicationContext();

        // Create the shared update component once, then get the update manager from it
        e.f.a.e.a.a.d_2 updateComponent;
        // The lock on the shared class makes sure only one update component is ever created per
        // process, even if several callers race. Later onStart calls reuse it.
        synchronized (e.f.a.d.a_2.class) {
            if (e.f.a.d.a_2.a == null) {
                Context appContext = c.getApplicationContext();
                // The application context is used so the static component does not hold on to this
                // activity.
                e.f.a.e.a.a.i_2 updateModule = new e.f.a.e.a.a.i_2(appContext != null ? appContext : c);
                e.f.a.d.a_2.c2(updateModule, e.f.a.e.a.a.i_2.class);
                e.f.a.d.a_2.a = new e.f.a.e.a.a.d_2(updateModule);
            }
            updateComponent = e.f.a.d.a_2.a;
        }
        updateManager = (e.f.a.e.a.a.b_2) updateComponent.f.a();

        // This runs on every onStart, so the update check is requested each time the activity
        // becomes visible again.
        CloudApiManager cloudApiManager = CloudApiManager.getInstance(this);
        o.d_2<AggiornamentoResponse> checkUpdateReq = cloudApiManager.apcitService.getAggiornamento(cloudApiManager.getBearerToken());
        showProgress();
        checkUpdateReq.z(new UpdateCheckCallback(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        forwardPermissionResult(requestCode,permissions,grantResults);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Everything the superclass saved is discarded, so a recreated activity gets an empty
        // bundle back.
        outState.clear();
    }

    /**
     * Runs in the background because it reads preferences and calls the hub. If a stored token
     * exists, the task first passes it to hub.f. Failures there are swallowed, and the three
     * session keys are removed either way.
     */
    public class ClearSessionTask extends AsyncTask<String, Void, Void> {
        @Override
        public Void doInBackground(String... params) {

            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(MainActivity.this);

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

    @Override
    public void unregisterPush() {
        new ClearSessionTask().execute();
    }

    @Override
    public void logout() {
        Analytics.w("Click logout");
        showProgress();
        // Only onRemoved clears the account and session, opens IngressoUtenteActivity and finishes
        // this activity. onError leaves the account in place and refreshes the drawer.
        authHelper.publicClientApplication.removeAccount(authHelper.account, new IMultipleAccountPublicClientApplication.RemoveAccountCallback() {
            @Override
            public void onRemoved() {
                authHelper.account = null;
                o_2.b(null);
                j_2.f(null);
                new ClearSessionTask().execute();
                hideProgress();
                Intent intent = new Intent(MainActivity.this, IngressoUtenteActivity.class);
                startActivity(intent);
                finish();
            }

            @Override
            public void onError(MsalException exception) {
                resetFragments();
                hideProgress();
            }
        });
    }

    /**
     * Both entries follow the login state. The null check covers a layout without nav_view.
     */
    public void updateMenuVisibility() {
            NavigationView navigationView = findViewById(R.id.nav_view);
            if(navigationView != null) {
                boolean isLoggedIn = authHelper.isLoggedIn();
                navigationView.getMenu().findItem(R.id.nav_lemierichieste).setVisible(isLoggedIn);
                navigationView.getMenu().findItem(R.id.nav_elenco_cu).setVisible(isLoggedIn);
            }
    }

    @Override
    public void resetFragments() {
        final NavigationView navigationView = findViewById(R.id.nav_view);
        // Exceptions are swallowed so that super.resetFragments() always runs, even if a drawer
        // view is missing.
        try {
            updateMenuVisibility();


            if (authHelper.isLoggedIn()) {

                navigationView.findViewById(R.id.esci).setVisibility(View.VISIBLE);
                navigationView.findViewById(R.id.entra).setVisibility(View.GONE);
                navigationView.findViewById(R.id.esci).setOnClickListener(new MainClickListener(this));
                navigationView.getMenu().findItem(R.id.nav_profilo).setVisible(true);
                registerForPush();
            } else {
                navigationView.c(0).findViewById(R.id.utente_nome_cognome_iniziali).setVisibility(View.GONE);
                navigationView.findViewById(R.id.esci).setVisibility(View.GONE);
                navigationView.findViewById(R.id.entra).setVisibility(View.VISIBLE);
                navigationView.findViewById(R.id.entra).setOnClickListener(new InvokeMainActivityClickListener(this));


            }
        } catch (Exception e) {

        }
        super.resetFragments();
    }


}

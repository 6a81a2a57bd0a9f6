/*
 * Application entry point that starts a monitoring agent, then the app's API manager and App
 * Center analytics and crash reporting. onCreate first checks the beacon URL with a regular
 * expression and builds an agent configuration from it and the builder's fields; an invalid URL
 * yields no configuration. It then attempts the agent start once per process, preferring a
 * configuration already held in e.d.a.a.b_2.e_4.l. When flags allow, it also registers lifecycle
 * tracking for a startup action. Only after that does it call super.onCreate and start the other
 * services.
 */
package it.daldetec.inailapp;

import android.app.Application;
import android.content.res.Configuration;
import android.os.Build;

import app.network.api.CloudApiManager;

import com.microsoft.appcenter.analytics.Analytics;
import com.microsoft.appcenter.crashes.Crashes;

import e.d.a.a.d0.b_2;
import e.d.a.a.d0.e_2;
import e.d.a.a.d0.f_2;
import e.d.a.a.i_2;
import e.d.a.a.m0.c_2;
import e.d.a.a.n_2;
import e.d.a.a.o_2;
import e.d.a.a.s;
import e.d.a.a.y;
import agent.okhttp.state.a_2;
import app.tracking.action.d_2;
import e.d.a.f.h_2;
import com.microsoft.appcenter.AppCenter;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AppSubClass extends Application {

    @Override
    public void onCreate() {
        String callbackTag = a_2.a;
        e_2 configBuilder = new e_2("YOUR_DYNATRACE_APP_ID",
                "https://beacon.example:443/mbeacon/YOUR_ENVIRONMENT_ID");
        // validate the beacon URL and strip a trailing slash from its path
        Matcher matcher = Pattern.compile("^(https?://)?([^\\s/$.?#](?::?[^\\s?]*\\@)?[^\\s/:?]*(?::[\\d]+)?)(?:/|$)([^\\s?]*)")
                .matcher("https://beacon.example:443/mbeacon/YOUR_ENVIRONMENT_ID");
        matcher.find();
        String beaconUrl;
        if (matcher.matches()) {
            String scheme = matcher.group(1);
            String host = matcher.group(2);
            String path = matcher.group(3);
            if (host != null && !host.isEmpty() && (path != null && !path.isEmpty())) {
                StringBuilder builder = new StringBuilder();
                builder.append(scheme == null ? "https://" : scheme);
                builder.append(host);
                if (!path.isEmpty()) {
                    builder.append("/");
                    if (path.endsWith("/")) {
                        builder.append(path, 0, path.length() - 1);
                    } else {
                        builder.append(path);
                    }
                }
                beaconUrl = builder.toString();
            } else {
                beaconUrl = null;
            }
        } else {
            beaconUrl = null;
        }
        b_2 config;
        if (beaconUrl == null) {
            // The invalid-URL messages are logged only when the builder's k flag is set; either
            // way config becomes null.
            if (configBuilder.k) {
                String builderTag = e_2.a;
                c_2.n(builderTag,
                        new StringBuilder().append("invalid value for the beacon url \"")
                        .append("https://beacon.example:443/mbeacon/YOUR_ENVIRONMENT_ID")
                        .append("\"").toString());
                c_2.n(builderTag, "discard invalid configuration");
            }
            config = null;
        } else {
            String appId = c_2.i("YOUR_DYNATRACE_APP_ID", 250);
            String encodedAppId = c_2.k(appId).replaceAll("_", "%5F");
            // PLAIN is replaced by JETPACK_COMPOSE; any other value is passed through unchanged.
            f_2 flavor = configBuilder.u == f_2.PLAIN && 1 != 0 ? f_2.JETPACK_COMPOSE : configBuilder.u;
            config = new b_2(appId, encodedAppId, beaconUrl, configBuilder.b, configBuilder.e_4, null, null, configBuilder.o,
                    configBuilder.p, configBuilder.q, false, configBuilder.r, configBuilder.n, configBuilder.f, configBuilder.s_2,
                    configBuilder.g, configBuilder.h, configBuilder.i, configBuilder.j, configBuilder.k, configBuilder.t, null,
                    configBuilder.l, configBuilder.m, flavor, null, configBuilder.v, null);
        }
        String agentTag = e.d.a.b.b_2.a;
        Application applicationContext = (Application) getApplicationContext();
        // start the monitoring agent only once per process
        agentStart: {
            // getAndSet returns the previous value, so only the first call in the process enters.
            // Later calls skip the whole block even if that first call found no configuration.
            if (!e.d.a.b.b_2.b.getAndSet(true)) {
                // A configuration already held by e.d.a.a.b_2.e_4 overrides the one built above.
                // When neither exists, agent start-up is skipped.
                b_2 savedConfig = e.d.a.a.b_2.e_4.l;
                if (savedConfig != null) {
                    config = savedConfig;
                } else if (config == null) {
                    break agentStart;
                }
                // config.q turns on the static s.a flag, which gates several of the log calls
                // below.
                if (config.q) {
                    s.a = true;
                }
                // The chosen configuration is published in the static field e.d.a.b.b_2.c, which
                // the remaining steps read.
                e.d.a.b.b_2.c = config;
                if (!config.r && s.a) {
                    c_2.l(e.d.a.b.b_2.a, new StringBuilder().append("Runtime properties: ").append(e.d.a.b.b_2.c).toString());
                }
                // When c_2.c() is true, nothing further starts in this process: neither the
                // starter path nor the core setup.
                if (c_2.c()) {
                    if (s.a) {
                        c_2.l(e.d.a.b.b_2.a, "Isolated service detected. Monitoring deactivated for this process");
                    }
                } else {
                    b_2 activeConfig = e.d.a.b.b_2.c;
                    // The starter path runs only when the r flag is set; the core setup after it
                    // runs either way.
                    if (activeConfig.r) {
                        String starterTag = o_2.a;
                        if (applicationContext != null) {
                            if (c_2.c()) {
                                if (activeConfig.q) {
                                    c_2.l(o_2.a, "Isolated service detected. Monitoring deactivated for this process");
                                }
                            } else {
                                String processName;
                                // Application.getProcessName exists from API 28. Earlier releases
                                // use reflection on ActivityThread, and any reflection failure
                                // leaves the name null, which still allows the start.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                                    processName = Application.getProcessName();
                                } else {
                                    processName = null;
                                    try {
                                        processName = (String) Class.forName("android.app.ActivityThread")
                                                .getMethod("currentProcessName").invoke(null);
                                    } catch (Exception ignored) {}
                                }
                                // A process whose name contains the replay-service suffix tested
                                // here is excluded from the start.
                                if (processName == null ? true : !processName.contains(":dynatrace_replay_service")) {
                                    Object startLock;
                                    startLock = o_2.b;
                                    // The lock and the o_2.c flag keep concurrent callers from
                                    // both starting the agent. The flag is set only after i_2.k
                                    // returns without throwing, so a failure leaves it false.
                                    synchronized (startLock) {
                                        if (!o_2.c.get()) {
                                            try {
                                                i_2.k(applicationContext, null, activeConfig);
                                                o_2.c.set(true);
                                            } catch (Exception ex) {
                                                if (s.a) {
                                                    c_2.m(o_2.a, "unable to start agent", ex);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    e.d.a.a.b_2 core = e.d.a.a.b_2.e_4;
                    // core.b is called only while core.k is null, so an already completed setup is
                    // not repeated.
                    if (core.k == null) {
                        core.b(e.d.a.b.b_2.c, applicationContext);
                    }
                    // When the i flag is set and a tracker exists, a startup action is created and
                    // stored as tracker state before the activity lifecycle callbacks are
                    // registered.
                    if (e.d.a.b.b_2.c.i) {
                        e.d.a.d.f.e_2 lifecycleHolder = i_2.c;
                        y mode = y.b;
                        if (lifecycleHolder.b != null) {
                            e.d.a.a.k0.b_2 sequenceBuilder = new e.d.a.a.k0.b_2(mode);
                            e.d.a.a.k0.a_2 firstEntry = sequenceBuilder.a();
                            e.d.a.a.k0.a_2 secondEntry = sequenceBuilder.a();
                            String label = e.d.a.a.b_2.c;
                            // A missing or empty label is replaced by the literal text "null".
                            if (label == null || label.isEmpty()) {
                                label = "null";
                            }
                            d_2 tracker = lifecycleHolder.b;
                            e.d.a.f.c_2 actionFactory = tracker.c;
                            n_2 segment;
                            e.d.a.f.e_2 action = new e.d.a.f.e_2(segment = h_2.a(actionFactory.a.a(label), firstEntry));
                            segment.B(5000);
                            e.d.a.f.d_2 startupAction = new e.d.a.f.d_2(label, action, tracker);
                            startupAction.w.a.k(startupAction);
                            i_2.j.a(startupAction);
                            e.d.a.d.f.b_2.b_3 state = new e.d.a.d.f.b_2.b_3();
                            state.a = label;
                            state.b = secondEntry;
                            state.d = action;
                            state.e = startupAction;
                            tracker.h = state;
                            tracker.g.registerActivityLifecycleCallbacks(tracker.f);
                        }
                    }
                }
            }
        }
        // super.onCreate runs only after the agent start-up attempt, so the agent is handled
        // before the API manager and App Center start.
        super.onCreate();
        CloudApiManager.getInstance(this);
        AppCenter.start(this, "YOUR_APPCENTER_APP_SECRET", Analytics.class, Crashes.class);
    }

    /**
     * onTerminate, onLowMemory and onConfigurationChanged only delegate to Application.
     */
    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
}

// Part of the monitoring-agent stand-in (the Dynatrace agent is not served): records events in memory, sends nothing; stands in for the activity lifecycle tracker.
package app.tracking.action;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import app.tracking.ActivityEventDispatcher;
import app.tracking.activity.ActivityIdentityFactory;
import app.tracking.activity.ActivityLifecycleTracker;
import app.tracking.activity.LegacyActivityLifecycleTracker;

public class d_2 {
    public final Application g;
    public final e.d.a.f.c_2 c = new e.d.a.f.c_2();
    public final e.d.a.a.i_2.Actions a = e.d.a.a.i_2.j;
    /** Records activity lifecycle events through the project's own trackers. */
    public final Application.ActivityLifecycleCallbacks f;
    /** The app start state. */
    public e.d.a.d.f.b_2.b_3 h;

    public d_2(Application application) {
        g = application;
        ActivityEventDispatcher dispatcher = new ActivityEventDispatcher();
        ActivityIdentityFactory<Activity> identities = new ActivityIdentityFactory<>();
        f = Build.VERSION.SDK_INT >= 29
                ? new ActivityLifecycleTracker(dispatcher, identities)
                : new LegacyActivityLifecycleTracker(dispatcher, identities);
    }
}

// Part of the monitoring-agent stand-in (the Dynatrace agent is not served): records events in memory, sends nothing; stands in for the agent starter.
package e.d.a.a;

import android.app.Application;

public class i_2 {
    public static final e.d.a.d.f.e_2 c = new e.d.a.d.f.e_2();
    public static final Actions j = new Actions();

    /** Starts the agent: records the start and makes the activity lifecycle tracker. */
    public static void k(Application application, Object activity, e.d.a.a.d0.b_2 config) {
        o_2.events.add("agent started");
        c.b = new app.tracking.action.d_2(application);
    }

    /** Takes the actions that are opened. */
    public static class Actions {
        public void a(e.d.a.f.d_2 action) {
            o_2.events.add("action " + action.name);
        }

        public void k(e.d.a.f.d_2 action) {
        }
    }
}

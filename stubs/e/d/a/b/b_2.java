// Part of the monitoring-agent stand-in (the Dynatrace agent is not served): records events in memory, sends nothing; stands in for the agent's listener-exit callbacks and start state.
package e.d.a.b;

import java.util.concurrent.atomic.AtomicBoolean;

public class b_2 {
    public static final String a = "dtxCallback";
    /** Set by the first start attempt in this process. */
    public static final AtomicBoolean b = new AtomicBoolean(false);
    /** The configuration in use. */
    public static e.d.a.a.d0.b_2 c;

    /** Listener exit. */
    public static void f(c_2 type) {
        agent.okhttp.state.EventTracer.exit(type);
    }

    public enum c_2 {
        Clicked, ItemClicked
    }
}

// Part of the monitoring-agent stand-in (the Dynatrace agent is not served): records events in memory, sends nothing; stands in for the agent's listener-exit callbacks and start state.
package e.d.a.b;

import e.d.a.a.o_2;
import java.util.concurrent.atomic.AtomicBoolean;

public class b_2 {
    public static final String a = "dtxCallback";
    /** Set by the first start attempt in this process. */
    public static final AtomicBoolean b = new AtomicBoolean(false);
    /** The configuration in use. */
    public static e.d.a.a.d0.b_2 c;

    /** Listener exit. */
    public static void f(c_2 type) {
        o_2.events.add("end " + type);
    }

    public enum c_2 {
        Clicked, ItemClicked
    }
}

// Part of the monitoring-agent stand-in (the Dynatrace agent is not served): records events in memory, sends nothing; stands in for the agent's main class (Dynatrace).
package e.d.a.a;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class o_2 {
    public static final String a = "dtxDynatrace";
    /** Start lock. */
    public static final Object b = new Object();
    /** Set once the agent has started in this process. */
    public static final AtomicBoolean c = new AtomicBoolean(false);

    /** Every event the stand-in is given, in order. */
    public static final List<String> events = Collections.synchronizedList(new ArrayList<String>());
    /** The identified user; null after sign-out. */
    public static volatile String user;

    /** identifyUser. */
    public static void b(String userId) {
        user = userId;
        events.add("identifyUser " + userId);
    }
}

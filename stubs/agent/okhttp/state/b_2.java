// Part of the monitoring-agent stand-in (the Dynatrace agent is not served): records events in memory, sends nothing; stands in for the agent's listener-exit callbacks (same role as e.d.a.b.b_2).
package agent.okhttp.state;

public class b_2 {
    /** Listener exit. */
    public static void f(c_2 type) {
        EventTracer.exit(type);
    }

    public enum c_2 {
        Clicked, ItemClicked, OptionsItemSelected
    }
}

// Part of the monitoring-agent stand-in (the Dynatrace agent is not served): records events in memory, sends nothing; stands in for the holder of the activity lifecycle tracker.
package e.d.a.d.f;

public class e_2 {
    /** The tracker; null until the agent starts. */
    public app.tracking.action.d_2 b;
}

// Part of the monitoring-agent stand-in (the Dynatrace agent is not served): records events in memory, sends nothing; stands in for the app start action.
package e.d.a.f;

public class d_2 {
    public final String name;
    /** The tracker the action belongs to. */
    public final app.tracking.action.d_2 w;

    public d_2(String name, e_2 action, app.tracking.action.d_2 tracker) {
        this.name = name;
        this.w = tracker;
    }
}

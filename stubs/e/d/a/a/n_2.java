// Part of the monitoring-agent stand-in (the Dynatrace agent is not served): records events in memory, sends nothing; stands in for a measured segment.
package e.d.a.a;

public class n_2 {
    public void B(int timeoutMillis) {
    }
}

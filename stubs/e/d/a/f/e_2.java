// Part of the monitoring-agent stand-in (the Dynatrace agent is not served): records events in memory, sends nothing; stands in for an action wrapper.
package e.d.a.f;

import e.d.a.a.n_2;

public class e_2 {
    public e_2(n_2 segment) {
    }
}

// Part of the monitoring-agent stand-in (the Dynatrace agent is not served): records events in memory, sends nothing; stands in for the segment factory.
package e.d.a.f;

import e.d.a.a.k0.a_2;
import e.d.a.a.n_2;

public class h_2 {
    public static n_2 a(String name, a_2 entry) {
        return new n_2();
    }
}

// Part of the monitoring-agent stand-in (the Dynatrace agent is not served): records events in memory, sends nothing; stands in for the sequence builder.
package e.d.a.a.k0;

import e.d.a.a.y;

public class b_2 {
    public b_2(y mode) {
    }

    public a_2 a() {
        return new a_2();
    }
}

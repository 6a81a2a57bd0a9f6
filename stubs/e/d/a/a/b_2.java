// Part of the monitoring-agent stand-in (the Dynatrace agent is not served): records events in memory, sends nothing; stands in for the agent core.
package e.d.a.a;

import android.content.Context;

public class b_2 {
    public static final b_2 e_4 = new b_2();
    /** Label of the app start action; null here. */
    public static String c;

    /** A configuration held before startup; none here. */
    public e.d.a.a.d0.b_2 l;
    /** The context given at start. */
    public Context k;

    public void b(e.d.a.a.d0.b_2 config, Context context) {
        k = context;
    }
}

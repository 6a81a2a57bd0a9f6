// Part of the monitoring-agent stand-in (the Dynatrace agent is not served): records events in memory, sends nothing; stands in for the agent's listener-enter callbacks (same role as agent.okhttp.state.a_2, which records them).
package e.d.a.b;

import android.view.MenuItem;
import android.view.View;

public class a_2 {
    /** onClick enter. */
    public static void e(View view) {
        agent.okhttp.state.a_2.e(view);
    }

    /** onItemClick enter. */
    public static void f(View view) {
        agent.okhttp.state.a_2.f(view);
    }

    /** onOptionsItemSelected enter. */
    public static void h(MenuItem item) {
        agent.okhttp.state.a_2.h(item);
    }
}

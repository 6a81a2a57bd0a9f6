// Part of the monitoring-agent stand-in (the Dynatrace agent is not served): records events in memory, sends nothing; stands in for the agent's listener-enter callbacks.
package e.d.a.b;

import android.view.MenuItem;
import android.view.View;
import e.d.a.a.o_2;

public class a_2 {
    /** onClick enter. */
    public static void e(View view) {
        o_2.events.add("click " + (view == null ? -1 : view.getId()));
    }

    /** onItemClick enter. */
    public static void f(View view) {
        o_2.events.add("itemClick " + (view == null ? -1 : view.getId()));
    }

    /** onOptionsItemSelected enter. */
    public static void h(MenuItem item) {
        o_2.events.add("optionsItem " + (item == null ? -1 : item.getItemId()));
    }
}

// Part of the monitoring-agent stand-in (the Dynatrace agent is not served): records events in memory, sends nothing; stands in for the agent's listener-enter callbacks (same role as e.d.a.b.a_2).
package agent.okhttp.state;

import android.view.MenuItem;
import android.view.View;
import e.d.a.a.o_2;
import java.net.URLConnection;

public class a_2 {
    public static final String a = "dtxCallback";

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

    /** URLConnection about to connect. */
    public static void i(URLConnection connection) {
        o_2.events.add("request " + (connection == null ? null : connection.getURL()));
    }
}

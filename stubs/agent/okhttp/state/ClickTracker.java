// Part of the monitoring-agent stand-in (the Dynatrace agent is not served): records events in memory, sends nothing; stands in for the listener-enter callbacks under their readable names.
package agent.okhttp.state;

import android.view.MenuItem;
import android.view.View;

public class ClickTracker {
    public static void enter(View view) {
        a_2.e(view);
    }

    public static void onClickEnter(View view) {
        a_2.e(view);
    }

    public static void track(View view) {
        a_2.e(view);
    }

    public static void trackClick(View view) {
        a_2.e(view);
    }

    public static void trackMenuItem(MenuItem item) {
        a_2.h(item);
    }

    public static void trackOptionsItem(MenuItem item) {
        a_2.h(item);
    }
}

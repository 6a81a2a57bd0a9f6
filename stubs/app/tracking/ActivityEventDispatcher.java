// Part of the monitoring-agent stand-in (the Dynatrace agent is not served): records events in memory, sends nothing; stands in for the receiver of activity lifecycle transitions.
package app.tracking;

import app.tracking.activity.ComponentIdentity;
import app.tracking.lifecycle.ActivityEvent;
import e.d.a.a.o_2;

public class ActivityEventDispatcher {
    public void onTransitionStart(ComponentIdentity identity, ActivityEvent event) {
        o_2.events.add(event + " " + identity.componentName);
    }

    public void onTransitionEnd(ComponentIdentity identity) {
        o_2.events.add("END " + identity.componentName);
    }
}

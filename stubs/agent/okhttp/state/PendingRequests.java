// Part of the monitoring-agent stand-in (the Dynatrace agent is not served): records events in memory, sends nothing; stands in for the table of requests being tracked.
package agent.okhttp.state;

import java.util.HashMap;
import java.util.Map;
import okhttp3.Request;

public class PendingRequests {
    public static final String LOG_TAG = "dtxPendingRequests";
    public static final Map<Request, RequestTracker> trackers = new HashMap<>();
}

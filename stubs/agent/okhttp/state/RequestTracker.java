// Part of the monitoring-agent stand-in (the Dynatrace agent is not served): records events in memory, sends nothing; stands in for the tracker of one web request.
package agent.okhttp.state;

import agent.core.AgentCore;
import agent.core.TraceContext;
import e.d.a.a.o_2;

public class RequestTracker {
    public OkRequestState requestState;
    public TraceContext context;
    public boolean finished;

    public RequestTracker(AgentCore core, TraceContext parent) {
    }

    public void handleEvent(OkRequestState event) {
        o_2.events.add("request " + event.action + " " + event.getUrl());
    }

    public void complete(OkRequestState event) {
        o_2.events.add("request done " + event.getUrl());
    }
}

// Part of the monitoring-agent stand-in (the Dynatrace agent is not served): records events in memory, sends nothing; stands in for the trace context factory.
package agent.tracing;

import agent.core.TraceContext;

public class TraceContextFactory {
    public static TraceContext create() {
        return new TraceContext();
    }
}

// Part of the monitoring-agent stand-in (the Dynatrace agent is not served): records events in memory, sends nothing; stands in for a trace context.
package agent.core;

public class TraceContext {
    public TraceContext parent;
}

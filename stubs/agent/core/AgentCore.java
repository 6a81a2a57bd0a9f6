// Part of the monitoring-agent stand-in (the Dynatrace agent is not served): records events in memory, sends nothing; stands in for the agent core seen by the web request callbacks.
package agent.core;

public class AgentCore {
    /** None here. */
    public static AgentCore instance;

    public TraceContext getCurrentContext() {
        return null;
    }
}

// Part of the monitoring-agent stand-in (the Dynatrace agent is not served): records events in memory, sends nothing; stands in for the agent state.
package agent.core;

public class AgentState {
    /** Active once the agent has started. */
    public static boolean isActive() {
        return e.d.a.a.o_2.c.get();
    }
}

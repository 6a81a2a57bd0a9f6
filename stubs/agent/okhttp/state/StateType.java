// Part of the monitoring-agent stand-in (the Dynatrace agent is not served): records events in memory, sends nothing; stands in for the request event kinds.
package agent.okhttp.state;

public enum StateType {
    PRE_EXEC
}

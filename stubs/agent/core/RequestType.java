// Part of the monitoring-agent stand-in (the Dynatrace agent is not served): records events in memory, sends nothing; stands in for the kinds of monitored requests.
package agent.core;

public enum RequestType {
    WEB_REQUEST
}

// Part of the monitoring-agent stand-in (the Dynatrace agent is not served): records events in memory, sends nothing; stands in for a point in time of an action.
package app.core.metrics;

public class ActionPoint {
}

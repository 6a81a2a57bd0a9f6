// Part of the monitoring-agent stand-in (the Dynatrace agent is not served): records events in memory, sends nothing; stands in for a tracked action.
package app.tracking.listener;

public class TrackedAction {
}

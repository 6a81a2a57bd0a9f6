// Part of the monitoring-agent stand-in (the Dynatrace agent is not served): records events in memory, sends nothing; stands in for the activity lifecycle phases.
package app.tracking.lifecycle;

public enum ActivityEvent {
    ON_CREATE, ON_START, ON_RESUME
}

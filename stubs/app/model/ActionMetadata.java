// Part of the monitoring-agent stand-in (the Dynatrace agent is not served): records events in memory, sends nothing; stands in for action metadata.
package app.model;

public class ActionMetadata {
}

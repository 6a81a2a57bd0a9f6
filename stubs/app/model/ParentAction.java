// Part of the monitoring-agent stand-in (the Dynatrace agent is not served): records events in memory, sends nothing; stands in for a parent action.
package app.model;

public class ParentAction {
}

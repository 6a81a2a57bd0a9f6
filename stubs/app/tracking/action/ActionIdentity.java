// Part of the monitoring-agent stand-in (the Dynatrace agent is not served): records events in memory, sends nothing; stands in for an action's identity.
package app.tracking.action;

public class ActionIdentity {
}

// Part of the monitoring-agent stand-in (the Dynatrace agent is not served): records events in memory, sends nothing; stands in for the object a request state belongs to.
package agent.okhttp.state;

public class Tracer {
}

// Part of the monitoring-agent stand-in (the Dynatrace agent is not served): records events in memory, sends nothing; stands in for a sequence entry.
package e.d.a.a.k0;

public class a_2 {
}

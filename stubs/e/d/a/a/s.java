// Part of the monitoring-agent stand-in (the Dynatrace agent is not served): records events in memory, sends nothing; stands in for the agent's debug flag.
package e.d.a.a;

public class s {
    public static boolean a;
}

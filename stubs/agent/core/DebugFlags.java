// Part of the monitoring-agent stand-in (the Dynatrace agent is not served): records events in memory, sends nothing; stands in for the agent debug flag.
package agent.core;

public class DebugFlags {
    public static boolean DEBUG = false;
}

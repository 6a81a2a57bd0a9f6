// Part of the monitoring-agent stand-in (the Dynatrace agent is not served): records events in memory, sends nothing; stands in for the agent flavor.
package e.d.a.a.d0;

public enum f_2 {
    PLAIN, JETPACK_COMPOSE
}

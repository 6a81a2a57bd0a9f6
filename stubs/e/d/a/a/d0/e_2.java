// Part of the monitoring-agent stand-in (the Dynatrace agent is not served): records events in memory, sends nothing; stands in for the configuration builder.
package e.d.a.a.d0;

public class e_2 {
    public static final String a = "dtxConfigurationBuilder";

    public boolean b, e_4, f, g, h, j, l, m, n, o, p, q, s_2, t, v;
    /** Debug logging. */
    public boolean k;
    /** Start the agent. */
    public boolean r = true;
    /** Monitor activity lifecycle. */
    public boolean i = true;
    public f_2 u = f_2.PLAIN;

    public e_2(String appId, String beaconUrl) {
    }
}

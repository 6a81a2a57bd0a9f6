// Part of the monitoring-agent stand-in (the Dynatrace agent is not served): records events in memory, sends nothing; stands in for the agent configuration.
package e.d.a.a.d0;

public class b_2 {
    /** Debug logging. */
    public final boolean q;
    /** Start the agent. */
    public final boolean r;
    /** Monitor activity lifecycle. */
    public final boolean i;

    public b_2(String appId, String encodedAppId, String beaconUrl, boolean p4, boolean p5, Object p6, Object p7,
            boolean p8, boolean p9, boolean p10, boolean p11, boolean start, boolean p13, boolean p14, boolean p15,
            boolean p16, boolean p17, boolean lifecycle, boolean p19, boolean debug, boolean p21, Object p22,
            boolean p23, boolean p24, f_2 flavor, Object p26, boolean p27, Object p28) {
        this.q = debug;
        this.r = start;
        this.i = lifecycle;
    }
}

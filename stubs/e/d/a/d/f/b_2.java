// Part of the monitoring-agent stand-in (the Dynatrace agent is not served): records events in memory, sends nothing; stands in for the app start state holder.
package e.d.a.d.f;

public class b_2 {
    public static class b_3 {
        public String a;
        public e.d.a.a.k0.a_2 b;
        public e.d.a.f.e_2 d;
        public e.d.a.f.d_2 e;
    }
}

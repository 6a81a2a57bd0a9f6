// Part of the monitoring-agent stand-in (the Dynatrace agent is not served): records events in memory, sends nothing; stands in for the action factory.
package e.d.a.f;

public class c_2 {
    public final Names a = new Names();

    /** Gives the name an action is recorded under. */
    public static class Names {
        public String a(String name) {
            return name;
        }
    }
}

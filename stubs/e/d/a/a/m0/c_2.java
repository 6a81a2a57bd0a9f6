// Part of the monitoring-agent stand-in (the Dynatrace agent is not served): records events in memory, sends nothing; stands in for the agent utilities.
package e.d.a.a.m0;

public class c_2 {
    /** Isolated process? Never here. */
    public static boolean c() {
        return false;
    }

    /** Cuts a text to max characters. */
    public static String i(String text, int max) {
        return text != null && text.length() > max ? text.substring(0, max) : text;
    }

    public static String k(String text) {
        return text;
    }

    public static void l(String tag, String message) {
    }

    public static void m(String tag, String message, Throwable error) {
    }

    public static void n(String tag, String message) {
    }
}

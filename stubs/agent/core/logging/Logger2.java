// Part of the monitoring-agent stand-in (the Dynatrace agent is not served): records events in memory, sends nothing; stands in for the agent logger (logs nothing).
package agent.core.logging;

public class Logger2 {
    public static void log(String tag, String message) {
    }

    public static void logException(String tag, String message, Throwable error) {
    }

    public static String sanitizeUrl(String url) {
        return url;
    }
}

// Part of the monitoring-agent stand-in (the Dynatrace agent is not served): records events in memory, sends nothing; stands in for the agent settings holder.
package agent.core.config;

import agent.core.RequestType;

public class ConfigurationHolder {
    private static final ConfigurationHolder INSTANCE = new ConfigurationHolder();

    public final Settings settings = new Settings();

    public static ConfigurationHolder get() {
        return INSTANCE;
    }

    public static class Settings {
        /** Nothing is monitored over the network here. */
        public boolean isEnabled(RequestType type) {
            return false;
        }
    }
}

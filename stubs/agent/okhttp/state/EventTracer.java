// Part of the monitoring-agent stand-in (the Dynatrace agent is not served): records events in memory, sends nothing; stands in for the listener-exit callbacks under their readable names.
package agent.okhttp.state;

import e.d.a.a.o_2;
import java.util.concurrent.atomic.AtomicBoolean;

public class EventTracer {
    /** Web request tracing settings; off here. */
    public static final Settings configuration = new Settings();
    public static final AtomicBoolean initialized = new AtomicBoolean(false);

    public static void exit(Enum<?> event) {
        o_2.events.add("end " + event);
    }

    public static void onExit(ClickEvent event) {
        exit(event);
    }

    public static void endEvent(ClickEvent event) {
        exit(event);
    }

    public static void finish(ClickEvent event) {
        exit(event);
    }

    public enum ClickEvent {
        Clicked, OptionsItemSelected
    }

    public enum Event {
        Clicked
    }

    public enum Action {
        Clicked
    }

    public static class Settings {
        public boolean enabled;
    }
}

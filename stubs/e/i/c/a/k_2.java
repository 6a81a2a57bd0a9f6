// Notification-hub stand-in (the push service can't be had): keeps the registrations of push tokens, with their tags,
// in memory for the process.
package e.i.c.a;

import android.content.Context;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class k_2 {
    /** Registrations by push token. */
    public static final Map<String, Registration> REGISTRATIONS = new ConcurrentHashMap<>();

    public k_2(String hubPath, String connectionString, Context context) {
    }

    /** Registers the token with the given tags and returns the registration. */
    public Registration c(String pnsHandle, String... tags) {
        if (pnsHandle == null || pnsHandle.isEmpty()) {
            throw new IllegalArgumentException("pnsHandle");
        }
        Registration registration = new Registration(UUID.randomUUID().toString(), Arrays.asList(tags));
        REGISTRATIONS.put(pnsHandle, registration);
        return registration;
    }

    /** Removes every registration of the token. */
    public void f(String pnsHandle) {
        REGISTRATIONS.remove(pnsHandle);
    }

    public static class Registration {
        /** Registration id. */
        public final String a;
        public final List<String> tags;

        Registration(String id, List<String> tags) {
            a = id;
            this.tags = tags;
        }
    }
}

// Push stand-in: a delivered message, read from the extras it arrived with ("gcm.notification.title",
// "gcm.notification.body" for its notification part; other non-system keys are its data).
package e.f.c.u;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class f0 {

    public final Bundle d;

    public f0(Bundle extras) {
        d = extras;
    }

    /** The message's data entries. */
    public Map<String, String> i() {
        Map<String, String> data = new HashMap<>();
        for (String key : d.keySet()) {
            Object value = d.get(key);
            if (value instanceof String && !key.startsWith("google.") && !key.startsWith("gcm.") && !key.equals("from")) {
                data.put(key, (String) value);
            }
        }
        return data;
    }

    /** The notification part, or null when the message has none. */
    public b_2 l() {
        if (!d.containsKey("gcm.notification.title") && !d.containsKey("gcm.notification.body")) {
            return null;
        }
        return new b_2(d.getString("gcm.notification.title"), d.getString("gcm.notification.body"));
    }

    public static class b_2 {
        /** Title. */
        public final String a;
        /** Body. */
        public final String b;

        b_2(String title, String body) {
            a = title;
            b = body;
        }
    }
}

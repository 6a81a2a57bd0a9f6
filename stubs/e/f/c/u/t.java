// Push stand-in: the task that completes a token request with this process's local push token.
package e.f.c.u;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.FirebaseMessaging;

public class t implements Runnable {
    private final FirebaseMessaging messaging;
    private final TaskCompletionSource<String> result;

    @SuppressWarnings("unchecked")
    public t(FirebaseMessaging messaging, TaskCompletionSource result) {
        this.messaging = messaging;
        this.result = result;
    }

    @Override
    public void run() {
        result.setResult(messaging.token());
    }
}

// Push stand-in: the instance-id token source; absent here, so tokens come from FirebaseMessaging.
package e.f.c.q.a;

import com.google.android.gms.tasks.Task;

public interface a_2 {
    Task<String> a();
}

// Stand-in for ExoPlayer's DefaultDataSourceFactory (the video player is not served): keeps the user agent; opens nothing.
package e.f.a.b.f1;

import android.content.Context;

public class s {
    public final String userAgent;

    public s(Context context, String userAgent) {
        this.userAgent = userAgent;
    }
}

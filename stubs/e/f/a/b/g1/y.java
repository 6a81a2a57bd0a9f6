// Stand-in for ExoPlayer's Util (the video player is not served): the SDK level the player checks.
package e.f.a.b.g1;

import android.os.Build;

public final class y {
    /** Util.SDK_INT. */
    public static final int a = Build.VERSION.SDK_INT;

    private y() {
    }
}

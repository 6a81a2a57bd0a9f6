// Stand-in for ExoPlayer's DefaultRenderersFactory (the video player is not served): nothing is rendered.
package e.f.a.b;

import android.content.Context;

public class v {
    public v(Context context) {
    }
}

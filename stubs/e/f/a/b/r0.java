// Stand-in for ExoPlayer's SimpleExoPlayer (the video player is not served): keeps the media item and the play/pause and position state; the position moves with the clock while prepared and playing.
package e.f.a.b;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;

import e.f.a.b.b1.l_2;
import e.f.a.b.d1.d_2;
import e.f.a.b.f1.g_2;

public class r0 {
    /** The media item given to prepare, null before it and after release. */
    public l_2 w;
    private boolean playWhenReady;
    private int windowIndex;
    private long position;
    private long playingSince = -1;
    private boolean released;

    public r0(Context context, v renderersFactory, d_2 trackSelector, t loadControl, Object drmSessionManager,
              g_2 bandwidthMeter, e.f.a.b.t0.a_2.a_3 analyticsCollectorFactory, Looper looper) {
    }

    /** setPlayWhenReady. */
    public void c(boolean playWhenReady) {
        position = B();
        this.playWhenReady = playWhenReady;
        playingSince = isPlaying() ? SystemClock.uptimeMillis() : -1;
    }

    /** seekTo(windowIndex, positionMs). */
    public void h(int windowIndex, long positionMs) {
        this.windowIndex = windowIndex;
        position = positionMs;
        playingSince = isPlaying() ? SystemClock.uptimeMillis() : -1;
    }

    /** getPlayWhenReady. */
    public boolean i() {
        return playWhenReady;
    }

    /** getCurrentPosition. */
    public long B() {
        return playingSince < 0 ? position : position + SystemClock.uptimeMillis() - playingSince;
    }

    /** getCurrentWindowIndex. */
    public int y() {
        return windowIndex;
    }

    public void prepare(l_2 mediaSource) {
        w = mediaSource;
        released = false;
        playingSince = isPlaying() ? SystemClock.uptimeMillis() : -1;
    }

    public void release() {
        position = B();
        playingSince = -1;
        w = null;
        released = true;
    }

    private boolean isPlaying() {
        return playWhenReady && w != null && !released;
    }
}

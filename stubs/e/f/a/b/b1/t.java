// Stand-in for ExoPlayer's LoopingMediaSource (the video player is not served): keeps the media item it repeats.
package e.f.a.b.b1;

public class t implements l_2 {
    public final l_2 a;

    public t(l_2 childSource) {
        a = childSource;
    }
}

// Stand-in for ExoPlayer's DefaultTrackSelector (the video player is not served): there are no tracks to select.
package e.f.a.b.d1;

public class d_2 {
    public d_2() {
    }
}

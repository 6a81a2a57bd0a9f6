// Stand-in for ExoPlayer's DefaultLoadControl (the video player is not served): nothing is buffered.
package e.f.a.b;

public class t {
    public t() {
    }
}

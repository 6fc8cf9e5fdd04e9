// Stands for ExoPlayer 2's T4.F_2: a media item's clipping settings; the stand-in never clips.
package T4;

public class F_2 {
    public F_2(D_2 builder) {
    }
}

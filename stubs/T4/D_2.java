// Stands for ExoPlayer 2's T4.D_2: a media item's clipping settings builder; the stand-in never clips.
package T4;

public class D_2 {
}

// Stands for ExoPlayer 2's x5.V_2: the playlist's shuffle order; the stand-in never shuffles.
package x5;

public class V_2 {
}

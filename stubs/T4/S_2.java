// Stands for ExoPlayer 2's T4.S_2: media metadata; K is the empty one.
package T4;

public class S_2 {
    public static final S_2 K = new S_2();
}

// Stands for ExoPlayer 2's T4.M_2: a media item's request metadata; d is the empty one.
package T4;

public class M_2 {
    public static final M_2 d = new M_2();
}

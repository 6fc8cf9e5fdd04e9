// Stands for the immutable list of ExoPlayer 2's bundled collections library (v6.Y_2); g is the empty one.
package v6;

public class Y_2 {
    public static final Y_2 g = new Y_2();
}

// Stands for ExoPlayer 2's N5.b_2: its assertions.
package N5;

public final class b_2 {
    public static void j(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}

// Stands for ExoPlayer 2's O5.x_2: a video size (a listener argument only).
package O5;

public class x_2 {
}

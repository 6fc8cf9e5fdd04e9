// Stands for ExoPlayer 2's V4.d_2: the audio attributes (a listener argument only).
package V4;

public class d_2 {
}

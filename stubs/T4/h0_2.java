// Stands for ExoPlayer 2's T4.h0_2: a playback position (a listener argument only).
package T4;

public class h0_2 {
}

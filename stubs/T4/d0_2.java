// Stands for ExoPlayer 2's T4.d0_2: the playback parameters (a listener argument only).
package T4;

public class d0_2 {
}

// Stands for ExoPlayer 2's T4.h_2: the playback device's info (a listener argument only).
package T4;

public class h_2 {
}

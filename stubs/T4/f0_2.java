// Stands for ExoPlayer 2's T4.f0_2: a set of player events (a listener argument only).
package T4;

public class f0_2 {
}

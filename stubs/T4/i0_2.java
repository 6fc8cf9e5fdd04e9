// Stands for ExoPlayer 2's T4.i0_2: the player interface (a listener argument only).
package T4;

public interface i0_2 {
}

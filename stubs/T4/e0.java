// Stands for ExoPlayer 2's T4.e0: the player's available commands (a listener argument only).
package T4;

public class e0 {
}

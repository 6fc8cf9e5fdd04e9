// Stands for ExoPlayer 2's x5.r_2: the media data a load was for (a listener argument only).
package x5;

public class r_2 {
}

// Stands for ExoPlayer 2's J5.w_2: the track selection parameters (a listener argument only).
package J5;

public class w_2 {
}

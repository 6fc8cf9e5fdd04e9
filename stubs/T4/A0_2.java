// Stands for ExoPlayer 2's T4.A0_2: the current tracks (a listener argument only).
package T4;

public class A0_2 {
}

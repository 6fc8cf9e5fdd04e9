// Stands for ExoPlayer 2's z5.c_2: a group of subtitle cues (a listener argument only).
package z5;

public class c_2 {
}

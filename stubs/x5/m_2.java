// Stands for ExoPlayer 2's x5.m_2: the details of one load (a listener argument only).
package x5;

public class m_2 {
}

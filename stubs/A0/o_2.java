// Stands for ExoPlayer 2's A0.o_2: the supplier a player builder gets its track selector from.
package A0;

public class o_2 {
    public final Object a;

    public o_2(Object trackSelector, int kind) {
        a = trackSelector;
    }
}

// Stands for ExoPlayer 2's x5.w_2: the id of a media period; a is the period's uid.
package x5;

public class w_2 {
    public final Object a;

    public w_2(Object periodUid) {
        a = periodUid;
    }
}

// Stands for ExoPlayer 2's T4.i_2: the player builder; e supplies the track selector, t marks it built.
package T4;

import android.content.Context;

import A0.o_2;

public class i_2 {
    final Context context;
    public o_2 e;
    public boolean t;

    public i_2(Context context) {
        this.context = context;
    }
}

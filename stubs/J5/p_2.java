// Stands for ExoPlayer 2's J5.p_2: the default track selector; the stand-in plays a single track.
package J5;

import android.content.Context;

public class p_2 {
    public p_2(Context context) {
    }
}

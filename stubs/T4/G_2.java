// Stands for ExoPlayer 2's T4.G_2: a media item's DRM settings builder: scheme uuid a, licence uri b.
package T4;

import android.net.Uri;

import java.util.UUID;

public class G_2 {
    public UUID a;
    public Uri b;

    public G_2(int unused) {
    }
}

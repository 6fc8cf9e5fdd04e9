// Stands for ExoPlayer 2's T4.K_2: where a media item is loaded from; a is its uri.
package T4;

import android.net.Uri;

import java.util.List;

import v6.Y_2;

public class K_2 {
    public final Uri a;

    public K_2(Uri uri, String mimeType, H_2 drmConfiguration, List streamKeys, String customCacheKey,
               Y_2 subtitleConfigurations, Object tag) {
        a = uri;
    }
}

// Stands for ExoPlayer 2's x5.O_2: a media source, here one that reads its media item's uri.
package x5;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;

import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;

import L5.A_2;
import T4.P_2;

public class O_2 {
    public final Uri uri;
    private final A_2 dataSourceFactory;
    private final Map<B_2, Handler> listeners = new LinkedHashMap<>();

    public O_2(P_2 mediaItem, A_2 dataSourceFactory) {
        this.uri = mediaItem.b.a;
        this.dataSourceFactory = dataSourceFactory;
    }

    /**
     * Adds a listener whose events run on the handler.
     */
    public void a(Handler handler, B_2 listener) {
        listeners.put(listener, handler);
    }

    public void r(B_2 listener) {
        listeners.remove(listener);
    }

    /**
     * Reads the start of the uri. When that fails, each listener gets onLoadError on its handler
     * and false is returned.
     */
    public boolean load(Context context) {
        try (InputStream in = dataSourceFactory.open(context, uri)) {
            in.read();
            return true;
        } catch (IOException e) {
            for (Map.Entry<B_2, Handler> entry : listeners.entrySet()) {
                B_2 listener = entry.getKey();
                entry.getValue().post(() -> {
                    if (listeners.containsKey(listener)) {
                        listener.onLoadError(0, new w_2(this), new m_2(), new r_2(), e, false);
                    }
                });
            }
            return false;
        }
    }
}

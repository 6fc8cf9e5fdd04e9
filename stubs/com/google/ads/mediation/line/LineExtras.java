// Stand-in for the LINE mediation adapter's LineExtras: turns its cache setting into the network extras bundle.
package com.google.ads.mediation.line;

import android.os.Bundle;

public class LineExtras {
    public final boolean enableAdCache;

    public LineExtras(boolean enableAdCache) {
        this.enableAdCache = enableAdCache;
    }

    public Bundle build() {
        Bundle extras = new Bundle();
        extras.putBoolean("enableAdCache", enableAdCache);
        return extras;
    }
}

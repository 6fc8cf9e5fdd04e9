// Stands for ExoPlayer 2's x5.N: the factory of the media sources a media item is played from.
package x5;

import L5.A_2;
import T4.P_2;
import Z4.j_2;

public class N {
    private final A_2 dataSourceFactory;

    public N(A_2 dataSourceFactory, j_2 drmSessionManagerProvider) {
        this.dataSourceFactory = dataSourceFactory;
    }

    public O_2 c(P_2 mediaItem) {
        return new O_2(mediaItem, dataSourceFactory);
    }
}

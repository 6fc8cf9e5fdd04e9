// Stands for ExoPlayer 2's T4.P_2: a media item; b is where it is loaded from.
package T4;

public class P_2 {
    public final K_2 b;

    public P_2(String mediaId, F_2 clipping, K_2 localConfiguration, J_2 liveConfiguration, S_2 mediaMetadata,
               M_2 requestMetadata) {
        b = localConfiguration;
    }
}

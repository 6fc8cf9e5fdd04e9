// Stands for ExoPlayer 2's T4.H_2: a media item's DRM settings; the stand-in plays no DRM media.
package T4;

public class H_2 {
    public H_2(G_2 builder) {
    }
}

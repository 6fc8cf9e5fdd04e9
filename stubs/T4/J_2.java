// Stands for ExoPlayer 2's T4.J_2: a media item's live playback settings; the stand-in plays no live streams.
package T4;

public class J_2 {
    public J_2(long targetOffsetMs, long minOffsetMs, long maxOffsetMs, float minSpeed, float maxSpeed) {
    }
}

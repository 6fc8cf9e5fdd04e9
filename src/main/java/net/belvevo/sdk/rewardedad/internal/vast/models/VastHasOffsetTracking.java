package net.belvevo.sdk.rewardedad.internal.vast.models;

/**
 * A tracking URI to call once playback reaches offset (milliseconds).
 */
public class VastHasOffsetTracking {
    public final Long offset;
    public final String uri;

    public VastHasOffsetTracking(Long offset, String uri) {
        this.offset = offset;
        this.uri = uri;
    }
}

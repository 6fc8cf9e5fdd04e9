package net.belvevo.sdk.rewardedad.internal.vast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.belvevo.sdk.rewardedad.internal.vast.models.VastHasOffsetTracking;

/**
 * A parsed VAST ad: its error URIs and its tracking events that fire at a playback offset.
 */
public class VastAd {
    public List<String> errors = new ArrayList<>();
    /**
     * Offset tracking entries by event name ("progress", "timeSpentViewing").
     */
    public final Map<String, List<VastHasOffsetTracking>> offsetTrackingEvents = new HashMap<>();

    /**
     * The entries of that event, or null when the ad has none.
     */
    public List<VastHasOffsetTracking> getOffsetTrackingEventUris(String event) {
        return offsetTrackingEvents.get(event);
    }
}

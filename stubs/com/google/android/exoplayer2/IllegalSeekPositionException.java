// Stands for ExoPlayer 2's IllegalSeekPositionException: a seek outside the timeline.
package com.google.android.exoplayer2;

public class IllegalSeekPositionException extends IllegalStateException {
}

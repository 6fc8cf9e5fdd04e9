// Stands for ExoPlayer 2's Metadata: timed metadata of the media (a listener argument only).
package com.google.android.exoplayer2.metadata;

public class Metadata {
}

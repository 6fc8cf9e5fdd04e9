// Stands for ExoPlayer 2's x5.B_2: a media source's event listener, every event a no-op by default.
package x5;

import java.io.IOException;

public interface B_2 {
    default void onLoadStarted(int windowIndex, w_2 mediaPeriodId, m_2 loadEventData, r_2 mediaLoadData) {}
    default void onLoadCompleted(int windowIndex, w_2 mediaPeriodId, m_2 loadEventData, r_2 mediaLoadData) {}
    default void onLoadCanceled(int windowIndex, w_2 mediaPeriodId, m_2 loadEventData, r_2 mediaLoadData) {}
    default void onLoadError(int windowIndex, w_2 mediaPeriodId, m_2 loadEventData, r_2 mediaLoadData,
                             IOException error, boolean wasCanceled) {}
    default void onDownstreamFormatChanged(int windowIndex, w_2 mediaPeriodId, r_2 mediaLoadData) {}
}

/*
 * Works out when playback reaches the VAST quartile points and custom offsets by polling a
 * VideoPlayer's position, and reports through a Listener. Each poll runs through the Dispatcher
 * and queues the next poll before checking. Polling goes on until stop() sets the stop flag or
 * every quartile point has fired. Quartile points are taken in order from the head of a list,
 * while custom offsets are removed as they are passed and batched into one callback per poll.
 * start() after stop() continues with the points still pending.
 */
package net.belvevo.sdk.rewardedad.internal.player;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

public class VastProgressTracker {
    @NonNull
    private final Listener listener;
    @NonNull
    private final VideoPlayer videoPlayer;
    @NonNull
    private final List<QuartileHolder> quartileList;
    @NonNull
    private final Dispatcher dispatcher;
    @NonNull
    private final List<CustomProgressHolder> customProgressHolderList = new ArrayList<>();
    /**
     * Checked first in every poll, so a poll already queued when stop() ran ends without reading
     * the position or queueing another.
     */
    private boolean forceStop = false;

    private void dispatcherUpdate() {
        if (forceStop) {
            return;
        }
        dispatcherUpdate(videoPlayer.getCurrentPosition());
    }

    /**
     * Quartile points fire one per poll, so a late poll catches up over several polls. For
     * example, with a duration of 20000 and all points pending, a poll at 12000 fires only
     * "started", and the next polls fire the points at 5000 and 10000.
     */
    public void dispatcherUpdate(long position) {
        if (forceStop) {
            return;
        }
        // An empty list means "complete" has fired. Returning here ends the polling chain, and
        // custom offsets are no longer checked.
        if (quartileList.size() == 0) {
            return;
        }

        // Queued before the checks, so the chain continues whatever the checks find.
        dispatcher.dispatch(new Runnable() {
            @Override
            public void run() {
                dispatcherUpdate();
            }
        });

        handleCustomProgressTracking(position);

        // Only the head is tested, and only one quartile fires per poll. The test is strict, so
        // "started" needs a position above 0; "complete", the last, fires on reaching the
        // duration, as the player reports no position past it.
        QuartileHolder head = quartileList.get(0);
        if (head.offset < position || (quartileList.size() == 1 && head.offset == position)) {
            quartileList.remove(0);
            dispatcher.dispatch(head.callback);
        }
    }

    /**
     * The points are truncated fractions of the duration. For example, a duration of 10001 gives
     * 0, 2500, 5000, 7500 and 10001, and a duration of 0 makes all five 0.
     */
    public VastProgressTracker(@NonNull final Listener listener,
                               @NonNull VideoPlayer videoPlayer,
                               @NonNull Dispatcher dispatcher,
                               long duration) {
        this.listener = listener;
        this.videoPlayer = videoPlayer;
        this.dispatcher = dispatcher;

        quartileList = new ArrayList<>();
        quartileList.add(new QuartileHolder(0, new Runnable() {
            @Override
            public void run() {
                listener.videoViewStarted();
            }
        }));
        quartileList.add(
                new QuartileHolder((long) (duration * 0.25), new Runnable() {
                    @Override
                    public void run() {
                        listener.videoViewReachedFirstQuartile();
                    }
                }));
        quartileList.add(
                new QuartileHolder((long) (duration * 0.5), new Runnable() {
                    @Override
                    public void run() {
                        listener.videoViewReachedMidpoint();
                    }
                }));
        quartileList.add(
                new QuartileHolder((long) (duration * 0.75), new Runnable() {
                    @Override
                    public void run() {
                        listener.videoViewReachedThirdQuartile();
                    }
                }));
        quartileList.add(
                new QuartileHolder(duration, new Runnable() {
                    @Override
                    public void run() {
                        listener.videoViewReachedComplete();
                    }
                }));
    }

    /**
     * Uses <=, unlike the quartile test, so an offset equal to the position fires. All offsets
     * reached since the last poll go out in one callback in registration order and are removed, so
     * each holder is reported only once.
     */
    private void handleCustomProgressTracking(long currentPlaybackPosition) {
        ListIterator<CustomProgressHolder> iterator = customProgressHolderList.listIterator();
        final List<String> triggeredList = new ArrayList<>();
        while (iterator.hasNext()) {
            CustomProgressHolder next = iterator.next();
            if (next.offset <= currentPlaybackPosition) {
                triggeredList.add(next.uri);
                iterator.remove();
            }
        }
        if (triggeredList.size() > 0) {
            dispatcher.dispatch(new Runnable() {
                @Override
                public void run() {
                    listener.videoViewReachedProgressOffset(triggeredList);
                }
            });
        }
    }

    /**
     * An offset already behind the current position fires on the next poll.
     */
    public void addCustomProgress(long offset, String uri) {
        customProgressHolderList.add(new CustomProgressHolder(offset, uri));
    }

    public void start() {
        forceStop = false;
        // Queues the poll instead of polling inline, so even the first check runs through the
        // dispatcher.
        dispatcher.dispatch(new Runnable() {
            @Override
            public void run() {
                dispatcherUpdate();
            }
        });
    }

    public void stop() {
        forceStop = true;
    }

    /**
     * Every poll and every listener call goes through dispatch, so the implementation sets the
     * thread and the gap between polls.
     */
    public interface Dispatcher {
        void dispatch(Runnable callback);
    }

    /**
     * 閲覧イベントの通知を受け取る
     */
    public interface Listener {
        void videoViewStarted();

        void videoViewReachedFirstQuartile();

        void videoViewReachedMidpoint();

        void videoViewReachedThirdQuartile();

        void videoViewReachedProgressOffset(@NonNull List<String> acceptedUriList);

        void videoViewReachedComplete();
    }

    public interface VideoPlayer {
        long getCurrentPosition();
    }

    public static class QuartileHolder {
        private final long offset;
        private final Runnable callback;

        public QuartileHolder(long offset, Runnable callback) {
            this.offset = offset;
            this.callback = callback;
        }
    }

    public static class CustomProgressHolder {
        private final long offset;
        private final String uri;

        public CustomProgressHolder(long offset, String uri) {
            this.offset = offset;
            this.uri = uri;
        }
    }
}

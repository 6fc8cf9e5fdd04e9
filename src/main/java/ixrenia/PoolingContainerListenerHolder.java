package ixrenia;

import java.util.ArrayList;

/**
 * The listeners kept on one view under R.id.pooling_container_listener_holder_tag.
 */
public final class PoolingContainerListenerHolder {
    private final ArrayList<PoolingContainerListener> listeners = new ArrayList<>();

    public void addListener(PoolingContainerListener listener) {
        listeners.add(listener);
    }

    public void onRelease() {
        for (PoolingContainerListener listener : listeners) {
            listener.onRelease();
        }
    }
}

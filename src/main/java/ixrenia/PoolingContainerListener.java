package ixrenia;

/**
 * Told when the pooling container that holds its view releases that view.
 */
public interface PoolingContainerListener {
    void onRelease();
}

// Stands for ExoPlayer 2's T4.q0_2: the player apps use; it hands each call to its inner player d.
package T4;

public class q0_2 {
    public final u_2 d;
    private float volume = 1f;

    public q0_2(i_2 builder) {
        d = new u_2(builder.context);
    }

    /**
     * Waits until the player is fully built; it always is here.
     */
    public void L() {
    }

    public void n(g0_2 listener) {
        d.listeners.add(listener);
    }

    public void h(g0_2 listener) {
        d.listeners.remove(listener);
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        d.setPlayWhenReady(playWhenReady);
    }

    /**
     * Kept only: the stand-in renders no sound.
     */
    public void setVolume(float volume) {
        this.volume = volume;
    }

    public long getCurrentPosition() {
        return d.getCurrentPosition();
    }

    public long getDuration() {
        return d.duration;
    }

    public void release() {
        d.release();
    }
}

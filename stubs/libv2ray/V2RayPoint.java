// Stand-in for the V2Ray core (libv2ray's V2RayPoint, a native tunnel engine): it takes the outbound config and the
// tunnel's file descriptor and reports running/stopped; it moves no traffic.
package libv2ray;

public final class V2RayPoint {
    private boolean running;

    /** Starts the engine on a config and a tunnel; a missing config or tunnel is refused. */
    public synchronized void runLoop(String config, int tunFd) throws Exception {
        if (config == null || config.trim().isEmpty()) {
            throw new Exception("v2ray config is empty");
        }
        if (tunFd < 0) {
            throw new Exception("no tunnel file descriptor");
        }
        running = true;
    }

    public synchronized void stopLoop() {
        running = false;
    }

    public synchronized boolean isRunning() {
        return running;
    }
}

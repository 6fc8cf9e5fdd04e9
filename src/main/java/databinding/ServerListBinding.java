/*
 * Keeps the server screen's root layout and its RecyclerView. Both are set once in the
 * constructor, and getRoot returns the root.
 */
package databinding;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding of fragment_server.
 */
public final class ServerListBinding {
    private final LinearLayoutCompat rootView;
    public final RecyclerView exRecycle;

    public ServerListBinding(LinearLayoutCompat rootView, RecyclerView exRecycle, int i) {
        this.rootView = rootView;
        this.exRecycle = exRecycle;
    }

    public LinearLayoutCompat getRoot() {
        return rootView;
    }
}

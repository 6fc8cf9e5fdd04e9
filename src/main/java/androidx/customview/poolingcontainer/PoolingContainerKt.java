package androidx.customview.poolingcontainer;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewGroupKt;
import androidx.core.view.ViewKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;

import net.titan.secure.fast.vpn.R;

public final class PoolingContainerKt {
    /**
     * Releases every view that ViewKt.getAllViews(root) yields. A view with no holder under the tag
     * gets a new empty one first, so onRelease always has a target and later lookups find that
     * same holder.
     */
    public static final void notifyPoolingContainers(View root) {
        Intrinsics.checkNotNullParameter(root, "<this>");
        Iterator<View> it = ViewKt.getAllViews(root).iterator();
        while (it.hasNext()) {
            View view = it.next();
            PoolingContainerListenerHolder listenerHolder = (PoolingContainerListenerHolder) view.getTag(R.id.pooling_container_listener_holder_tag);
            if (listenerHolder == null) {
                listenerHolder = new PoolingContainerListenerHolder();
                view.setTag(R.id.pooling_container_listener_holder_tag, listenerHolder);
            }
            listenerHolder.onRelease();
        }
    }

    /**
     * Same create-if-absent and release steps as notifyPoolingContainers, but over the views that
     * ViewGroupKt.getChildren(parent) yields.
     */
    public static final void notifyChildPoolingContainers(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "<this>");
        Iterator<View> it = ViewGroupKt.getChildren(parent).iterator();
        while (it.hasNext()) {
            View view = it.next();
            PoolingContainerListenerHolder listenerHolder = (PoolingContainerListenerHolder) view.getTag(R.id.pooling_container_listener_holder_tag);
            if (listenerHolder == null) {
                listenerHolder = new PoolingContainerListenerHolder();
                view.setTag(R.id.pooling_container_listener_holder_tag, listenerHolder);
            }
            listenerHolder.onRelease();
        }
    }
}

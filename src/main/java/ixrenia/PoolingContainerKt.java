package ixrenia;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.k0_2;
import androidx.core.view.m0_2;

import de.k_2;

import java.util.Iterator;

import net.titan.secure.fast.vpn.R;

public final class PoolingContainerKt {
    /**
     * Releases every view that m0_2.d(root) yields. A view with no holder under the tag gets a new
     * empty one first, so onRelease always has a target and later lookups find that same holder.
     */
    public static final void notifyPoolingContainers(View root) {
        k_2.f(root, "<this>");
        Iterator it = m0_2.d(root).iterator();
        while (it.hasNext()) {
            View view = (View) it.next();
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
     * k0_2.a(parent) yields.
     */
    public static final void notifyChildPoolingContainers(ViewGroup parent) {
        k_2.f(parent, "<this>");
        Iterator<View> it = k0_2.a(parent).iterator();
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

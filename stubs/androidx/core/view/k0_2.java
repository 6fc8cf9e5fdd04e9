// Stand-in for androidx.core.view.ViewGroupKt under its obfuscated name: the children of a ViewGroup.
package androidx.core.view;

import android.view.View;
import android.view.ViewGroup;

import kotlin.sequences.Sequence;

public final class k0_2 {
    public static Sequence<View> a(ViewGroup viewGroup) {
        return ViewGroupKt.getChildren(viewGroup);
    }
}

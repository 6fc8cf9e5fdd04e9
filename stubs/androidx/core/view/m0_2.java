// Stand-in for androidx.core.view.ViewKt under its obfuscated name: a view and all its descendants.
package androidx.core.view;

import android.view.View;

import kotlin.sequences.Sequence;

public final class m0_2 {
    public static Sequence<View> d(View view) {
        return ViewKt.getAllViews(view);
    }
}

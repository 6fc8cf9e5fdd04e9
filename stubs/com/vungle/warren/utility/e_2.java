// Stand-in for the view-binding lookup (androidx.viewbinding.ViewBindings.findChildViewById) under an obfuscated name.
package com.vungle.warren.utility;

import android.view.View;

public final class e_2 {
    public static View o(View rootView, int id) {
        return rootView.findViewById(id);
    }
}

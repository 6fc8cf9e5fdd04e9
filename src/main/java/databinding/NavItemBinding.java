/*
 * Gathers the views of one drawer row: root, inner layout, icon and title. All are fixed at
 * construction, and getRoot returns the outer layout.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.selrabex.jimbo2023.app.ui.cv.TextViewMedium;

/**
 * View binding of row_nav_drawer.
 */
public final class NavItemBinding {
    private final LinearLayout rootView;
    public final LinearLayout layout;
    public final ImageView icon;
    public final TextViewMedium title;

    /**
     * The last int argument is ignored.
     */
    public NavItemBinding(LinearLayout rootView, LinearLayout layout, ImageView icon, TextViewMedium title, int i) {
        this.rootView = rootView;
        this.layout = layout;
        this.icon = icon;
        this.title = title;
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}

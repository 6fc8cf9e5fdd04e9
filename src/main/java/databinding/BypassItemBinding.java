/*
 * Keeps the views of one bypass-list row, so callers reach them without lookups. These are the
 * row's root layout, its check box, icon, app name and package-name text.
 */
package databinding;

import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * View binding of item_recycler_bypass_list.
 */
public final class BypassItemBinding {
    private final LinearLayout rootView;
    public final AppCompatCheckBox checkBox;
    public final AppCompatImageView icon;
    public final AppCompatTextView name;
    public final AppCompatTextView packageName;

    /**
     * The trailing int is not stored.
     */
    public BypassItemBinding(LinearLayout rootView, AppCompatCheckBox checkBox, AppCompatImageView icon,
            AppCompatTextView name, AppCompatTextView packageName, int i) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.icon = icon;
        this.name = name;
        this.packageName = packageName;
    }

    /**
     * This is the outer layout, which is the view to hand to a list adapter as the row.
     */
    public LinearLayout getRoot() {
        return rootView;
    }
}

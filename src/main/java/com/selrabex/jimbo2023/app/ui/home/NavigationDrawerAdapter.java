/*
 * Shows the navigation drawer entries as a RecyclerView list, with one row per NavItem in the list
 * passed to the constructor. onCreateViewHolder inflates the row layout and looks up the icon and
 * title views by hand. It wraps them in a NavItemBinding and sets the row's layout direction from
 * the default locale. onBindViewHolder then copies the item's title and icon resource into that
 * binding. The list is held by reference, so changes to it reach the screen only after the usual
 * notify calls.
 */
package com.selrabex.jimbo2023.app.ui.home;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.text.TextUtilsCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.selrabex.jimbo2023.app.ui.cv.TextViewMedium;

import model.NavItem;

import databinding.NavItemBinding;

import java.util.ArrayList;
import java.util.Locale;

import net.titan.secure.fast.vpn.R;

public final class NavigationDrawerAdapter extends RecyclerView.Adapter {
    private ArrayList<NavItem> items;
    private Context context;

    public NavigationDrawerAdapter(ArrayList<NavItem> itemsList) {
        items = itemsList;
    }

    public static final class NavigationViewHolder extends RecyclerView.ViewHolder {

        private final NavItemBinding binding;

        public NavigationViewHolder(NavItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Both title and icon are written on every bind, so a recycled row never keeps a previous
         * item's text or image.
         */
        public final void bind(NavItem item) {
            binding.title.setText(item.getTitle());
            binding.icon.setImageResource(item.getIcon());
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // The cast holds because onCreateViewHolder returns no other holder type.
        NavigationViewHolder viewHolder = (NavigationViewHolder) holder;
        NavItem item = items.get(position);
        viewHolder.bind(item);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        this.context = parent.getContext();

        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_nav_drawer, parent, false);

        LinearLayout itemLayout = (LinearLayout) inflate;

        // id always names the view being looked up, so if either lookup returns null, the
        // exception below names the view that was missing.
        int id = R.id.navigation_icon;
        ImageView navigationIcon = ViewBindings.findChildViewById(inflate, id);

        if (navigationIcon != null) {
            id = R.id.navigation_title;
            TextViewMedium navigationTitle = ViewBindings.findChildViewById(inflate, id);

            if (navigationTitle != null) {

                NavItemBinding navItemBinding = new NavItemBinding(itemLayout, itemLayout, navigationIcon, navigationTitle, 2);

                //region rtl
                if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == LinearLayout.LAYOUT_DIRECTION_RTL) {

                    // Direction is set once, when the row is created, from the default locale at
                    // that moment.
                    itemLayout.setLayoutDirection(LinearLayout.LAYOUT_DIRECTION_RTL);

                } else {

                    // Outside RTL locales the title is also aligned to its start edge, while RTL
                    // rows keep whatever gravity the layout gives the title.
                    itemLayout.setLayoutDirection(LinearLayout.LAYOUT_DIRECTION_LTR);
                    navigationTitle.setGravity(Gravity.START);
                }
                //endregion

                return new NavigationViewHolder(navItemBinding);
            }


        }

        // This is reached only when the icon or the title is absent from the inflated row. In that
        // case the adapter fails at once instead of returning a holder with null views.
        String missingId = inflate.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: ".concat(missingId));

    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}

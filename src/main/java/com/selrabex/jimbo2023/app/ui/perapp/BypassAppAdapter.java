/*
 * Lists installed apps for per-app routing, with a checkbox on each app, and tracks which package
 * names are selected. A header row at position 0 comes ahead of the apps. For that reason
 * getItemCount adds one, getItemViewType returns 0 for the header and 1 for the rest, and
 * onBindViewHolder subtracts one to index the app list. Clicking a row toggles its package in
 * selectedPackages and its checkbox together. The caller reads the final choice through
 * getSelectedPackages.
 */
package com.selrabex.jimbo2023.app.ui.perapp;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.selrabex.jimbo2023.app.v2ray.dto.AppInfo;

import base.PerAppActivity;

import databinding.BypassItemBinding;

import org.jetbrains.annotations.NotNull;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.titan.secure.fast.vpn.R;

public final class BypassAppAdapter extends RecyclerView.Adapter {
    private final List<AppInfo> apps;
    /**
     * This starts as a copy of the set passed in, so toggling rows never changes the caller's set.
     * A null set gives an empty selection.
     */
    private final HashSet<String> selectedPackages;


    public BypassAppAdapter(PerAppActivity activity, List<AppInfo> apps, Set<String> list) {

        this.apps = apps;
        selectedPackages = new HashSet<>();

        if (list != null) {
            selectedPackages.addAll(list);
        }

    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof AppViewHolder) {

            // Position 0 is the header, so the app at index i sits at position i + 1. For example,
            // position 1 binds apps.get(0), and position apps.size() binds the last app.
            AppInfo appInfo = apps.get(position - 1);
            AppViewHolder viewHolder = (AppViewHolder) holder;
            viewHolder.bind(appInfo);

        }
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        Context context = parent.getContext();
        // Any non-zero view type builds an app row, and type 0 falls through to the header below.
        if (viewType != 0) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_recycler_bypass_list, parent, false);
            // id is updated before each lookup, so the exception names the first child view that
            // is missing.
            int id = R.id.check_box;
            AppCompatCheckBox checkBox = ViewBindings.findChildViewById(view, R.id.check_box);
            if (checkBox != null) {
                id = com.inmobi.ads.R.id.icon;
                AppCompatImageView icon = ViewBindings.findChildViewById(view, com.inmobi.ads.R.id.icon);
                if (icon != null) {
                    id = R.id.name;
                    AppCompatTextView name = ViewBindings.findChildViewById(view, R.id.name);
                    if (name != null) {
                        id = R.id.package_name;
                        AppCompatTextView packageName = ViewBindings.findChildViewById(view, R.id.package_name);
                        if (packageName != null) {
                            LinearLayout layout = (LinearLayout) view;
                            BypassItemBinding binding = new BypassItemBinding(layout, checkBox, icon, name, packageName, 3);
                            return new AppViewHolder(binding);
                        }
                    }
                }
            }
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Header row; its height is scaled to zero.
        View header = new View(context);
        int headerHeight = context.getResources().getDimensionPixelSize(R.dimen.bypass_list_header_height) * 0;
        header.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, headerHeight));
        return new HeaderViewHolder(header);

    }

    public final List<AppInfo> getApps() {
        return apps;
    }

    public final HashSet<String> getSelectedPackages() {
        return selectedPackages;
    }

    @Override
    public int getItemCount() {
        // One extra slot holds the header, so three apps give four rows at positions 0 to 3.
        return apps.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {

        return position == 0 ? 0 : 1;
    }


    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        public HeaderViewHolder(View view) {
            super(view);
        }

    }

    /**
     * This is an inner class so that clicks can read and change the adapter's selectedPackages
     * directly.
     */
    public final class AppViewHolder extends HeaderViewHolder implements View.OnClickListener {

        private final BypassItemBinding binding;
        private AppInfo appInfo;

        public AppViewHolder(BypassItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final void bind(AppInfo appInfo) {

            this.appInfo = appInfo;
            binding.icon.setImageDrawable(appInfo.getAppIcon());
            // The checked state comes from the set, not from the view, so a recycled row shows the
            // correct state for the app it now holds.
            binding.checkBox.setChecked(selectedPackages.contains(this.appInfo.getPackageName()));
            binding.packageName.setText(appInfo.getPackageName());
            if (appInfo.isSystemApp()) {
                // System apps get a "** " prefix, e.g. an app named Phone is shown as "** Phone".
                String format = String.format("** %1s", appInfo.getAppName());
                binding.name.setText(format);
            } else {
                binding.name.setText(appInfo.getAppName());
            }
            // The holder is its own listener, and onClick uses the appInfo saved by the latest
            // bind, so a click toggles the app the row currently shows.
            itemView.setOnClickListener(this);
        }

        @Override
        public final void onClick(View view) {
            // The set and the checkbox change in the same branch, so they stay in step. Testing
            // membership first means the row's package is only removed when present and only added
            // when absent.
            if (selectedPackages.contains(this.appInfo.getPackageName())) {
                selectedPackages.remove(this.appInfo.getPackageName());
                binding.checkBox.setChecked(false);
            } else {
                selectedPackages.add(this.appInfo.getPackageName());
                binding.checkBox.setChecked(true);
            }
        }
    }


}

/*
 * Binds each LocationModel to a row showing only its name and turns a tap into a saved choice.
 * onBindViewHolder captures the row's model in its click listener. select serialises that whole
 * model, name and config, to JSON in the default MMKV store and replaces any earlier choice.
 */
package com.selrabex.jimbo2023.app.ui.servers;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.selrabex.jimbo2023.app.dto.LocationModel;
import com.tencent.mmkv.MMKV;

import java.util.List;

import net.titan.secure.fast.vpn.R;

/**
 * Lists the locations of one operator. A tap saves the location as "SELECTED_SERVER" (Gson JSON),
 * which smart connect and connect read, and closes the screen when the context is an activity.
 */
public final class LocationAdapter extends RecyclerView.Adapter<LocationAdapter.LocationViewHolder> {
    private final Context context;
    /**
     * Kept as given and not copied, so later changes to this list show only after the adapter is
     * notified.
     */
    private final List<LocationModel> locations;

    public LocationAdapter(Context context, List<LocationModel> locations) {
        this.context = context;
        this.locations = locations;
    }

    @NonNull
    @Override
    public LocationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_location, parent, false);
        return new LocationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LocationViewHolder holder, int position) {
        LocationModel location = locations.get(position);
        holder.name.setText(location.getName());
        // The listener captures the model, not the position, so a tap selects the item this row
        // was last bound to.
        holder.itemView.setOnClickListener(v -> select(location));
    }

    @Override
    public int getItemCount() {
        return locations.size();
    }

    private void select(LocationModel location) {
        // The stored text is the full model as JSON, so readers of the key have to turn it back
        // into a LocationModel.
        MMKV.defaultMMKV().encode("SELECTED_SERVER", new Gson().toJson(location));
        // With a context that is not an activity, the choice is still saved but the list stays
        // open.
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    static final class LocationViewHolder extends RecyclerView.ViewHolder {
        final TextView name;

        LocationViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.location_name);
        }
    }
}

/*
 * Binds SellerLocation rows to item_seller_location views. The adapter keeps the list it was given
 * and edits it in place: addLocations appends a page and announces only the new range, while
 * setLocations replaces the contents and redraws everything.
 */
package lorvilia.opencart.mobikul.HyperLocal.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dondolo.android.R;

import java.util.ArrayList;

import lorvilia.opencart.mobikul.HyperLocal.model.SellerLocation;

/**
 * Lists the seller's locations: place name with its latitude and longitude.
 */
public class LocationAdapter extends RecyclerView.Adapter<LocationAdapter.ViewHolder> {
    private final Context context;
    private final ArrayList<SellerLocation> locations;

    public LocationAdapter(Context context, ArrayList<SellerLocation> locations) {
        this.context = context;
        this.locations = locations;
    }

    public void addLocations(ArrayList<SellerLocation> newLocations) {
        // Read before appending: with 5 rows and 3 new, the insert is reported at position 5 for 3
        // items.
        int start = locations.size();
        locations.addAll(newLocations);
        notifyItemRangeInserted(start, newLocations.size());
    }

    public void setLocations(ArrayList<SellerLocation> newLocations) {
        locations.clear();
        locations.addAll(newLocations);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // false leaves attaching to the RecyclerView, while parent still supplies the layout
        // parameters.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_seller_location, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SellerLocation location = locations.get(position);
        holder.location.setText(location.getLocation());
        // location_coordinates takes two format arguments, latitude then longitude, in that order.
        holder.coordinates.setText(context.getString(R.string.location_coordinates, location.getLatitude(), location.getLongitude()));
    }

    @Override
    public int getItemCount() {
        return locations.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Looked up once per holder, so binding does not search the view tree again.
         */
        final TextView location;
        final TextView coordinates;

        ViewHolder(View itemView) {
            super(itemView);
            location = itemView.findViewById(R.id.location_name);
            coordinates = itemView.findViewById(R.id.location_coordinates);
        }
    }
}

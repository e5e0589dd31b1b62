/*
 * RecyclerView adapter listing hotel destination names and reporting a tapped destination to a
 * selection listener. destinations is the list shown and is public and non-final, so it can be
 * replaced; allDestinations is a separate copy filled once in the constructor. getFilter builds a
 * new DestinationFilter around this adapter on every call.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import com.talletor.hotel.model.HotelDestinationResponseModel;

import java.util.ArrayList;

public final class HotelDestinationAdapter extends RecyclerView.Adapter implements Filterable {

    public ArrayList<HotelDestinationResponseModel> destinations;
    public final DestinationSelectListener listener;
    /**
     * Filled once by the constructor; later additions to or removals from the caller's list are
     * not reflected here.
     */
    public final ArrayList<HotelDestinationResponseModel> allDestinations = new ArrayList<>();

    public HotelDestinationAdapter(ArrayList<HotelDestinationResponseModel> destinations, DestinationSelectListener listener) {
        this.destinations = destinations;
        // The constructor needs a non-null list because addAll reads it, even though the bind and
        // count methods allow destinations to be null.
        allDestinations.addAll(destinations);
        this.listener = listener;
    }

    @Override
    public Filter getFilter() {
        return new DestinationFilter(this);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        DestinationRowBinding binding = DestinationRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
        return new ItemViewHolder10(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder10 viewHolder = (ItemViewHolder10) holder;

        if (destinations != null) {

            HotelDestinationResponseModel model = destinations.get(position);
            viewHolder.binding.locationName.setText(model.getName());
        }

        // The lambda captures the bound position and reads destinations only when tapped, so it
        // reports whatever item is at that index at click time.
        viewHolder.binding.locationName.setOnClickListener(v -> {
            if (listener != null)
                listener.onDestinationSelected(destinations.get(position));
        });
    }

    @Override
    public int getItemCount() {
        int count = 0;

        // A null list counts as empty, so the RecyclerView shows no rows.
        if (destinations != null)
            count = destinations.size();

        return count;
    }
}

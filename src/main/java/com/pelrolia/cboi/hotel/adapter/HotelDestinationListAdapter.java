/*
 * Lists hotel destinations by name in a RecyclerView and lets a typed query narrow them. The
 * constructor keeps the caller's list as the shown list and copies its items into allLocations,
 * the source each query is matched against. The filter's worker step builds the matching list, and
 * publishResults swaps it in as filteredLocations. Binding, counting and clicks all read whichever
 * list was published last. A tap reports the tapped destination through the LocationClickListener.
 */
package com.pelrolia.cboi.hotel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelrolia.cboi.R$layout;
import com.pelrolia.cboi.common.customviews.CustomTextView;
import com.pelrolia.cboi.hotel.interfacce.LocationClickListener;
import com.pelrolia.cboi.hotel.model.HotelDestinationResponseModel;

import java.util.ArrayList;

public class HotelDestinationListAdapter extends RecyclerView.Adapter implements Filterable {

    /**
     * The rows shown now. It may be null, in which case the count is zero and binding skips
     * setting the text.
     */
    public ArrayList<HotelDestinationResponseModel> filteredLocations;

    /**
     * Holds every destination from construction time, so later changes to the caller's list are
     * not seen by the filter.
     */
    public ArrayList<HotelDestinationResponseModel> allLocations = new ArrayList<>();
    /**
     * Overwritten on each bind, so it holds the row that was bound last.
     */
    public HotelDestinationResponseModel selectedLocation;
    public LocationClickListener locationClickListener;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R$layout.elite_sdk_hotel_destination_row,
                viewGroup, false);

        return new ViewHolder(view);
    }

    public HotelDestinationListAdapter(Context context, ArrayList<HotelDestinationResponseModel> hotelDestinationResponseModelArrayList,
                                       LocationClickListener locationClickListener) {
        this.filteredLocations  = hotelDestinationResponseModelArrayList;
        this.allLocations.addAll(filteredLocations);
        this.locationClickListener = locationClickListener;

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int i) {
        ViewHolder holder = (ViewHolder) viewHolder;
        if (filteredLocations != null) {
            selectedLocation = filteredLocations.get(i);
            holder.tvLocation.setText(selectedLocation.getName());
        }
        // The position is captured at bind time, and the click looks it up in filteredLocations as
        // that list stands when tapped.
        holder.tvLocation.setOnClickListener((View view) -> {
            onLocationClicked(i,view);
        });
    }
    private void onLocationClicked(int i, View view) {
        locationClickListener.onLocationSelected(filteredLocations.get(i));
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence charSequence) {
                    // Starts as the shown list, so a non-empty query with no stored destinations
                    // leaves the list unchanged.
                    ArrayList<HotelDestinationResponseModel> result = filteredLocations;

                    // An empty query restores every destination.
                    if (charSequence.toString().isEmpty()) {
                        result = allLocations;
                    } else {
                        if (allLocations != null) {
                            if (allLocations.size() > 0) {
                                ArrayList<HotelDestinationResponseModel> filterList = new ArrayList<>();

                                for (HotelDestinationResponseModel hotelResponseModel : allLocations) {
                                    // Case-insensitive substring match: the query "del" keeps a
                                    // destination named "New Delhi".
                                    if (hotelResponseModel.getName().toLowerCase().contains(charSequence.toString().toLowerCase())) {
                                        filterList.add(hotelResponseModel);
                                    }
                                }

                                // performFiltering runs on the Filter's worker thread, so it only
                                // builds the result here. publishResults assigns it on the main
                                // thread before notifying.
                                result = filterList;
                            }
                        }
                    }

                    FilterResults filterResults = new FilterResults();
                    filterResults.values = result;

                    return filterResults;

            }

            @Override
            public void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Assigns the reference rather than copying it, so after an empty query
                // filteredLocations is the same object as allLocations.
                filteredLocations = (ArrayList<HotelDestinationResponseModel>) filterResults.values;
                notifyDataSetChanged();
            }

        };
    }

    @Override
    public int getItemCount() {
        if(filteredLocations != null)
            return filteredLocations.size();
        else return 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        // Generated view id of tvLocationName
        @BindView(3534)
        public CustomTextView tvLocation;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            // Fills tvLocation through the matching ViewBinding class, which throws if the view is
            // missing.
            ButterKnife.bind(this, itemView);
        }
    }
}

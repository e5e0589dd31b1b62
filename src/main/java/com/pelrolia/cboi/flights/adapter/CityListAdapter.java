/*
 * Shows airports in a RecyclerView, one row each with the name plus code and a display text, and
 * lets the user narrow the list by a typed query. The adapter keeps a full list and a filtered
 * list. Binding, item count and clicks all read the filtered list, which starts as the same object
 * as the full list. The filter always searches the full list, and its publish step swaps in the
 * result and redraws every row. A tap hands the airport at that row's position to the listener
 * given at construction.
 */
package com.pelrolia.cboi.flights.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelrolia.cboi.R;
import com.pelrolia.cboi.R2;
import com.pelrolia.cboi.common.customviews.CustomTextView;
import com.pelrolia.cboi.flights.model.GetAirportListResponseModel;

import java.util.ArrayList;

public class CityListAdapter extends RecyclerView.Adapter implements Filterable {

    /**
     * Full, unfiltered list; every filter pass starts from this one.
     */
    public ArrayList<GetAirportListResponseModel> airports;
    /**
     * What the rows show; it is the same list object as airports until a non-empty query is
     * applied, and again after an empty one.
     */
    public ArrayList<GetAirportListResponseModel> filteredAirports;
    public SelectedAirportListener listener;

    public interface SelectedAirportListener {

        void onAirportSelected(GetAirportListResponseModel selectedAirport);

    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R2.id.txtCityName)
        public CustomTextView mTxtCityName;
        @BindView(R2.id.txtAirportName)
        public CustomTextView mTxtAirportName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position indexes filteredAirports, so the listener gets the airport
                    // shown in that row under the current filter, not the one at that index of the
                    // full list.
                    GetAirportListResponseModel selectedAirport = filteredAirports.get(getAdapterPosition());
                    listener.onAirportSelected(selectedAirport);
                }
            });
        }

    }

    public CityListAdapter(ArrayList<GetAirportListResponseModel> airports, SelectedAirportListener listener) {
        this.airports = airports;
        // Both fields point to one list object, so every airport shows until a filter runs.
        this.filteredAirports = airports;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.elite_sdk_row_flight_city_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        ViewHolder holder = (ViewHolder) viewHolder;

        // A position past the end of the filtered list leaves the row's earlier text untouched
        // instead of throwing.
        if (filteredAirports.size() > i) {
            GetAirportListResponseModel airport = filteredAirports.get(i);
            // Example: name "Mumbai" and code "BOM" give "Mumbai (BOM)".
            String cityName = airport.getName() + " (" + airport.getCode() + ")";
            holder.mTxtCityName.setText(cityName);
            holder.mTxtAirportName.setText(airport.getDisplyText());
        }
    }

    @Override
    public int getItemCount() {
        return filteredAirports.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence constraint) {
                String charSequence = constraint.toString();
                ArrayList<GetAirportListResponseModel> resultList;
                // An empty query returns the full list object itself, not a copy.
                if (charSequence.isEmpty()) {
                    resultList = airports;
                } else {
                    ArrayList<GetAirportListResponseModel> filteredList = new ArrayList<>();
                    for (GetAirportListResponseModel airport : airports) {
                        // Match is a case-insensitive substring test on the name only; code and
                        // display text are not searched, so "mum" keeps "Mumbai" but "bom" does
                        // not.
                        if (airport.getName().toLowerCase().contains(charSequence.toLowerCase())) {
                            filteredList.add(airport);
                        }
                    }
                    resultList = filteredList;
                }
                FilterResults filteredResults = new FilterResults();
                filteredResults.values = resultList;
                return filteredResults;
            }

            @Override
            public void publishResults(CharSequence constraint, FilterResults results) {
                // Per the Filter contract, this runs on the UI thread after performFiltering ran
                // on a worker thread; notifyDataSetChanged then rebinds every visible row against
                // the new list.
                filteredAirports = (ArrayList<GetAirportListResponseModel>) results.values;
                notifyDataSetChanged();
            }
        };
    }

}

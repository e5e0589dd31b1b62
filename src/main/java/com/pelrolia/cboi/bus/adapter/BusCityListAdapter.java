/*
 * Shows a searchable list of bus cities. Rows draw from filteredCities, and the Filter rebuilds
 * that list from allCities by a case-insensitive name match. A tap hands the chosen city back
 * through an EventBus post and closes the picker by popping one fragment. The listener must be a
 * BusCityListFragment, because the click handler casts it to reach its fromCity value and its host
 * activity.
 */
package com.pelrolia.cboi.bus.adapter;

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
import com.pelrolia.cboi.Utility.Utils;
import com.pelrolia.cboi.bus.activity.BusActivity;
import com.pelrolia.cboi.bus.fragment.BusCityListFragment;
import com.pelrolia.cboi.bus.model.GetBusCityListResponseModel;
import com.pelrolia.cboi.common.customviews.CustomTextView;
import com.pelrolia.cboi.flights.FlightUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class BusCityListAdapter extends RecyclerView.Adapter implements Filterable {

    public ArrayList<GetBusCityListResponseModel> allCities;
    public ArrayList<GetBusCityListResponseModel> filteredCities;
    public SelectedBusListener selectListener;

    public interface SelectedBusListener {
    }

    /**
     * Both fields start as the same list, so until a search runs, the visible list and the full
     * list are one instance.
     */
    public BusCityListAdapter(ArrayList cities, SelectedBusListener selectListener) {
        this.allCities = cities;
        this.filteredCities = cities;
        this.selectListener = selectListener;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.elite_sdk_hotel_destination_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        ViewHolder holder = (ViewHolder) viewHolder;
        holder.mTvLocationName.setText(filteredCities.get(i).getName());

    }

    @Override
    public int getItemCount() {
        return filteredCities.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(3534)
        public CustomTextView mTvLocationName;

        public ViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SelectedBusListener listener = getAdapter().selectListener;
                    // The position indexes filteredCities, so after a search it points into the
                    // matching cities, not the full list.
                    GetBusCityListResponseModel model = getAdapter().filteredCities.get(getAdapterPosition());
                    BusCityListFragment fragment = (BusCityListFragment) listener;
                    Utils.hideKeyboard(fragment.getActivity());
                    // The fragment's fromCity value is set on the model before posting, so the
                    // receiver of the event reads it together with the city.
                    model.setFromCity(fragment.fromCity);
                    FlightUtils.updateToolbar(fragment.activity, 1, null, 4, fragment.getString(R.string.elite_sdk_toolbar_bus));
                    EventBus.getDefault().post(new BusCityListFragment(model));
                    ((BusActivity) fragment.activity).popFragments(1);
                }
            });
        }

        final BusCityListAdapter getAdapter() {
            return BusCityListAdapter.this;
        }
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence charSequence) {
                ArrayList<GetBusCityListResponseModel> result;
                // An empty query shows the full list again. Example: with "Pune" and "Patna", the
                // query "PUN" lowercases to "pun" and keeps only "Pune".
                if (charSequence.toString().isEmpty()) {
                    result = allCities;
                } else {
                    ArrayList<GetBusCityListResponseModel> filteredLSt = new ArrayList<>();
                    for (GetBusCityListResponseModel item : allCities) {
                        if (item.getName().toLowerCase().contains(charSequence.toString().toLowerCase())) {
                            filteredLSt.add(item);
                        }
                    }
                    result = filteredLSt;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            public void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // publishResults runs on the UI thread after performFiltering finishes on a worker
                // thread, so the list swap and the refresh happen where the adapter may be
                // touched.
                filteredCities = (ArrayList<GetBusCityListResponseModel>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }
}

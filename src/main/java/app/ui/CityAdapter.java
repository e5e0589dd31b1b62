/*
 * Shows bus cities in a RecyclerView and supports filtering. cities keeps the full list, while
 * filteredCities is what the row count and binding read. getFilter hands this adapter to a new
 * CityListFilter on each call. Each row is a BusCityHolder inflated from DestinationRowBinding
 * that shows one city's name.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import com.talletor.bus.model.GetBusCityListResponseModel;

import java.util.ArrayList;

public final class CityAdapter extends RecyclerView.Adapter implements Filterable {
    public final ArrayList cities;
    public ArrayList filteredCities;
    public final BusCityListFragment listener;

    public CityAdapter(ArrayList arrayList, BusCityListFragment cityListFragment) {
        this.cities = arrayList;
        // Both fields start as the same list object, so every city shows until filteredCities is
        // replaced.
        this.filteredCities = arrayList;
        this.listener = cityListFragment;
    }

    @Override // android.widget.Filterable
    public final Filter getFilter() {
        return new CityListFilter(this);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        // Count and binding both read filteredCities, so replacing that list changes which rows
        // exist and what they show.
        return this.filteredCities.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ((BusCityHolder) viewHolder).binding.cityName.setText(((GetBusCityListResponseModel) this.filteredCities.get(position)).getName());
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BusCityHolder(this, DestinationRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent));
    }
}

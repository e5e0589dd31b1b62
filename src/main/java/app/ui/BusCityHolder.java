package app.ui;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One row of the bus city list: the city name, and a tap that picks that city.
 */
public final class BusCityHolder extends RecyclerView.ViewHolder {
    public final CityAdapter adapter;
    public final DestinationRowBinding binding;

    public BusCityHolder(CityAdapter adapter, DestinationRowBinding binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
        binding.getRoot().setOnClickListener(new BusCityClickListener(this));
    }
}

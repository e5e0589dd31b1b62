/*
 * Row holder for FlightResultAdapter that keeps the row's binding and routes clicks on the whole
 * row to a FlightRouteClickListener built with this holder.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

public final class ItemViewHolder8 extends RecyclerView.ViewHolder {

    public final @NotNull FlightResultAdapter adapter;
    public final @NotNull FlightRowBinding2 binding;

    public ItemViewHolder8(@NotNull FlightResultAdapter adapter, @NotNull FlightRowBinding2 binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
        binding.root.setOnClickListener(new FlightRouteClickListener(this));
    }
}

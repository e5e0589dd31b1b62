/*
 * Recycler view holder for an airport row that keeps its adapter and binding and, when built, puts
 * an airport click listener, given this holder, on the whole row.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

public final class ClickableViewHolder3 extends RecyclerView.ViewHolder {
    public final AirportListAdapter parent;
    public final AirportItemBinding binding;

    public ClickableViewHolder3(AirportListAdapter parent, AirportItemBinding binding) {
        super(binding.root);
        this.parent = parent;
        this.binding = binding;
        binding.root.setOnClickListener(new AirportClickListener(this));
    }
}

/*
 * RecyclerView holder for a return-way row. It keeps the row binding and its SolutionAdapter, and
 * sends row clicks to FlightSegmentClickListener with this holder.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder4 extends RecyclerView.ViewHolder {

    public final ReturnWayRowBinding binding;
    public final SolutionAdapter adapter;

    public ItemViewHolder4(SolutionAdapter adapter, ReturnWayRowBinding binding) {
        super(binding.rootView);
        this.adapter = adapter;
        this.binding = binding;
        binding.rootView.setOnClickListener(new FlightSegmentClickListener(ItemViewHolder4.this));
    }
}

/*
 * Holds a hotel card binding for a RecyclerView row and passes its root view to the holder.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

public final class BindingViewHolder2 extends RecyclerView.ViewHolder  {
    public final HotelCardBinding binding;
    public BindingViewHolder2(HotelCardBinding binding) {
        super(binding.rootView);
        this.binding = binding;

    }
}

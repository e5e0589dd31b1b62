/*
 * RecyclerView holder that keeps a room-rate binding and uses its root view as the item view.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder7 extends RecyclerView.ViewHolder {

    public final RoomRateBinding binding;

    public ItemViewHolder7(RoomRateBinding binding) {
        super(binding.rootView);
        this.binding = binding;
    }
}

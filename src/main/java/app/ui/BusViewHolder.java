/*
 * Row holder for the seat map list that keeps the row's binding and the SeatMapAdapter that
 * created it. The binding's root view becomes the item view.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

public final class BusViewHolder extends RecyclerView.ViewHolder {
    public final BusSeatRowBinding binding;
    public final SeatMapAdapter parent;

    public BusViewHolder(SeatMapAdapter seatMapAdapter, BusSeatRowBinding busSeatRowBinding) {
        super(busSeatRowBinding.root);
        this.parent = seatMapAdapter;
        this.binding = busSeatRowBinding;
    }
}

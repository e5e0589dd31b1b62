/*
 * Row holder for a flight solution row. It keeps the adapter and the row's ReturnWayRowBinding and
 * attaches a FlightSolutionClickListener to the whole row once, at construction.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

public final class OfferViewHolder4 extends RecyclerView.ViewHolder {

    public final FlightSolutionAdapter adapter;

    public final ReturnWayRowBinding binding;

    public OfferViewHolder4(FlightSolutionAdapter adapter,
                     ReturnWayRowBinding binding) {
        super(binding.getRoot());

        this.adapter = adapter;
        this.binding = binding;

        itemView.setOnClickListener(new FlightSolutionClickListener(this));

    }
}

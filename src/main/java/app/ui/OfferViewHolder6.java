/*
 * Flight result row holder that keeps its adapter and binding and sets a SolutionClickListener on
 * the root view. Each row therefore gets its click handler once, when the holder is created, not
 * on every bind.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

public final class OfferViewHolder6 extends RecyclerView.ViewHolder {
    public final FlightResultsAdapter adapter;
    public final FlightRowBinding binding;

    public OfferViewHolder6(FlightResultsAdapter flightResultsAdapter, FlightRowBinding flightRowBinding) {
        super(flightRowBinding.root);
        this.adapter = flightResultsAdapter;
        this.binding = flightRowBinding;
        flightRowBinding.root.setOnClickListener(new SolutionClickListener(this));
    }
}

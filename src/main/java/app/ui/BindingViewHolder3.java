/*
 * RecyclerView holder that keeps a flight-list row binding and gives the binding's root view to
 * the base holder.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

public final class BindingViewHolder3 extends RecyclerView.ViewHolder {
  public final EliteSdkRowItineraryFlightListBinding binding;
  public BindingViewHolder3(EliteSdkRowItineraryFlightListBinding binding) {
    super(binding.root);
    this.binding = binding;
  }
}

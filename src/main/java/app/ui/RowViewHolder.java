/*
 * A RecyclerView row holder that keeps a passenger detail binding and uses the binding's root as
 * its item view.
 */
package app.ui;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class RowViewHolder extends RecyclerView.ViewHolder {

    public final PassengerDetailBinding binding;

    public RowViewHolder(@NonNull PassengerDetailBinding binding) {
        super(binding.rootView);
        this.binding = binding;
    }
}

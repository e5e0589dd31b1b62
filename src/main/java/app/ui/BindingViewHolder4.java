/*
 * RecyclerView view holder built on the root of an EgvItemBinding, keeping the binding so bind
 * code can reach the row's views.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

public final class BindingViewHolder4 extends RecyclerView.ViewHolder {
    public final EgvItemBinding binding;

    public BindingViewHolder4(EgvItemBinding egvItemBinding) {
        super(egvItemBinding.root);
        this.binding = egvItemBinding;
    }
}

/*
 * Row holder for a RecyclerView that keeps a voucher item binding and uses its root view as the
 * row.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

public final class BindingViewHolder5 extends RecyclerView.ViewHolder {
    public final VoucherItemBinding binding;

    public BindingViewHolder5(VoucherItemBinding listItemBinding) {
        super(listItemBinding.root);
        binding = listItemBinding;
    }
}

/*
 * Recycler view holder that uses the text item binding's root as its item view and keeps the
 * binding for bind code to fill.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

public final class BindingViewHolder7 extends RecyclerView.ViewHolder {
    public final TextItemBinding binding;

    public BindingViewHolder7(TextItemBinding binding) {
        super(binding.root);
        this.binding = binding;
    }

}

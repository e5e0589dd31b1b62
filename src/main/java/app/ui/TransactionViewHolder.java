/*
 * RecyclerView view holder that keeps an ImageViews binding and uses its rootView as the item
 * view.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

public final class TransactionViewHolder extends RecyclerView.ViewHolder {

    public final ImageViews binding;

    public TransactionViewHolder(ImageViews bindings) {
        super(bindings.rootView);
        this.binding = bindings;
    }
}

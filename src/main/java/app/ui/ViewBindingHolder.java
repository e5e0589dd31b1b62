/*
 * Generic list row holder that keeps a ViewBinding2 and uses its root view as the item view.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

public final class ViewBindingHolder extends RecyclerView.ViewHolder {
    public final ViewBinding2 binding;

    public ViewBindingHolder(ViewBinding2 viewBinding) {
        super(viewBinding.root);
        this.binding = viewBinding;
    }
}

package app.ui;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps the row binding, so binding code reaches child views without looking them up again.
 */
public final class ProductViewHolder5 extends RecyclerView.ViewHolder {

    public final PopularCategoryBinding binding;

    public ProductViewHolder5(final PopularCategoryBinding binding) {
        super(binding.rootView);
        this.binding = binding;
    }
}

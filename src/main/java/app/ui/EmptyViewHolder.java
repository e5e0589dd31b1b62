package app.ui;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Only code in this package can create one, as its constructor is protected.
 */
public final class EmptyViewHolder extends RecyclerView.ViewHolder {
    /**
     * Default constructor.
     */
    protected EmptyViewHolder() {
        super(null);
    }
}

package app.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Only code in this package can create one, as its constructor is protected.
 */
public final class EmptyViewHolder extends RecyclerView.ViewHolder {
    /**
     * Holds an empty view made from the context of the parent it is created for.
     */
    protected EmptyViewHolder(ViewGroup parent) {
        super(new View(parent.getContext()));
    }
}

/*
 * A RecyclerView that replaces any non-null adapter reporting zero items with an
 * EmptyStateAdapter, so an empty list shows its placeholder row.
 */
package com.pelrolia.cboi.common.customviews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.EmptyStateAdapter;

public class CustomRecyclerView extends RecyclerView {
    public Context context;

    public CustomRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        // Checked once when the adapter is set: an adapter that empties later is kept, and null
        // still clears the adapter.
        if (adapter != null && adapter.getItemCount() <= 0)
            adapter = new EmptyStateAdapter(context);
        super.setAdapter(adapter);
    }
}

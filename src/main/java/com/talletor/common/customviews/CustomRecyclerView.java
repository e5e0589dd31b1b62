/*
 * RecyclerView that shows an EmptyStateAdapter in place of any non-null adapter that has no items
 * when it is set.
 */
package com.talletor.common.customviews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.EmptyStateAdapter;

public class CustomRecyclerView extends RecyclerView {

    public final Context context;
    public CustomRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        // The count is checked only here, so an adapter that is empty when passed is never
        // attached and must be set again once it has items. Null still clears the adapter.
        if(adapter == null || adapter.getItemCount() > 0) super.setAdapter(adapter);
        else super.setAdapter(new EmptyStateAdapter(context));
    }
}

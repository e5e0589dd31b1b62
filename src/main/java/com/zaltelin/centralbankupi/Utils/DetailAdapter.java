/*
 * Shows a list of TransactionDetail label/value pairs as rows in a RecyclerView.
 * onCreateViewHolder inflates one success_common_cell row and caches its two text views in
 * DetailViewHolder, and onBindViewHolder fills them from the detail at the given position, using
 * the DetailLabel's display text as the label.
 */
package com.zaltelin.centralbankupi.Utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltelin.CentralBank.R;

import java.util.List;

public class DetailAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final List items;

    public DetailAdapter(FragmentActivity context, List items) {
        this.context = context;
        this.items= items;
    }

    @Override
    public final int getItemCount() {
        // A null list counts as zero rows, so RecyclerView binds no rows for it.
        return (items==null)? 0:items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        DetailViewHolder detailViewHolder=(DetailViewHolder)holder;

        if(items!=null && !items.isEmpty()) {
            // Every element must be a TransactionDetail; any other type fails this cast with
            // ClassCastException.
            TransactionInfo.TransactionDetail d = (TransactionInfo.TransactionDetail)items.get(pos);
            detailViewHolder.labelView.setText(d.label.getText());
            detailViewHolder.valueView.setText(d.value);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        View view = View.inflate(context, R.layout.success_common_cell, null);
        // Inflating with a null parent drops the row layout's own size attributes, so the width is
        // set here to fill the list and the height to fit the content.
        view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        return new DetailViewHolder(view);
    }

    public class DetailViewHolder extends RecyclerView.ViewHolder {
        public final TextView labelView;
        public final TextView valueView;
        public DetailViewHolder(View itemView) {
            super(itemView);
            labelView=itemView.findViewById(R.id.tv_label);
            valueView=itemView.findViewById(R.id.tv_value);
        }
    }
}

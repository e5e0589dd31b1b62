/*
 * Binds a list of UpiNumberData to RecyclerView rows showing the number and its status. Each bind
 * colours the texts by status, shows DEREGISTER as DELETED, and attaches an ItemClickListener to
 * the more icon, which reports back through the public itemClickListener field. The list passed in
 * is held directly, so callers who change it must notify the adapter.
 */
package com.zaltelin.centralbankupi.upinumber.adapter;

import app.ui.ViewInflater;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbankupi.upinumber.model.UpiNumberItem;

import java.util.ArrayList;


public class UpiNumberAdapter extends RecyclerView.Adapter<UpiNumberViewHolder>{
    public final Context context;
    public final ArrayList<UpiNumberItem.UpiNumberData> items;
    /**
     * Null until a caller assigns it after construction.
     */
    public UpiNumberAdapter.OnItemClickListener itemClickListener;
    public interface OnItemClickListener {
        void onItemClick(UpiNumberItem.UpiNumberData deviceItem, int position);
    }

    public UpiNumberAdapter(Context context, ArrayList<UpiNumberItem.UpiNumberData> upiNumberList) {
        this.context = context;
        this.items = upiNumberList;
    }


    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(UpiNumberViewHolder holder, int i) {
        // Uses i, the row being bound; the holder's position may not be known yet during layout.
        int pos = i;
        UpiNumberItem.UpiNumberData item = this.items.get(pos);
        holder.numberText.setText(item.upiNumber);
        // Re-enabled on every bind because holders are recycled; otherwise a holder last bound to
        // a Blocked row would keep a disabled icon.
        holder.moreIcon.setEnabled(true);
        // Comparisons ignore case and need a non-null status. A status that matches no branch
        // keeps whatever text colours the recycled holder had.
        if(item.status.equalsIgnoreCase("Active")){
            holder.numberText.setTextColor(context.getColor(R.color.secondaryText));
            holder.statusText.setTextColor(context.getColor(R.color.completed_text_color));
        }else if(item.status.equalsIgnoreCase("Inactive")){
            holder.numberText.setTextColor(context.getResources().getColor(R.color.LightGrey));
            holder.statusText.setTextColor(context.getColor(R.color.LightGrey));
        }else if(item.status.equalsIgnoreCase("Deleted")  || item.status.equalsIgnoreCase("DEREGISTER")){
            holder.numberText.setTextColor(context.getResources().getColor(R.color.secondaryText));
            holder.statusText.setTextColor(context.getColor(R.color.LightGrey));
        }else if(item.status.equalsIgnoreCase("Blocked")){
            holder.numberText.setTextColor(context.getResources().getColor(R.color.LightGrey));
            holder.statusText.setTextColor(context.getColor(R.color.LightGrey));
            holder.moreIcon.setEnabled(false);
        }
        // DEREGISTER shares its colours with Deleted above and is labelled DELETED here; any other
        // status is shown as received.
        if (item.status.equalsIgnoreCase("DEREGISTER")){
            holder.statusText.setText("DELETED");
        }else{
            holder.statusText.setText(item.status);
        }
        // A new listener is made on each bind. It reads the holder's position at click time, not
        // pos, so it stays correct after rows move.
        holder.moreIcon.setOnClickListener(new ItemClickListener(this, holder));
    }

    @Override
    public final UpiNumberViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View layout = ViewInflater.inflateLayout(viewGroup, R.layout.upi_number_list_item, viewGroup, false);
        return new UpiNumberViewHolder(layout);
    }
}

/*
 * RecyclerView adapter that lists GlobalSearchModel entries by name for the gift card search
 * fragment. Each row is inflated from the global search item layout and wrapped in a
 * PointsItemBinding inside an ItemViewHolder6. On bind it receives its name and a
 * SearchResultClickListener that carries this adapter and the row's position.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.zaltelin.CentralBank.R;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.common.model.GlobalSearchModel;

import java.util.ArrayList;

public final class GlobalSearchAdapter extends RecyclerView.Adapter {

    /**
     * The list is kept as given, and getItemCount and onBindViewHolder read it directly. Changes
     * to it appear only after the adapter is notified.
     */
    public final ArrayList<GlobalSearchModel> list;
    public final GiftCardSearchFragment listener;

    public GlobalSearchAdapter(ArrayList<GlobalSearchModel> alist, GiftCardSearchFragment giftCardSearchFragment) {
        this.list = alist;
        this.listener = giftCardSearchFragment;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewInflater.inflateLayout(parent, R.layout.elite_sdk_item_global_search, parent, false);
        CustomTextView nameView = (CustomTextView) ViewBindings.findChildViewById(view, R.id.txt_name);
        // Fails at once, naming the resource, if the inflated layout has no txt_name view.
        if (nameView == null) {
            String resourceName = view.getResources().getResourceName(R.id.txt_name);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        PointsItemBinding binding = new PointsItemBinding((LinearLayout) view, nameView);
        return new ItemViewHolder6(binding);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder6 viewHolder = (ItemViewHolder6) holder;
        viewHolder.binding.nameView.setText(list.get(position).getName());
        // The listener captures the position at bind time. If items move without a rebind, a click
        // reports the old index.
        viewHolder.binding.rootView.setOnClickListener(new SearchResultClickListener(this, position));
    }

    @Override
    public final int getItemCount() {
        return list.size();
    }

}

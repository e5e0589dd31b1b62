/*
 * Single-text list that shows either operators or regions. Whichever list is non-null supplies the
 * labels and the count, and operators win when both are set. Each label tap goes to a
 * SelectionClickListener holding this adapter and the row position.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.zaltelin.CentralBank.R;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.recharge.model.OperatorListModel;
import com.talletor.recharge.model.RegionListModel;

import java.util.ArrayList;

//RECHARGE
public final class OperatorRegionAdapter extends RecyclerView.Adapter {
    /**
     * Either list may be null; with both null the adapter shows no rows.
     */
    public final ArrayList operators;
    public final ArrayList regions;
    public final DismissingSelectionCallback listener;

    public OperatorRegionAdapter(ArrayList operators, ArrayList regions, DismissingSelectionCallback listener) {
        this.operators = operators;
        this.regions = regions;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewInflater.inflateLayout(parent, R.layout.elite_sdk_cardview_single_text_item, parent, false);
        CustomTextView label = ViewBindings.findChildViewById(view, R.id.tvOperatorItem);
        // The layout must contain tvOperatorItem; otherwise creation throws with that view's
        // resource name.
        if (label == null) {
            String resourceName = view.getResources().getResourceName(R.id.tvOperatorItem);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The inflated root must be a ConstraintLayout for this cast.
        return new BindingViewHolder7(new TextItemBinding((ConstraintLayout) view, label));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BindingViewHolder7 viewHolder = (BindingViewHolder7) holder;
        // Uses the same priority as getItemCount, so the position always indexes the list that set
        // the count.
        if (this.operators != null) {
            viewHolder.binding.label.setText(((OperatorListModel) operators.get(position)).getName());
        } else if (this.regions != null) {
            viewHolder.binding.label.setText(((RegionListModel) regions.get(position)).getDisplayName());
        }
        // Each bind sets a new listener, replacing the one left from the row's previous position.
        viewHolder.binding.label.setOnClickListener(new SelectionClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        // Example: 5 operators and 3 regions give 5 rows, all operator names.
        if (this.operators != null) {
            return operators.size();
        } else if (this.regions != null) {
            return regions.size();
        } else {
            return 0;
        }
    }
}

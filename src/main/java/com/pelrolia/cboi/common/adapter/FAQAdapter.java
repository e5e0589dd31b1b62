/*
 * RecyclerView adapter for an accordion FAQ list. Each row shows a title and an HTML description,
 * and the description is visible only while the item's expand flag is set. Tapping a row calls
 * toggleExpand, which changes the flags on the models themselves and rebinds every row, so the
 * expansion state lives in the item list and not in the views.
 */
package com.pelrolia.cboi.common.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelrolia.cboi.R;
import com.pelrolia.cboi.R2;
import com.pelrolia.cboi.common.customviews.CustomTextView;
import com.pelrolia.cboi.common.model.StaticContentResponseModel;

import java.util.List;

public class FAQAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<StaticContentResponseModel> items;
    /**
     * Position of the row tapped last, or -1 before any tap. It is used to collapse that row when
     * a different one is tapped.
     */
    public int expandedPosition = -1;
    public Drawable plusIcon;
    public Drawable minusIcon;


    public FAQAdapter(Context context, List<StaticContentResponseModel> items) {
        this.context = context;
        this.items = items;
        // Both icons are loaded once and shared by every row. Expanded rows show the minus icon at
        // the title's end, and collapsed rows show the plus icon.
        minusIcon = this.context.getResources().getDrawable(R.drawable.ic_elite_sdk_minus_symbol);
        plusIcon = this.context.getResources().getDrawable(R.drawable.ic_elite_sdk_plus_symbol);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        FAQViewHolder viewHolder = (FAQViewHolder) holder;
        viewHolder.tvTitle.setText(items.get(position).getTitle());
        viewHolder.tvDescription.setText(Html.fromHtml(items.get(position).getDescription()));
        if (items.get(position).isExpand()) {
            viewHolder.tvDescription.setVisibility(View.VISIBLE);
            viewHolder.tvTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, minusIcon, null);
        } else {
            viewHolder.tvTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, plusIcon, null);
            viewHolder.tvDescription.setVisibility(View.GONE);
        }
        // The captured position stays correct because every toggle rebinds all rows.
        viewHolder.rlParentView.setOnClickListener(view -> toggleExpand(position, view));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_faq, parent, false);
        return new FAQViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // Requires items to be non-null.
        return items.size();
    }

    public static class FAQViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.tvTitle)
        public CustomTextView tvTitle;
        @BindView(R2.id.tvDescription)
        public CustomTextView tvDescription;
        @BindView(R2.id.rlParentView)
        public RelativeLayout rlParentView;

        public FAQViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


    }

    private void toggleExpand(int position, View view) {
        // Example: with row 2 expanded, tapping row 5 collapses row 2, expands row 5 and records
        // 5. Tapping row 5 again collapses it.
        if (expandedPosition != -1 && expandedPosition != position) {
            items.get(expandedPosition).setExpand(false);
        }
        items.get(position).setExpand(!items.get(position).isExpand());
        expandedPosition = position;
        notifyDataSetChanged();
    }
}

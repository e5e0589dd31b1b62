/*
 * Shows gift-voucher products in a RecyclerView and narrows them with a name search. Rows are
 * drawn from productList, which is the caller's own list and is refilled in place by the filter.
 * fullProductList is a copy taken at construction, and every search starts from it. Compact mode
 * switches to a smaller row layout, hides names and shows at most five rows. Tapping a row hides
 * the keyboard and passes the product id to the listener.
 */
package com.pelrolia.cboi.egiftcard.adapters;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelrolia.cboi.R;
import com.pelrolia.cboi.R2;
import com.pelrolia.cboi.Utility.Utils;
import com.pelrolia.cboi.common.customviews.CustomImageView;
import com.pelrolia.cboi.egiftcard.models.EgvProductModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class EVoucherListAdapter extends RecyclerView.Adapter implements Filterable {
    public Context context;
    public List<EgvProductModel> productList;
    public List<EgvProductModel> fullProductList;
    public OnClickEgvListener clickListener;
    public boolean compactMode;

    public EVoucherListAdapter(Context context, List<EgvProductModel> productList,boolean compactMode, OnClickEgvListener clickListener) {
        this.context = context;
        // Held by reference, so filtering clears and refills the list the caller passed in.
        this.productList = productList;
        this.clickListener = clickListener;
        this.compactMode = compactMode;
        // Snapshot of the initial products; items added to productList later are not searchable.
        fullProductList = new ArrayList<>(productList);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(compactMode ?  R.layout.elite_sdk_item_new_egv_layout:R.layout.elite_sdk_item_voucher_layout, parent, false);
        return new EVoucherViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        EVoucherViewHolder eVoucherViewHolder = (EVoucherViewHolder) holder;
        // Only the first image is used. With an empty image list the placeholder is shown for this row.
        if (!productList.get(position).getImageList().isEmpty()) {
            eVoucherViewHolder.ivEgvPic.loadImageWithPlaceholder(context,productList.get(position).getImageList().get(0).getUrl(),
                    R.drawable.ic_elite_sdk_egv_placeholder);
        } else {
            eVoucherViewHolder.ivEgvPic.setImageResource(R.drawable.ic_elite_sdk_egv_placeholder);
        }

        if(!compactMode ){
            if (!TextUtils.isEmpty(productList.get(position).getName())) {
                eVoucherViewHolder.tvEgvName.setText(productList.get(position).getName());
            }
        }else{
            eVoucherViewHolder.tvEgvName.setVisibility(View.GONE);
        }


        // The lambda captures the bound position, so the id reported is whichever product sits at
        // that index when the tap happens.
        eVoucherViewHolder.itemView.setOnClickListener(view -> onItemClick(position,view));
    }

    private void onItemClick(int position, View view) {
        // Casts context to Activity, so the adapter must be built with an Activity context.
        Utils.hideKeyboard((Activity) context);
        clickListener.onEgvSelected(productList.get(position).getId());
    }

    @Override
    public int getItemCount() {

        if(productList!=null){
            if(compactMode){
                // Compact mode caps the count at five: with 8 products this returns 5, and with 3
                // it returns 3.
                if(productList.size()>5){
                    return 5;
                }else{
                    return productList.size();
                }
            }
            else{
                return productList.size();
            }
        }else{
            return 0;
        }
    }


    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                List<EgvProductModel> filteredList = new ArrayList<>();
                // Queries under three characters restore the full list, so typing "go" shows every
                // product and "gol" starts matching.
                if (constraint.length() < 3) {
                    filteredList.addAll(fullProductList);
                } else {
                    // Matching is a case-insensitive substring test on the name: "GOL" becomes
                    // "gol" and matches a product named "Gold Card".
                    String filterPattern = constraint.toString().toLowerCase().trim();

                    for (EgvProductModel item : fullProductList) {
                        if (item.getName().toLowerCase().contains(filterPattern)) {
                            filteredList.add(item);
                        }
                    }
                }
                Filter.FilterResults results = new Filter.FilterResults();
                results.values = filteredList;
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Filter delivers results on the UI thread; the list is replaced in place and the
                // whole RecyclerView is redrawn.
                productList.clear();
                productList.addAll((Collection) results.values);
                notifyDataSetChanged();
            }
        };
    }

    /**
     * ButterKnife fills both fields from the row view at construction.
     */
    public class EVoucherViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.ivEgvPic)
        public CustomImageView ivEgvPic;
        @BindView(R2.id.tvEgvName)
        public TextView tvEgvName;

        public EVoucherViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    public interface OnClickEgvListener {
        void onEgvSelected(String productId);
    }
}

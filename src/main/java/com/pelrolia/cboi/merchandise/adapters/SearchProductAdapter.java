/*
 * Lists product search results and opens the product the user taps. Each row shows the product
 * name and brand, and hides either view when its value is null or empty. A tap on a row opens
 * product detail. The click handler casts the listener to SearchProductFragment, so the listener
 * must be that fragment. Navigation then depends on whether the fragment's activity is a
 * MerchandiseActivity.
 */
package com.pelrolia.cboi.merchandise.adapters;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelrolia.cboi.R;
import com.pelrolia.cboi.R2;
import com.pelrolia.cboi.merchandise.activities.MerchandiseActivity;
import com.pelrolia.cboi.merchandise.fragments.ProductDetailFragment;
import com.pelrolia.cboi.merchandise.fragments.SearchProductFragment;
import com.pelrolia.cboi.merchandise.models.SalesProductModel;

import java.util.List;

public class SearchProductAdapter extends RecyclerView.Adapter<SearchProductAdapter.SearchProductViewHolder> {
    /**
     * May be null; getItemCount then reports zero, so no row is bound.
     */
    public List<SalesProductModel.Products> products;
    public SearchItemClickListener listener;

    public interface SearchItemClickListener {

    }
    @NonNull
    @Override
    public SearchProductViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.elite_sdk_item_search_product, parent, false);
        return new SearchProductViewHolder(view);
    }

    public SearchProductAdapter(List<SalesProductModel.Products> products, SearchItemClickListener listener) {
        this.products = products;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull SearchProductViewHolder holder, int position) {
        // A null name or brand becomes empty, and its view is hidden with GONE. Each branch sets
        // visibility both ways because recycled rows keep the previous row's state.
        String name = "";
        String brand = "";
        if (products.get(position).getName() != null) name = products.get(position).getName();
        if (products.get(position).getBrand() != null) brand = products.get(position).getBrand();

        if (!name.isEmpty()) {
            holder.tvSearchName.setVisibility(View.VISIBLE);
            holder.tvSearchName.setText(name);
        } else {
            holder.tvSearchName.setVisibility(View.GONE);
        }

        if (!brand.isEmpty()) {
            holder.tvProductCategory.setVisibility(View.VISIBLE);
            holder.tvProductCategory.setText(brand);
        } else {
            holder.tvProductCategory.setVisibility(View.GONE);
        }

        holder.clSearchItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The product is read at click time, using the position the row was bound with.
                SalesProductModel.Products product = products.get(position);
                SearchProductFragment fragment = (SearchProductFragment) listener;
                // If the fragment is no longer attached to an activity, the tap is ignored.
                if (fragment.getActivity() != null) {
                    // The new ProductDetailFragment gets the id under the "productId" argument key
                    // and replaces fragmentContainer, after the back stack pop and toolbar reset.
                    if (fragment.getActivity() instanceof MerchandiseActivity) {
                        // Leave the search screen and show the product inside the current activity
                        fragment.getFragmentManager().popBackStack();
                        ((MerchandiseActivity) fragment.getActivity()).resetToolbar();
                        Bundle bundle = new Bundle();
                        bundle.putString("productId", product.getId());
                        Fragment productDetailFragment = new ProductDetailFragment();
                        productDetailFragment.setArguments(bundle);
                        ((MerchandiseActivity) fragment.getActivity()).replaceFragment(productDetailFragment, R.id.fragmentContainer, true);
                    } else {
                        // Any other host starts MerchandiseActivity and passes the id as the
                        // "productId" extra.
                        Intent intent = new Intent(fragment.getActivity(), MerchandiseActivity.class);
                        intent.putExtra("productId", product.getId());
                        fragment.startActivity(intent);
                    }
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        // Guards against a null list, which the constructor accepts.
        return products != null ? products.size() : 0;
    }

    public class SearchProductViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.tvSearchName)
        public TextView tvSearchName;

        @BindView(R2.id.tvProductCategory)
        public TextView tvProductCategory;

        @BindView(R2.id.clSearchItem)
        public ConstraintLayout clSearchItem;

        public SearchProductViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

/*
 * Lists search result offers by name and brand name, and hands the tapped offer to an IOfferClick
 * listener supplied by the search fragment. Each row is inflated from the adapter's own context
 * and bound with ButterKnife. Every bind gives the row a fresh click listener.
 */
package com.pelrolia.cboi.eliteoffers.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelrolia.cboi.R;
import com.pelrolia.cboi.R2;
import com.pelrolia.cboi.common.customviews.CustomTextView;
import com.pelrolia.cboi.eliteoffers.fragements.EliteOfferSearchFragment;
import com.pelrolia.cboi.eliteoffers.models.HomeOffersModel;

import java.util.ArrayList;

public class EliteOfferSearchAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * The empty list is replaced by the constructor argument, so size and contents always come
     * from the caller's list.
     */
    public ArrayList<HomeOffersModel> offers = new ArrayList<>();
    public EliteOfferSearchFragment.IOfferClick offerClickListener;

    public EliteOfferSearchAdapter(Context context, ArrayList<HomeOffersModel> offers,
                                   EliteOfferSearchFragment.IOfferClick offerClickListener) {
        this.context = context;
        this.offers = offers;
        this.offerClickListener = offerClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.elite_sdk_item_search_product, parent, false);
        return new SearchHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Copied into a final local so the anonymous listener can use it; the listener reports the
        // offer at this bind-time position, and rebinding the row replaces it.
        final int itemPosition = position;
        ((SearchHolder) holder).txtSearchName.setText(offers.get(position).getName());
        ((SearchHolder) holder).tvProductCategory.setText(offers.get(position).getLstBrandDetails().getName());
        ((SearchHolder) holder).rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                offerClickListener.onOfferClicked(offers.get(itemPosition));
            }
        });

    }

    @Override
    public int getItemCount() {
        return offers.size();
    }

    /**
     * An inner class used for ButterKnife binding; the binding class fills both text fields when
     * the holder is built.
     */
    public class SearchHolder extends RecyclerView.ViewHolder {

        public View rootView;

        public SearchHolder(@NonNull View itemView) {
            super(itemView);
            // Kept so onBindViewHolder can attach the click listener to the whole row.
            rootView = itemView;
            ButterKnife.bind(SearchHolder.this, itemView);
        }

        @BindView(R2.id.tvSearchName)
        public CustomTextView txtSearchName;
        @BindView(R2.id.tvProductCategory)
        public CustomTextView tvProductCategory;

    }
}

/*
 * Shows search results as a list of names and turns a tap on a row into navigation. Each row shows
 * its model's name. Its click handler compares the model's type with type values held by the
 * hosting search fragment. A merchandise match opens the merchandise screen with the id as
 * "productId", a gift card match opens the gift card screen with the id as "egvId", and an offer
 * goes to a shared offer handler. The listener passed in must be that search fragment, because the
 * click handler casts it to one.
 */
package com.pelrolia.cboi.common.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelrolia.cboi.R;
import com.pelrolia.cboi.R2;
import com.pelrolia.cboi.Utility.Utils;
import com.pelrolia.cboi.common.customviews.CustomTextView;
import com.pelrolia.cboi.common.fragment.GlobalSearchFragment;
import com.pelrolia.cboi.common.model.GlobalSearchModel;
import com.pelrolia.cboi.egiftcard.activities.GiftCardActivity;
import com.pelrolia.cboi.merchandise.activities.MerchandiseActivity;

import java.util.ArrayList;

public class GlobalSearchAdapter extends RecyclerView.Adapter {

    public Context context;
    public ArrayList<GlobalSearchModel> searchResults;
    public OnClickSearchList clickListener;

    public GlobalSearchAdapter(Context context, ArrayList<GlobalSearchModel> searchResults, OnClickSearchList clickListener) {
        this.context = context;
        this.searchResults = searchResults;
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        // The row count follows the list given to the constructor, which is held by reference and
        // not copied.
        return searchResults.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        ViewHolder viewHolder = (ViewHolder) holder;

        viewHolder.txtName.setText(searchResults.get(position).getName());

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The model is read again at click time, using the position captured when the row
                // was bound.
                GlobalSearchModel model = searchResults.get(position);
                // The listener is the hosting search fragment
                GlobalSearchFragment fragment = (GlobalSearchFragment) clickListener;
                Intent intent;
                // Types are compared with equals on the model's value, so getType must not return
                // null for a tapped row.
                if (model.getType().equals(fragment.typeMerchandise)) {
                    intent = new Intent(fragment.getActivity(), MerchandiseActivity.class);
                    intent.putExtra("productId", model.getId());
                } else if (model.getType().equals(fragment.typeGiftCard)) {
                    intent = new Intent(fragment.getActivity(), GiftCardActivity.class);
                    intent.putExtra("egvId", model.getId());
                } else {
                    // Offers are not opened through an intent here: the shared helper gets the
                    // offer id, the brand name from the offer model and the whole offer model. Any
                    // other type does nothing on tap.
                    if (model.getType().equals(fragment.typeOffer)) {
                        Utils.onClickOfferItem(fragment.getActivity(), model.getId(),
                                model.getHomeOffersModel().getLstBrandDetails().getName(), model.getHomeOffersModel());
                    }
                    // Returning here keeps the startActivity call below from running while no
                    // intent has been assigned.
                    return;
                }
                fragment.startActivity(intent);

            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Rows are inflated with the adapter's stored context and are not attached to the parent,
        // since the recycler attaches them itself.
        View view = LayoutInflater.from(context).inflate(R.layout.elite_sdk_item_global_search, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R2.id.txt_name)
        public CustomTextView txtName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }


    }

    /**
     * Declares no methods: clicks are handled in this adapter by casting the listener to the
     * search fragment.
     */
    public interface OnClickSearchList {
    }


}

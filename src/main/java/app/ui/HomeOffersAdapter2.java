/*
 * Shows home offers in a list, one row per offer, with the offer name and its brand name, and
 * attaches a click listener that knows the row's position.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talletor.eliteoffers.models.HomeOffersModel;

import java.util.ArrayList;

public final class HomeOffersAdapter2 extends RecyclerView.Adapter {

    /**
     * Passed in by the caller and kept unchanged; nothing in this class calls it directly.
     */
    public final OwnerRef listener;

    /**
     * The caller's list itself, not a copy; every element is cast to HomeOffersModel when bound.
     */
    public final ArrayList items;

    public HomeOffersAdapter2(ArrayList homeOffersModels, OwnerRef offerSelectListener) {
        items = homeOffersModels;
        listener = offerSelectListener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        VoucherViewHolder categoryProductsViewHolder = (VoucherViewHolder) holder;
        categoryProductsViewHolder.binding.tvSearchName.setText(((HomeOffersModel) items.get(position)).getName());
        categoryProductsViewHolder.binding.tvProductCategory.setText(((HomeOffersModel) items.get(position)).getLstBrandDetails().getName());
        // A new listener is made on each bind with the current position, so a recycled row always
        // reports the offer it now shows.
        categoryProductsViewHolder.binding.root.setOnClickListener(new OfferClickListener2(this,position));

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        SearchProductItemBinding binding = SearchProductItemBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent);

        return new VoucherViewHolder(binding);
    }


}

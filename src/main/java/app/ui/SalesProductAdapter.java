/*
 * RecyclerView adapter that lists sales products by name and brand. Each row is built from
 * SearchProductItemBinding. A null or empty name or brand hides its text view instead of showing a
 * blank, and a tap on the row container goes to ProductClickListener2 with this adapter and the
 * row position.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talletor.merchandise.models.SalesProductModel;

import java.util.ArrayList;

public final class SalesProductAdapter extends RecyclerView.Adapter {
    public final ArrayList<SalesProductModel.Products> products;
    public final RecordAudioHostFragment listener;

    public SalesProductAdapter(ArrayList<SalesProductModel.Products> arrayList, RecordAudioHostFragment searchProductFragment) {
        this.products = arrayList;
        this.listener = searchProductFragment;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new OfferItemViewHolder(SearchProductItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        OfferItemViewHolder offerItemViewHolder = (OfferItemViewHolder) viewHolder;
        ArrayList<SalesProductModel.Products> arrayList = this.products;
        // Null becomes an empty string, so the single isEmpty test below covers both null and
        // empty.
        String name = arrayList.get(i).getName() == null ? "" : arrayList.get(i).getName();
        String brand = arrayList.get(i).getBrand() != null ? arrayList.get(i).getBrand() : "";
        if (!name.isEmpty()) {
            // Visibility is set in both branches because a recycled holder may still have GONE
            // from an earlier row.
            offerItemViewHolder.binding.tvSearchName.setVisibility(View.VISIBLE);
            offerItemViewHolder.binding.tvSearchName.setText(name);
        } else {
            offerItemViewHolder.binding.tvSearchName.setVisibility(View.GONE);
        }
        if (!brand.isEmpty()) {
            offerItemViewHolder.binding.tvProductCategory.setVisibility(View.VISIBLE);
            offerItemViewHolder.binding.tvProductCategory.setText(brand);
        } else {
            offerItemViewHolder.binding.tvProductCategory.setVisibility(View.GONE);
        }
        // A new listener is made on each bind, so it always carries the current position.
        offerItemViewHolder.binding.container.setOnClickListener(new ProductClickListener2(this, i));
    }

    @Override
    public int getItemCount() {
        ArrayList<SalesProductModel.Products> arrayList = this.products;
        // A null list counts as zero rows, so onBindViewHolder is never called for it.
        if (arrayList == null) {
            return 0;
        }
        return arrayList.size();
    }
}

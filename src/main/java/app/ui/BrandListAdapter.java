/*
 * Shows brand names as checkbox rows, checking each brand found in a private copy of the selection
 * given at construction. Rows are inflated and bound by lookup, and each bind attaches a
 * BrandClickListener that gets this adapter and the row position. Filtering is handed to a
 * BrandFilter built around this adapter.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.zaltelin.CentralBank.R;
import com.talletor.common.customviews.CustomTextView;

import java.util.ArrayList;

public final class BrandListAdapter extends RecyclerView.Adapter implements Filterable {

    public final ArrayList brands;
    /**
     * Filled by copying the caller's list, so later changes to the caller's list are not seen
     * here.
     */
    public final ArrayList selectedBrands = new ArrayList();
    /**
     * Starts with every brand and sits beside the full list; binding and counting both read
     * brands.
     */
    public final ArrayList filteredBrands = new ArrayList();
    public final EliteFilterDialog selectionListener;

    public BrandListAdapter(ArrayList brands, ArrayList selectedBrands, EliteFilterDialog selectionListener) {
        this.brands = brands;
        this.selectedBrands.addAll(selectedBrands);
        this.selectionListener = selectionListener;
        filteredBrands.addAll(brands);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewInflater.inflateLayout(parent, R.layout.elite_sdk_item_brand_list, parent, false);
        // missingId is moved forward before each lookup, so the exception below names the first
        // missing child; a layout with cbBrand but no tvBrandName reports tvBrandName.
        int missingId = R.id.cbBrand;
        AppCompatCheckBox cbBrand = (AppCompatCheckBox) ViewBindings.findChildViewById(view, R.id.cbBrand);
        if (cbBrand != null) {
            missingId = R.id.tvBrandName;
            CustomTextView tvBrandName = (CustomTextView) ViewBindings.findChildViewById(view, R.id.tvBrandName);
            if (tvBrandName != null) {
                ItemBrandListBinding binding = new ItemBrandListBinding((ConstraintLayout) view, cbBrand, tvBrandName);
                return new BrandViewHolder(binding);
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BrandViewHolder brandViewHolder = (BrandViewHolder) holder;
        brandViewHolder.binding.tvBrandName.setText((CharSequence) brands.get(position));
        // Both checked states are set on each bind because holders are recycled and would
        // otherwise keep an earlier row's check.
        if (selectedBrands.contains(brands.get(position)))
            brandViewHolder.binding.cbBrand.setChecked(true);
        else brandViewHolder.binding.cbBrand.setChecked(false);
        // A new listener per bind captures the position current at bind time.
        brandViewHolder.binding.cbBrand.setOnClickListener(new BrandClickListener(this, position));
    }


    @Override
    public int getItemCount() {
        return brands.size();
    }


    @Override
    public Filter getFilter() {
        return new BrandFilter(this);
    }
}

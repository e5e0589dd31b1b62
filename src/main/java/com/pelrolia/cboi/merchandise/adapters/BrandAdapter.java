/*
 * Lists brand names with checkboxes for a filter dialog and lets a search string narrow the list.
 * Three lists work together: brands is the caller's list and is what the rows show, allBrands is a
 * copy of the full set taken at construction, and selectedBrands is a copy of the initial
 * selection that checkbox taps edit. Filtering always reads from allBrands and rewrites brands in
 * place, so the caller's list changes too. Every tap copies the whole selection into the
 * MerchandiseFilterDialog, which the listener must be.
 */
package com.pelrolia.cboi.merchandise.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelrolia.cboi.R$layout;
import com.pelrolia.cboi.R2;
import com.pelrolia.cboi.merchandise.fragments.MerchandiseFilterDialog;

import java.util.ArrayList;
import java.util.Collection;

public class BrandAdapter extends RecyclerView.Adapter implements Filterable {

    public ArrayList<String> selectedBrands = new ArrayList<>();
    public ArrayList<String> brands = null;

    public ArrayList<String> allBrands = new ArrayList<>();
    public BrandCategorySelectionListener selectionListener;

    public BrandAdapter(ArrayList<String> brands, ArrayList<String> selected, BrandCategorySelectionListener selectionListener) {
        this.brands = brands;
        this.selectedBrands.addAll(selected);
        this.selectionListener = selectionListener;
        allBrands.addAll(brands);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R$layout.elite_sdk_item_brand_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tvBrandName.setText(brands.get(position));
        // The checked state is recomputed on every bind, so recycled rows reflect the selection
        // rather than their previous brand.
        viewHolder.cbBrand.setChecked(selectedBrands.contains(brands.get(position)) ? true : false);
        viewHolder.cbBrand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the brand in or out of the selection. The position was captured at bind
                // time and refers to the current, possibly filtered, brands list.
                if (selectedBrands.contains(brands.get(position))) {
                    selectedBrands.remove(brands.get(position));
                } else {
                    selectedBrands.add(brands.get(position));
                }
                MerchandiseFilterDialog filterDialog = (MerchandiseFilterDialog) selectionListener;
                // Clearing before copying keeps the dialog's list an exact copy of this selection.
                filterDialog.selectedBrands.clear();
                filterDialog.selectedBrands.addAll(selectedBrands);
            }
        });
    }

    @Override
    public Filter getFilter() {
        return new Filter() {

            @Override
            public FilterResults performFiltering(CharSequence constraint) {

                ArrayList<String> filteredSearchList = new ArrayList<>();

                // Fewer than three characters restores the full list. Otherwise matching is a
                // case-insensitive substring test, so "nik" keeps "Nike" while "ni" shows every
                // brand. The length is checked before trimming, so "  n" passes the check and
                // filters by "n".
                if (constraint.length() < 3) {
                    filteredSearchList.addAll(allBrands);
                } else {
                    String filterPattern = constraint.toString().toLowerCase().trim();
                    for (String item : allBrands) {
                        if (item.toLowerCase().contains(filterPattern)) {
                            filteredSearchList.add(item);
                        }
                    }
                }
                FilterResults results = new FilterResults();
                results.values = filteredSearchList;

                return results;
            }

            @Override
            public void publishResults(CharSequence constraint, FilterResults results) {

                // Android runs this on the UI thread after performFiltering. Replacing the
                // contents of brands rather than the reference keeps getItemCount and binding
                // reading the same list.
                brands.clear();
                brands.addAll((Collection<String>) results.values);
                notifyDataSetChanged();

            }
        };
    }

    @Override
    public int getItemCount() {
        return brands.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.tvBrandName)
        public TextView tvBrandName;
        @BindView(R2.id.cbBrand)
        public AppCompatCheckBox cbBrand;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface BrandCategorySelectionListener {
    }
}

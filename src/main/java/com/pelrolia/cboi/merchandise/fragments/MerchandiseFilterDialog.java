/*
 * Shows a full-screen dialog for choosing a price range on a two-thumb RangeSlider and a set of
 * brands from a searchable list. Its starting state comes from the arguments BRAND_LIST,
 * SELECTED_BRAND_LIST, MIN_PRICE and MAX_PRICE, which the caller must set before showing it.
 * onCreateView binds the views, loads those arguments, and calls setupViews only when the brand
 * list is non-empty. Slider moves update selectedMinPrice and selectedMaxPrice. Search text
 * filters the brand adapter. Results go to the parent fragment, cast to ApplyFilterListener in
 * onAttach, through the Apply and Clear All handlers in the view binding.
 */
package com.pelrolia.cboi.merchandise.fragments;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.slider.RangeSlider;
import com.pelrolia.cboi.R;
import com.pelrolia.cboi.merchandise.adapters.BrandAdapter;

import java.util.ArrayList;

/**
 * Dialog for filtering merchandise by price range and brand
 */

public class MerchandiseFilterDialog extends DialogFragment implements BrandAdapter.BrandCategorySelectionListener, SearchView.OnQueryTextListener {

    @BindView(R.id.conLayFilterPrice)
    public ConstraintLayout conLayFilterPrice;
    @BindView(R.id.tvMinPrice)
    public TextView tvMinPrice;
    @BindView(R.id.tvMaxPrice)
    public TextView tvMaxPrice;
    @BindView(R.id.conLayFilterBrand)
    public ConstraintLayout conLayFilterBrand;

    @BindView(R.id.searchViewBrands)
    public SearchView searchViewBrands;
    @BindView(R.id.rvBrands)
    public RecyclerView rvBrands;

    @BindView(R.id.tvPrice)
    public TextView tvPrice;
    @BindView(R.id.tvBrand)
    public TextView tvBrand;
    @BindView(R.id.price_range_slider)
    public RangeSlider priceRangeSlider;

    /**
     * The bounds come from the arguments and the selected values follow the slider. The binding's
     * Apply handler compares the two pairs to decide whether the price filter is active.
     */
    public double maxPriceBound, minPriceBound, selectedMinPrice, selectedMaxPrice;
    public ArrayList<String> brandList = new ArrayList<>();
    /**
     * This list is kept as one instance and refilled in place. The same object is handed to
     * BrandAdapter and to applyFilter.
     */
    public ArrayList<String> selectedBrandList = new ArrayList<>();

    public BrandAdapter brandAdapter;
    public ApplyFilterListener filterListener;
    /**
     * The count is set by the Apply handler as the number of selected brands, plus one if the
     * price range differs from the bounds.
     */
    public int filterCount;

    public MerchandiseFilterDialog() {
    }

    /**
     * Sets up the brand list and the price range slider
     */
    public void setupViews() {
        // A new adapter is built on each call, including from Clear All, so it always starts from
        // the current contents of selectedBrandList.
        brandAdapter = new BrandAdapter(brandList, selectedBrandList, this);
        rvBrands.setAdapter(brandAdapter);

        // The (int) cast truncates, so a bound of 499.99 is shown as the currency string followed
        // by " 499".
        tvMinPrice.setText(getString(R.string.elite_sdk_rs) + " " + ((int) minPriceBound));
        tvMaxPrice.setText(getString(R.string.elite_sdk_rs) + " " + ((int) maxPriceBound));
        // Range ends are set before the thumb values so that both thumbs fall inside the new
        // range. The thumbs start at the full span.
        priceRangeSlider.setValueFrom((float) minPriceBound);
        priceRangeSlider.setValueTo((float) maxPriceBound);
        priceRangeSlider.setValues((float) minPriceBound, (float) maxPriceBound);
        priceRangeSlider.addOnChangeListener(new RangeSlider.OnChangeListener() {

            @Override
            public void onValueChange(@NonNull RangeSlider slider, float value, boolean fromUser) {
                RangeSlider rangeSlider = slider;
                // Index 0 is the lower thumb and index 1 the upper one, because two values were
                // passed to setValues.
                selectedMinPrice = rangeSlider.getValues().get(0);
                selectedMaxPrice = rangeSlider.getValues().get(1);
                tvMinPrice.setText(getString(R.string.elite_sdk_rs) + " " + ((int) selectedMinPrice));
                tvMaxPrice.setText(getString(R.string.elite_sdk_rs) + " " + ((int) selectedMaxPrice));
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //inflate fragment layout
        View view = inflater.inflate(R.layout.fragment_elite_sdk_merchandise_filter, container, false);
        ButterKnife.bind(this, view);
        //get data from bundle
        brandList = getArguments().getStringArrayList("BRAND_LIST");
        maxPriceBound = getArguments().getDouble("MAX_PRICE");
        minPriceBound = getArguments().getDouble("MIN_PRICE");
        // The selected prices are seeded from the bounds only while selectedMaxPrice is still 0. A
        // range already held by this same instance is kept when its view is rebuilt.
        if (selectedMaxPrice == 0 && selectedMaxPrice == 0) {
            selectedMinPrice = minPriceBound;
            selectedMaxPrice = maxPriceBound;
        }
        // Clearing before addAll keeps the list from doubling when the view is created again.
        // addAll also requires SELECTED_BRAND_LIST to be present.
        selectedBrandList.clear();
        selectedBrandList.addAll(getArguments().getStringArrayList("SELECTED_BRAND_LIST"));
        // With no brands, neither the adapter nor the slider range nor the price labels are set
        // up.
        if (!brandList.isEmpty()) {
            setupViews();
        }
        searchViewBrands.setOnQueryTextListener(this);
        return view;
    }


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (getActivity() != null) {
            // The parent fragment must implement ApplyFilterListener, or this cast throws. With no
            // parent fragment the listener stays null.
            filterListener = (ApplyFilterListener) getParentFragment();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NORMAL with the app theme gives the dialog a standard frame, which onStart then
        // stretches to full screen.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit handling to SearchView's default behaviour. Filtering
        // happens on each text change instead.
        return false;
    }

    /*filter brand list on change*/
    @Override
    public boolean onQueryTextChange(String newText) {
        // The adapter only exists once a non-empty brand list has been set up
        if (brandAdapter != null) {
            brandAdapter.getFilter().filter(newText);
        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog's window exists only once it has started, so the full-screen size is applied
        // here rather than in onCreateView.
        Dialog dialog = getDialog();
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setLayout(width, height);
        }
    }

    /**
     * Implemented by the parent fragment. applyFilter receives the chosen range, brands and
     * active-filter count, and clearFilter is called by Clear All.
     */
    public interface ApplyFilterListener {
        void applyFilter(double selectedMinPrice, double selectedMaxPrice, ArrayList<String> selectedBrandList, int filterCount);

        void clearFilter();
    }
}

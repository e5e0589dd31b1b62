/*
 * Full-screen filter dialog for a product list: users pick brands and a price range, then apply
 * the selection or clear it. onCreateView binds the layout, reads the brand list, price limits and
 * already selected brands from the fragment arguments, and calls setupFilters only when there are
 * brands. setupFilters builds the brand adapter and sets the price labels and the slider. One
 * click handler serves the close, apply and clear buttons and the two tabs that switch between the
 * brand and price panels. Results go to the parent fragment through LocationSelectionListener,
 * which onAttach takes.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.RangeSlider;
import com.zaltelin.CentralBank.R;
import com.talletor.Utility.Utils;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomTextView;

import java.util.ArrayList;

public class EliteFilterDialog extends DialogFragment implements SearchView.OnQueryTextListener, View.OnClickListener {

    /**
     * Set in onCreateView; the click handler and setupFilters read it, so they must not run before
     * the view is created.
     */
    public MerchandiseFilterBinding binding;

    public BrandListAdapter brandAdapter;
    /**
     * Brand names from the BRAND_LIST argument; setupFilters copies them into brandList for the
     * adapter.
     */
    public ArrayList<String> brandNames = new ArrayList<>();
    public final ArrayList<String> brandList = new ArrayList<>();
    /**
     * Brands chosen so far. Reloaded from SELECTED_BRAND_LIST on each view creation, handed to
     * BrandListAdapter by reference, and sent as is on apply.
     */
    public final ArrayList<String> selectedBrands = new ArrayList<>();


    /**
     * minPrice and maxPrice are the limits from the arguments. The selected pair starts at those
     * limits and decides on apply whether the price counts as a filter.
     */
    public double minPrice, maxPrice, selectedMinPrice, selectedMaxPrice;
    /**
     * Number of active filters reported on apply: one per selected brand, plus one when the price
     * range differs from the limits.
     */
    public int selectedCount;

    /**
     * The parent fragment, cast in onAttach; apply and clear call it.
     */
    public LocationSelectionListener listener;

    public EliteFilterDialog() {}

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NORMAL with the app theme keeps the dialog's normal frame; onStart then stretches
        // its window to fill the screen.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        View view = inflater.inflate(R.layout.fragment_elite_sdk_merchandise_filter, container, false);
        // Each lookup first stores its id here, so the exception at the end names the first view
        // that was not found.
        int missingId = R.id.btnApply;
        CustomButton customButton = (CustomButton) ViewBindings.findChildViewById(view, R.id.btnApply);
        if (customButton != null) {
            missingId = R.id.btnClearAll;
            CustomButton customButton2 = (CustomButton) ViewBindings.findChildViewById(view, R.id.btnClearAll);
            if (customButton2 != null) {
                missingId = R.id.conLayFilterBrand;
                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.conLayFilterBrand);
                if (constraintLayout != null) {
                    missingId = R.id.conLayFilterPrice;
                    ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.conLayFilterPrice);
                    if (constraintLayout2 != null) {
                        missingId = R.id.filterFrameLayout;
                        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.filterFrameLayout);
                        if (frameLayout != null) {
                            missingId = R.id.ivClose;
                            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.ivClose);
                            if (imageView != null) {
                                missingId = R.id.linLay;
                                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.linLay);
                                if (linearLayout != null) {
                                    missingId = R.id.linLayButtons;
                                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.linLayButtons);
                                    if (linearLayout2 != null) {
                                        missingId = R.id.linLayFilterCategory;
                                        LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.linLayFilterCategory);
                                        if (linearLayout3 != null) {
                                            missingId = R.id.price_range_slider;
                                            RangeSlider rangeSlider = (RangeSlider) ViewBindings.findChildViewById(view, R.id.price_range_slider);
                                            if (rangeSlider != null) {
                                                missingId = R.id.rvBrands;
                                                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rvBrands);
                                                if (recyclerView != null) {
                                                    missingId = R.id.searchViewBrands;
                                                    SearchView searchView = (SearchView) ViewBindings.findChildViewById(view, R.id.searchViewBrands);
                                                    if (searchView != null) {
                                                        missingId = R.id.tvBrand;
                                                        CustomTextView customTextView = (CustomTextView) ViewBindings.findChildViewById(view, R.id.tvBrand);
                                                        if (customTextView != null) {
                                                            missingId = R.id.tvFilter;
                                                            CustomTextView customTextView2 = (CustomTextView) ViewBindings.findChildViewById(view, R.id.tvFilter);
                                                            if (customTextView2 != null) {
                                                                missingId = R.id.tvMaxPrice;
                                                                CustomTextView customTextView3 = (CustomTextView) ViewBindings.findChildViewById(view, R.id.tvMaxPrice);
                                                                if (customTextView3 != null) {
                                                                    missingId = R.id.tvMinPrice;
                                                                    CustomTextView customTextView4 = (CustomTextView) ViewBindings.findChildViewById(view, R.id.tvMinPrice);
                                                                    if (customTextView4 != null) {
                                                                        missingId = R.id.tvPrice;
                                                                        CustomTextView customTextView5 = (CustomTextView) ViewBindings.findChildViewById(view, R.id.tvPrice);
                                                                        if (customTextView5 != null) {
                                                                            missingId = R.id.verticalDivider;
                                                                            // verticalDivider, filterFrameLayout, linLay,
                                                                            // linLayButtons, linLayFilterCategory and tvFilter
                                                                            // are required to exist but are not stored in the
                                                                            // binding.
                                                                            if (ViewBindings.findChildViewById(view, R.id.verticalDivider) != null) {
                                                                                this.binding = new MerchandiseFilterBinding((RelativeLayout) view, customButton, customButton2, constraintLayout, constraintLayout2, imageView, rangeSlider, recyclerView, searchView, customTextView, customTextView3, customTextView4, customTextView5);


                                                                                // Needs arguments holding BRAND_LIST; a missing list
                                                                                // makes the isEmpty check below throw.
                                                                                this.brandNames = getArguments().getStringArrayList("BRAND_LIST");
                                                                                this.maxPrice = getArguments().getDouble("MAX_PRICE");
                                                                                this.minPrice = getArguments().getDouble("MIN_PRICE");
                                                                                // An empty or reversed range is replaced by one that
                                                                                // starts at zero. Example: MIN_PRICE 500 and
                                                                                // MAX_PRICE 500 give a range from 0 to 500.
                                                                                if (this.minPrice >= this.maxPrice) {
                                                                                    this.minPrice = 0.0d;
                                                                                }
                                                                                // Both selected values are still zero on first
                                                                                // creation, so they take the limits; any other
                                                                                // values already set are kept.
                                                                                if (this.selectedMaxPrice == 0.0d && this.selectedMinPrice == 0.0d) {
                                                                                    this.selectedMinPrice = this.minPrice;
                                                                                    this.selectedMaxPrice = this.maxPrice;
                                                                                }
                                                                                this.selectedBrands.clear();
                                                                                // SELECTED_BRAND_LIST must be present, because
                                                                                // addAll throws on a null list.
                                                                                this.selectedBrands.addAll(getArguments().getStringArrayList("SELECTED_BRAND_LIST"));
                                                                                // With no brands, brandAdapter stays null, the
                                                                                // slider and labels are left as the layout sets
                                                                                // them, and onQueryTextChange does nothing.
                                                                                if (!this.brandNames.isEmpty()) {
                                                                                    setupFilters();
                                                                                }
                                                                                this.binding.ivClose.setOnClickListener(this);
                                                                                this.binding.btnApply.setOnClickListener(this);
                                                                                this.binding.btnClearAll.setOnClickListener(this);
                                                                                this.binding.tvPrice.setOnClickListener(this);
                                                                                this.binding.tvBrand.setOnClickListener(this);
                                                                                this.binding.searchViewBrands.setOnQueryTextListener(this);
                                                                                return this.binding.rootView;
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * Called after the view is created and again by Clear All. It rebuilds the brand list and
     * adapter from brandNames and resets the labels and slider to the full limits.
     */
    public final void setupFilters() {
        this.brandList.clear();
        this.brandList.addAll(this.brandNames);
        getActivity();
        this.brandAdapter = new BrandListAdapter(this.brandList, this.selectedBrands, this);
        this.binding.rvBrands.setAdapter(this.brandAdapter);
        // The price is cut to an int for the label, so 499.99 shows as 499 after the currency
        // string and a space.
        TextAppendHelper.appendAndSetText(new StringBuilder().append(getString(R.string.elite_sdk_rs)).append(" "), (int) this.minPrice, "", this.binding.tvMinPrice);
        TextAppendHelper.appendAndSetText(new StringBuilder().append(getString(R.string.elite_sdk_rs)).append(" "), (int) this.maxPrice, "", this.binding.tvMaxPrice);
        this.binding.priceRangeSlider.setValueFrom((float) this.minPrice);
        this.binding.priceRangeSlider.setValueTo((float) this.maxPrice);
        // Both thumbs start at the ends of the range; the slider values must lie within valueFrom
        // and valueTo, which are set just above.
        this.binding.priceRangeSlider.setValues(Float.valueOf((float) this.minPrice), Float.valueOf((float) this.maxPrice));
        // PriceRangeListener is given this dialog, so it can reach the dialog's fields when the
        // thumbs move.
        this.binding.priceRangeSlider.addOnChangeListener(new PriceRangeListener(this));
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // MATCH_PARENT in both directions lets the dialog window cover the whole screen.
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setLayout(width, height);
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Passes the new dialog's window to Utils.screenRecordingDisable before the dialog is
        // returned for display.
        Utils.screenRecordingDisable(dialog.getWindow(), getContext());
        return dialog;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        if (getActivity() != null) {
            // Requires the dialog to be shown as a child of a fragment that implements
            // LocationSelectionListener; any other parent fails this cast.
            this.listener = (LocationSelectionListener) getParentFragment();
        }
    }

    @Override
    public final boolean onQueryTextSubmit(String s) {
        return false;
    }

    @Override
    public final boolean onQueryTextChange(String s) {
        BrandListAdapter brandListAdapter = this.brandAdapter;
        if (brandListAdapter == null) {
            return false;
        }
        // A new BrandFilter is made on each keystroke and filters the adapter by the typed text.
        // Returning false lets the SearchView also run its own handling.
        new BrandFilter(brandListAdapter).filter(s);
        return false;
    }

    @Override
    public final void onClick(View v) {
        if (v.getId() == this.binding.ivClose.getId()) {
            dismiss();
        } else if (v.getId() == this.binding.btnApply.getId()) {
            // Example: two brands picked and the range moved from 0–1000 to 200–1000 gives a count
            // of three.
            this.selectedCount = this.selectedBrands.size();
            // A changed price range counts as one more active filter
            if (this.selectedMinPrice != this.minPrice || this.selectedMaxPrice != this.maxPrice) {
                this.selectedCount++;
            }
            this.listener.onLocationSelected(this.selectedMinPrice, this.selectedMaxPrice, this.selectedBrands, this.selectedCount);
            dismiss();
        } else if (v.getId() == this.binding.btnClearAll.getId()) {
            // Raw double text such as "500.0" is written here, but setupFilters below writes the
            // labels again with the currency prefix.
            this.binding.tvMinPrice.setText(getArguments().getDouble("MIN_PRICE") + "");
            this.binding.tvMaxPrice.setText(getArguments().getDouble("MAX_PRICE") + "");
            this.binding.priceRangeSlider.setValues(Float.valueOf((float) getArguments().getDouble("MIN_PRICE")), Float.valueOf((float) getArguments().getDouble("MAX_PRICE")));
            this.selectedBrands.clear();
            ((EditText) this.binding.searchViewBrands.findViewById(androidx.appcompat.R.id.search_src_text)).setText("");
            this.listener.onClear();
            // Rebuilds the adapter so the brand rows show the cleared selection and the slider
            // returns to the full limits.
            setupFilters();
        } else if (v.getId() == this.binding.tvPrice.getId()) {
            // The price tab shows its panel and takes the highlight colours; the brand tab gets
            // the grey ones. The brand branch below does the reverse.
            this.binding.conLayFilterBrand.setVisibility(View.GONE);
            this.binding.conLayFilterPrice.setVisibility(View.VISIBLE);
            this.binding.tvBrand.setBackgroundColor(getResources().getColor(R.color.elite_sdk_gray_medium));
            this.binding.tvBrand.setTextColor(getResources().getColor(R.color.elite_sdk_secondary_text_color));
            this.binding.tvPrice.setBackgroundColor(getResources().getColor(R.color.elite_sdk_app_color));
            this.binding.tvPrice.setTextColor(getResources().getColor(R.color.elite_sdk_white));
        } else if (v.getId() == this.binding.tvBrand.getId()) {
            this.binding.conLayFilterPrice.setVisibility(View.GONE);
            this.binding.conLayFilterBrand.setVisibility(View.VISIBLE);
            this.binding.tvBrand.setBackgroundColor(getResources().getColor(R.color.elite_sdk_app_color));
            this.binding.tvBrand.setTextColor(getResources().getColor(R.color.elite_sdk_white));
            this.binding.tvPrice.setBackgroundColor(getResources().getColor(R.color.elite_sdk_gray_medium));
            this.binding.tvPrice.setTextColor(getResources().getColor(R.color.elite_sdk_secondary_text_color));
        }
    }
}

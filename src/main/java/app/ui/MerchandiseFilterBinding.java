package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.slider.RangeSlider;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomTextView;

/**
 * View binding of R.layout.fragment_elite_sdk_merchandise_filter.
 * Several fields name the same view: the names its callers use for it.
 */
public final class MerchandiseFilterBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final CustomTextView customTextView5;

    @NonNull
    public final CustomTextView customTextView;

    @NonNull
    public final ConstraintLayout constraintLayout2;

    @NonNull
    public final CustomTextView customTextView4;

    @NonNull
    public final CustomTextView customTextView3;

    @NonNull
    public final RangeSlider rangeSlider;

    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final SearchView searchView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final CustomButton customButton2;

    @NonNull
    public final CustomButton customButton;

    @NonNull
    public final CustomButton btnApply;

    @NonNull
    public final CustomButton btnClearAll;

    @NonNull
    public final ConstraintLayout conLayFilterBrand;

    @NonNull
    public final ConstraintLayout conLayFilterPrice;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final RangeSlider priceRangeSlider;

    @NonNull
    public final RecyclerView rvBrands;

    @NonNull
    public final SearchView searchViewBrands;

    @NonNull
    public final CustomTextView tvBrand;

    @NonNull
    public final CustomTextView tvMaxPrice;

    @NonNull
    public final CustomTextView tvMinPrice;

    @NonNull
    public final CustomTextView tvPrice;

    @NonNull
    public final CustomTextView minPriceText;

    @NonNull
    public final CustomTextView maxPriceText;

    @NonNull
    public final RelativeLayout root;

    public MerchandiseFilterBinding(@NonNull RelativeLayout rootView, @NonNull CustomButton customButton, @NonNull CustomButton customButton2, @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2, @NonNull ImageView imageView, @NonNull RangeSlider rangeSlider, @NonNull RecyclerView recyclerView, @NonNull SearchView searchView, @NonNull CustomTextView customTextView, @NonNull CustomTextView customTextView3, @NonNull CustomTextView customTextView4, @NonNull CustomTextView customTextView5) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.customTextView5 = customTextView5;
        this.customTextView = customTextView;
        this.constraintLayout2 = constraintLayout2;
        this.customTextView4 = customTextView4;
        this.customTextView3 = customTextView3;
        this.rangeSlider = rangeSlider;
        this.constraintLayout = constraintLayout;
        this.searchView = searchView;
        this.recyclerView = recyclerView;
        this.customButton2 = customButton2;
        this.customButton = customButton;
        this.btnApply = customButton;
        this.btnClearAll = customButton2;
        this.conLayFilterBrand = constraintLayout;
        this.conLayFilterPrice = constraintLayout2;
        this.ivClose = imageView;
        this.priceRangeSlider = rangeSlider;
        this.rvBrands = recyclerView;
        this.searchViewBrands = searchView;
        this.tvBrand = customTextView;
        this.tvMaxPrice = customTextView3;
        this.tvMinPrice = customTextView4;
        this.tvPrice = customTextView5;
        this.minPriceText = customTextView4;
        this.maxPriceText = customTextView3;
        this.root = rootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

}

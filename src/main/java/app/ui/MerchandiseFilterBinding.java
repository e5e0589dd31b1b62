package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.slider.RangeSlider;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;

/**
 * View binding of R.layout.fragment_elite_sdk_merchandise_filter.
 * Several fields name the same view: the names its callers use for it.
 */
public final class MerchandiseFilterBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final CustomButton customButton;

    @NonNull
    public final CustomButton customButton2;

    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final ConstraintLayout constraintLayout2;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final RangeSlider rangeSlider;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SearchView searchView;

    @NonNull
    public final CustomTextView customTextView;

    @NonNull
    public final CustomTextView customTextView3;

    @NonNull
    public final CustomTextView customTextView4;

    @NonNull
    public final CustomTextView customTextView5;

    @NonNull
    public final CustomImageView ivClose;

    @NonNull
    public final CustomButton btnApply;

    @NonNull
    public final CustomButton btnClearAll;

    @NonNull
    public final CustomTextView tvPrice;

    @NonNull
    public final CustomTextView tvBrand;

    @NonNull
    public final RecyclerView rvBrands;

    @NonNull
    public final CustomTextView tvMinPrice;

    @NonNull
    public final CustomTextView tvMaxPrice;

    @NonNull
    public final LinearLayout conLayFilterBrand;

    @NonNull
    public final LinearLayout conLayFilterPrice;

    @NonNull
    public final CustomTextView minPriceText;

    @NonNull
    public final CustomTextView maxPriceText;

    @NonNull
    public final SearchView searchViewBrands;

    @NonNull
    public final RangeSlider priceRangeSlider;

    @NonNull
    public final RelativeLayout root;

    public MerchandiseFilterBinding(@NonNull RelativeLayout rootView, @NonNull CustomButton customButton, @NonNull CustomButton customButton2, @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2, @NonNull ImageView imageView, @NonNull RangeSlider rangeSlider, @NonNull RecyclerView recyclerView, @NonNull SearchView searchView, @NonNull CustomTextView customTextView, @NonNull CustomTextView customTextView3, @NonNull CustomTextView customTextView4, @NonNull CustomTextView customTextView5, @NonNull CustomImageView ivClose, @NonNull CustomButton btnApply, @NonNull CustomButton btnClearAll, @NonNull CustomTextView tvPrice, @NonNull CustomTextView tvBrand, @NonNull RecyclerView rvBrands, @NonNull CustomTextView tvMinPrice, @NonNull CustomTextView tvMaxPrice, @NonNull LinearLayout conLayFilterBrand, @NonNull LinearLayout conLayFilterPrice, @NonNull CustomTextView minPriceText, @NonNull CustomTextView maxPriceText) {
        this.rootView = rootView;
        this.customButton = customButton;
        this.customButton2 = customButton2;
        this.constraintLayout = constraintLayout;
        this.constraintLayout2 = constraintLayout2;
        this.imageView = imageView;
        this.rangeSlider = rangeSlider;
        this.recyclerView = recyclerView;
        this.searchView = searchView;
        this.customTextView = customTextView;
        this.customTextView3 = customTextView3;
        this.customTextView4 = customTextView4;
        this.customTextView5 = customTextView5;
        this.ivClose = ivClose;
        this.btnApply = btnApply;
        this.btnClearAll = btnClearAll;
        this.tvPrice = tvPrice;
        this.tvBrand = tvBrand;
        this.rvBrands = rvBrands;
        this.tvMinPrice = tvMinPrice;
        this.tvMaxPrice = tvMaxPrice;
        this.conLayFilterBrand = conLayFilterBrand;
        this.conLayFilterPrice = conLayFilterPrice;
        this.minPriceText = minPriceText;
        this.maxPriceText = maxPriceText;
        this.searchViewBrands = searchView;
        this.priceRangeSlider = rangeSlider;
        this.root = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}

package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.slider.RangeSlider;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;
import com.zaltelin.CentralBank.R;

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

    /** Looked up by id; null where the layout lacks it. */
    public final CustomImageView ivClose;

    /** Looked up by id; null where the layout lacks it. */
    public final CustomButton btnApply;

    /** Looked up by id; null where the layout lacks it. */
    public final CustomButton btnClearAll;

    /** Looked up by id; null where the layout lacks it. */
    public final CustomTextView tvPrice;

    /** Looked up by id; null where the layout lacks it. */
    public final CustomTextView tvBrand;

    /** Looked up by id; null where the layout lacks it. */
    public final RecyclerView rvBrands;

    /** Looked up by id; null where the layout lacks it. */
    public final CustomTextView tvMinPrice;

    /** Looked up by id; null where the layout lacks it. */
    public final CustomTextView tvMaxPrice;

    /** The brand and price panels. */
    public final ConstraintLayout conLayFilterBrand;

    public final ConstraintLayout conLayFilterPrice;

    /** The range labels, under the names the slider's listener uses. */
    public final CustomTextView minPriceText;

    public final CustomTextView maxPriceText;

    @NonNull
    public final SearchView searchViewBrands;

    @NonNull
    public final RangeSlider priceRangeSlider;

    @NonNull
    public final RelativeLayout root;

    public MerchandiseFilterBinding(@NonNull RelativeLayout rootView, @NonNull CustomButton customButton, @NonNull CustomButton customButton2, @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2, @NonNull ImageView imageView, @NonNull RangeSlider rangeSlider, @NonNull RecyclerView recyclerView, @NonNull SearchView searchView, @NonNull CustomTextView customTextView, @NonNull CustomTextView customTextView3, @NonNull CustomTextView customTextView4, @NonNull CustomTextView customTextView5) {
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
        this.ivClose = ViewBindings.findChildViewById(rootView, R.id.ivClose);
        this.btnApply = ViewBindings.findChildViewById(rootView, R.id.btnApply);
        this.btnClearAll = ViewBindings.findChildViewById(rootView, R.id.btnClearAll);
        this.tvPrice = ViewBindings.findChildViewById(rootView, R.id.tvPrice);
        this.tvBrand = ViewBindings.findChildViewById(rootView, R.id.tvBrand);
        this.rvBrands = ViewBindings.findChildViewById(rootView, R.id.rvBrands);
        this.tvMinPrice = ViewBindings.findChildViewById(rootView, R.id.tvMinPrice);
        this.tvMaxPrice = ViewBindings.findChildViewById(rootView, R.id.tvMaxPrice);
        this.conLayFilterBrand = constraintLayout;
        this.conLayFilterPrice = constraintLayout2;
        this.minPriceText = this.tvMinPrice;
        this.maxPriceText = this.tvMaxPrice;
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

package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBindings;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;
import com.zaltelin.CentralBank.R;

/**
 * View binding of R.layout.fragment_elite_sdk_product_details.
 * Several fields name the same view: the names its callers use for it.
 */
public final class ProductDetailsBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    @NonNull
    public final NestedScrollView nestedScrollView;

    @NonNull
    public final CustomTextView titleText;

    @NonNull
    public final AppCompatCheckBox wishListCheckBox;

    @NonNull
    public final CustomImageView searchIcon;

    @NonNull
    public final CustomImageView filterIcon;

    @NonNull
    public final CustomTextView cartBadge;

    @NonNull
    public final CustomButton addCartButton;

    @NonNull
    public final CustomButton gotoCartButton;

    /** Looked up by id; null where the layout lacks it. */
    public final CustomButton btnAction;

    /** Looked up by id; null where the layout lacks it. */
    public final ViewPager2 viewPager;

    /** Looked up by id; null where the layout lacks it. */
    public final LinearLayout prevIndicator;

    /** Looked up by id; null where the layout lacks it. */
    public final HorizontalScrollView nextIndicator;

    /** Looked up by id; null where the layout lacks it. */
    public final CustomTextView tvProductName;

    /** Looked up by id; null where the layout lacks it. */
    public final CustomTextView tvDetailsHeader;

    /** Looked up by id; null where the layout lacks it. */
    public final CustomTextView tvDescription;

    /** Looked up by id; null where the layout lacks it. */
    public final CustomTextView tvOfferPrice;

    /** Looked up by id; null where the layout lacks it. */
    public final CustomTextView tvPoints;

    /** Looked up by id; null where the layout lacks it. */
    public final LinearLayout priceSeparator;

    /** Looked up by id; null where the layout lacks it. */
    public final CustomTextView tvMrp;

    /** Looked up by id; null where the layout lacks it. */
    public final LinearLayout shippingLayout;

    /** Looked up by id; null where the layout lacks it. */
    public final CustomTextView tvShippingPrice;

    /** Looked up by id; null where the layout lacks it. */
    public final LinearLayout discountLayout;

    /** Looked up by id; null where the layout lacks it. */
    public final CustomTextView tvDiscount;

    /** Looked up by id; null where the layout lacks it. */
    public final LinearLayout contentLayout;

    /** Looked up by id; null where the layout lacks it. */
    public final LinearLayout wishListProgress;

    /** Looked up by id; null where the layout lacks it. */
    public final CustomImageView ivWishlisted;
    /** The wish-list icons under the names WishlistCallback uses. */
    public final CustomImageView addToWishlistButton, wishlistAddedButton;

    /** Looked up by id; null where the layout lacks it. */
    public final CustomImageView ivWishlist;

    @NonNull
    public final AppCompatCheckBox wishListIcon;

    @NonNull
    public final LinearLayout root;

    public ProductDetailsBinding(@NonNull LinearLayout rootView, @NonNull ShimmerFrameLayout shimmerLayout, @NonNull NestedScrollView nestedScrollView, @NonNull CustomTextView titleText, @NonNull AppCompatCheckBox wishListCheckBox, @NonNull CustomImageView searchIcon, @NonNull CustomImageView filterIcon, @NonNull CustomTextView cartBadge, @NonNull CustomButton addCartButton, @NonNull CustomButton gotoCartButton) {
        this.rootView = rootView;
        this.shimmerLayout = shimmerLayout;
        this.nestedScrollView = nestedScrollView;
        this.titleText = titleText;
        this.wishListCheckBox = wishListCheckBox;
        this.searchIcon = searchIcon;
        this.filterIcon = filterIcon;
        this.cartBadge = cartBadge;
        this.addCartButton = addCartButton;
        this.gotoCartButton = gotoCartButton;
        this.btnAction = ViewBindings.findChildViewById(rootView, R.id.btnAction);
        this.viewPager = ViewBindings.findChildViewById(rootView, R.id.viewPager);
        this.prevIndicator = ViewBindings.findChildViewById(rootView, R.id.prevIndicator);
        this.nextIndicator = ViewBindings.findChildViewById(rootView, R.id.nextIndicator);
        this.tvProductName = ViewBindings.findChildViewById(rootView, R.id.tvProductName);
        this.tvDetailsHeader = ViewBindings.findChildViewById(rootView, R.id.tvDetailsHeader);
        this.tvDescription = ViewBindings.findChildViewById(rootView, R.id.tvDescription);
        this.tvOfferPrice = ViewBindings.findChildViewById(rootView, R.id.tvOfferPrice);
        this.tvPoints = ViewBindings.findChildViewById(rootView, R.id.tvPoints);
        this.priceSeparator = ViewBindings.findChildViewById(rootView, R.id.priceSeparator);
        this.tvMrp = ViewBindings.findChildViewById(rootView, R.id.tvMrp);
        this.shippingLayout = ViewBindings.findChildViewById(rootView, R.id.shippingLayout);
        this.tvShippingPrice = ViewBindings.findChildViewById(rootView, R.id.tvShippingPrice);
        this.discountLayout = ViewBindings.findChildViewById(rootView, R.id.discountLayout);
        this.tvDiscount = ViewBindings.findChildViewById(rootView, R.id.tvDiscount);
        this.contentLayout = ViewBindings.findChildViewById(rootView, R.id.contentLayout);
        this.wishListProgress = ViewBindings.findChildViewById(rootView, R.id.wishListProgress);
        this.ivWishlisted = ViewBindings.findChildViewById(rootView, R.id.ivWishlisted);
        this.ivWishlist = ViewBindings.findChildViewById(rootView, R.id.ivWishlist);
        this.addToWishlistButton = this.ivWishlist;
        this.wishlistAddedButton = this.ivWishlisted;
        this.wishListIcon = wishListCheckBox;
        this.root = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ProductDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_elite_sdk_product_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProductDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static ProductDetailsBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.shimmerLayout;
            ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
            if (shimmerLayout == null) {
                break missingId;
            }

            id = R.id.nestedScrollView;
            NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
            if (nestedScrollView == null) {
                break missingId;
            }

            id = R.id.titleText;
            CustomTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.wishListCheckBox;
            AppCompatCheckBox wishListCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (wishListCheckBox == null) {
                break missingId;
            }

            id = R.id.searchIcon;
            CustomImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
            if (searchIcon == null) {
                break missingId;
            }

            id = R.id.filterIcon;
            CustomImageView filterIcon = ViewBindings.findChildViewById(rootView, id);
            if (filterIcon == null) {
                break missingId;
            }

            id = R.id.cartBadge;
            CustomTextView cartBadge = ViewBindings.findChildViewById(rootView, id);
            if (cartBadge == null) {
                break missingId;
            }

            id = R.id.addCartButton;
            CustomButton addCartButton = ViewBindings.findChildViewById(rootView, id);
            if (addCartButton == null) {
                break missingId;
            }

            id = R.id.gotoCartButton;
            CustomButton gotoCartButton = ViewBindings.findChildViewById(rootView, id);
            if (gotoCartButton == null) {
                break missingId;
            }

            return new ProductDetailsBinding((LinearLayout) rootView, shimmerLayout, nestedScrollView, titleText, wishListCheckBox, searchIcon, filterIcon, cartBadge, addCartButton, gotoCartButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

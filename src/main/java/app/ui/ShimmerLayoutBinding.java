package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomTextView;
import com.zaltelin.CentralBank.R;

/**
 * View binding of R.layout.fragment_elite_sdk_shopping_cart.
 * Several fields name the same view: the names its callers use for it.
 */
public final class ShimmerLayoutBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final EliteErrorBinding toolbarInclude;

    @NonNull
    public final NestedScrollView scrollContainer;

    @NonNull
    public final ShimmerFrameLayout primaryShimmer;

    @NonNull
    public final ConstraintLayout bodyLayout;

    @NonNull
    public final RecyclerView primaryList;

    @NonNull
    public final ConstraintLayout footerLayout;

    @NonNull
    public final CustomTextView footerText;

    @NonNull
    public final ShimmerFrameLayout tertiaryShimmer;

    @NonNull
    public final RecyclerView secondaryList;

    @NonNull
    public final CustomTextView countText;

    @NonNull
    public final ShimmerFrameLayout secondaryShimmer;

    @NonNull
    public final CardView bottomCard;

    @NonNull
    public final CustomTextView dateText;

    @NonNull
    public final ConstraintLayout discountLayout;

    @NonNull
    public final CustomTextView discountText;

    @NonNull
    public final CustomTextView cityText;

    @NonNull
    public final View topDivider;

    @NonNull
    public final CustomTextView statusText;

    @NonNull
    public final CustomTextView hintText;

    @NonNull
    public final CustomTextView timeText;

    @NonNull
    public final CardView topCard;

    @NonNull
    public final LinearLayout leftLayout;

    @NonNull
    public final CustomTextView totalText;

    @NonNull
    public final CustomTextView subtitleText;

    @NonNull
    public final CustomTextView priceText;

    @NonNull
    public final CustomTextView taxText;

    @NonNull
    public final CustomTextView titleText;

    @NonNull
    public final View bottomDivider;

    @NonNull
    public final CustomTextView pointsText;

    @NonNull
    public final CustomTextView offerText;

    @NonNull
    public final LinearLayout rightLayout;

    @NonNull
    public final CheckBox termsCheckBox;

    @NonNull
    public final CustomTextView ratingText;

    @NonNull
    public final CustomButton submitButton;

    @NonNull
    public final CustomTextView addressHeader;

    @NonNull
    public final CardView addressActions;

    @NonNull
    public final LinearLayout addressContainer;

    @NonNull
    public final CustomTextView noAddressView;

    @NonNull
    public final ConstraintLayout layoutCartDetails;

    @NonNull
    public final CardView layoutCheckout;

    @NonNull
    public final ShimmerFrameLayout emptyState;

    @NonNull
    public final ShimmerFrameLayout progressView;

    public ShimmerLayoutBinding(@NonNull RelativeLayout rootLayout, @NonNull EliteErrorBinding toolbarInclude, @NonNull NestedScrollView scrollContainer, @NonNull ShimmerFrameLayout primaryShimmer, @NonNull ConstraintLayout bodyLayout, @NonNull RecyclerView primaryList, @NonNull ConstraintLayout footerLayout, @NonNull CustomTextView footerText, @NonNull ShimmerFrameLayout tertiaryShimmer, @NonNull RecyclerView secondaryList, @NonNull CustomTextView countText, @NonNull ShimmerFrameLayout secondaryShimmer, @NonNull CardView bottomCard, @NonNull CustomTextView dateText, @NonNull ConstraintLayout discountLayout, @NonNull CustomTextView discountText, @NonNull CustomTextView cityText, @NonNull View topDivider, @NonNull CustomTextView statusText, @NonNull CustomTextView hintText, @NonNull CustomTextView timeText, @NonNull CardView topCard, @NonNull LinearLayout leftLayout, @NonNull CustomTextView totalText, @NonNull CustomTextView subtitleText, @NonNull CustomTextView priceText, @NonNull CustomTextView taxText, @NonNull CustomTextView titleText, @NonNull View bottomDivider, @NonNull CustomTextView pointsText, @NonNull CustomTextView offerText, @NonNull LinearLayout rightLayout, @NonNull CheckBox termsCheckBox, @NonNull CustomTextView ratingText, @NonNull CustomButton submitButton) {
        this.rootLayout = rootLayout;
        this.toolbarInclude = toolbarInclude;
        this.scrollContainer = scrollContainer;
        this.primaryShimmer = primaryShimmer;
        this.bodyLayout = bodyLayout;
        this.primaryList = primaryList;
        this.footerLayout = footerLayout;
        this.footerText = footerText;
        this.tertiaryShimmer = tertiaryShimmer;
        this.secondaryList = secondaryList;
        this.countText = countText;
        this.secondaryShimmer = secondaryShimmer;
        this.bottomCard = bottomCard;
        this.dateText = dateText;
        this.discountLayout = discountLayout;
        this.discountText = discountText;
        this.cityText = cityText;
        this.topDivider = topDivider;
        this.statusText = statusText;
        this.hintText = hintText;
        this.timeText = timeText;
        this.topCard = topCard;
        this.leftLayout = leftLayout;
        this.totalText = totalText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.taxText = taxText;
        this.titleText = titleText;
        this.bottomDivider = bottomDivider;
        this.pointsText = pointsText;
        this.offerText = offerText;
        this.rightLayout = rightLayout;
        this.termsCheckBox = termsCheckBox;
        this.ratingText = ratingText;
        this.submitButton = submitButton;
        this.addressHeader = timeText;
        this.addressActions = topCard;
        this.addressContainer = leftLayout;
        this.noAddressView = titleText;
        this.layoutCartDetails = bodyLayout;
        this.layoutCheckout = bottomCard;
        this.emptyState = tertiaryShimmer;
        this.progressView = tertiaryShimmer;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ShimmerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShimmerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_elite_sdk_shopping_cart, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShimmerLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.llEmptyView;
            View toolbarIncludeView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarIncludeView == null) {
                break missingId;
            }
            EliteErrorBinding toolbarInclude = EliteErrorBinding.bind(toolbarIncludeView);
            id = R.id.nested_scroll_view;
            NestedScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
            if (scrollContainer == null) {
                break missingId;
            }
            id = R.id.shimmer_product;
            ShimmerFrameLayout primaryShimmer = ViewBindings.findChildViewById(rootView, id);
            if (primaryShimmer == null) {
                break missingId;
            }
            id = R.id.con_lay_product;
            ConstraintLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
            if (bodyLayout == null) {
                break missingId;
            }
            id = R.id.rv_products;
            RecyclerView primaryList = ViewBindings.findChildViewById(rootView, id);
            if (primaryList == null) {
                break missingId;
            }
            id = R.id.con_lay_saveForLater;
            ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }
            id = R.id.txt_saveForLater;
            CustomTextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }
            id = R.id.shimmer_saveForLater;
            ShimmerFrameLayout tertiaryShimmer = ViewBindings.findChildViewById(rootView, id);
            if (tertiaryShimmer == null) {
                break missingId;
            }
            id = R.id.rv_saveForLater;
            RecyclerView secondaryList = ViewBindings.findChildViewById(rootView, id);
            if (secondaryList == null) {
                break missingId;
            }
            id = R.id.tv_summary;
            CustomTextView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }
            id = R.id.shimmer_order_summary;
            ShimmerFrameLayout secondaryShimmer = ViewBindings.findChildViewById(rootView, id);
            if (secondaryShimmer == null) {
                break missingId;
            }
            id = R.id.cv_summary;
            CardView bottomCard = ViewBindings.findChildViewById(rootView, id);
            if (bottomCard == null) {
                break missingId;
            }
            id = R.id.tv_realPrice;
            CustomTextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }
            id = R.id.tv_discountPrice_title;
            ConstraintLayout discountLayout = ViewBindings.findChildViewById(rootView, id);
            if (discountLayout == null) {
                break missingId;
            }
            id = R.id.tv_offer_price;
            CustomTextView discountText = ViewBindings.findChildViewById(rootView, id);
            if (discountText == null) {
                break missingId;
            }
            id = R.id.tv_shipping_price;
            CustomTextView cityText = ViewBindings.findChildViewById(rootView, id);
            if (cityText == null) {
                break missingId;
            }
            id = R.id.view_divider;
            View topDivider = ViewBindings.findChildViewById(rootView, id);
            if (topDivider == null) {
                break missingId;
            }
            id = R.id.tv_total_price;
            CustomTextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }
            id = R.id.tv_total_points;
            CustomTextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }
            id = R.id.tv_receipt_details;
            CustomTextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }
            id = R.id.cv_receipt;
            CardView topCard = ViewBindings.findChildViewById(rootView, id);
            if (topCard == null) {
                break missingId;
            }
            id = R.id.ll_filled_address;
            LinearLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
            if (leftLayout == null) {
                break missingId;
            }
            id = R.id.tv_name_value;
            CustomTextView totalText = ViewBindings.findChildViewById(rootView, id);
            if (totalText == null) {
                break missingId;
            }
            id = R.id.tv_address_value;
            CustomTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }
            id = R.id.tv_edit_address;
            CustomTextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }
            id = R.id.tv_change_address;
            CustomTextView taxText = ViewBindings.findChildViewById(rootView, id);
            if (taxText == null) {
                break missingId;
            }
            id = R.id.tv_add_address;
            CustomTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.view_divider_contact;
            View bottomDivider = ViewBindings.findChildViewById(rootView, id);
            if (bottomDivider == null) {
                break missingId;
            }
            id = R.id.tv_email_value;
            CustomTextView pointsText = ViewBindings.findChildViewById(rootView, id);
            if (pointsText == null) {
                break missingId;
            }
            id = R.id.tv_phone_value;
            CustomTextView offerText = ViewBindings.findChildViewById(rootView, id);
            if (offerText == null) {
                break missingId;
            }
            id = R.id.ll_TnC;
            LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
            if (rightLayout == null) {
                break missingId;
            }
            id = R.id.cb_TnC;
            CheckBox termsCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (termsCheckBox == null) {
                break missingId;
            }
            id = R.id.tv_TnC;
            CustomTextView ratingText = ViewBindings.findChildViewById(rootView, id);
            if (ratingText == null) {
                break missingId;
            }
            id = R.id.btn_checkout;
            CustomButton submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }
            return new ShimmerLayoutBinding((RelativeLayout) rootView, toolbarInclude, scrollContainer, primaryShimmer, bodyLayout, primaryList, footerLayout, footerText, tertiaryShimmer, secondaryList, countText, secondaryShimmer, bottomCard, dateText, discountLayout, discountText, cityText, topDivider, statusText, hintText, timeText, topCard, leftLayout, totalText, subtitleText, priceText, taxText, titleText, bottomDivider, pointsText, offerText, rightLayout, termsCheckBox, ratingText, submitButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

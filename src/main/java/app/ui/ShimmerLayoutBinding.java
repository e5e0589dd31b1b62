package app.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomTextView;

/**
 * Holds the views of a layout whose root is a RelativeLayout. It has no bind() method, so callers
 * must supply every view.
 */
public class ShimmerLayoutBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final CustomButton btnSubmit;
    @NonNull
    public final CheckBox cbAgreeTerms;
    @NonNull
    public final ConstraintLayout cnlAddrDeliveryCityName;
    @NonNull
    public final ConstraintLayout cnlAddrDeliveryPinCode;
    @NonNull
    public final ConstraintLayout cnlAddrBuyOn;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final CardView cardView2;
    @NonNull
    public final View div2;
    /**
     * An included layout is held as its own binding rather than as a View.
     */
    @NonNull
    public final EliteErrorBinding toolbarInclude;
    @NonNull
    public final LinearLayout headerLayout;
    @NonNull
    public final LinearLayout content;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final RecyclerView mRecyclerView;
    @NonNull
    public final RecyclerView mEmptyRecyclerView;
    /**
     * Three separate shimmer containers are kept, each as its own field.
     */
    @NonNull
    public final ShimmerFrameLayout shimmerViewContainer;
    @NonNull
    public final ShimmerFrameLayout shimmerViewContainerEmpty;
    @NonNull
    public final ShimmerFrameLayout shimmerViewContainerApplied;
    @NonNull
    public final CustomTextView subtotalAmount;
    @NonNull
    public final CustomTextView subtotalValue;
    @NonNull
    public final CustomTextView totalAmount;
    @NonNull
    public final CustomTextView taxAmount;
    @NonNull
    public final CustomTextView discount2;
    @NonNull
    public final CustomTextView discount;
    @NonNull
    public final CustomTextView pointsUsedText;
    @NonNull
    public final CustomTextView freeshipping;
    @NonNull
    public final CustomTextView tvDateOfDelivery;
    @NonNull
    public final CustomTextView tvTimeOfDelivery;
    @NonNull
    public final CustomTextView tvAddrCity;
    @NonNull
    public final CustomTextView tvSellerName;
    @NonNull
    public final CustomTextView tvRating;
    @NonNull
    public final CustomTextView tvItemOrgAmt;
    @NonNull
    public final CustomTextView tvPromoText;
    @NonNull
    public final CustomTextView tvItemDiscount;
    @NonNull
    public final View div3;
    /** Names other code uses for views of this binding. */
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final CustomButton submitButton;
    @NonNull
    public final CheckBox termsCheckBox;
    @NonNull
    public final ConstraintLayout leftLayout;
    @NonNull
    public final ConstraintLayout rightLayout;
    @NonNull
    public final ConstraintLayout discountLayout;
    @NonNull
    public final CardView topCard;
    @NonNull
    public final CardView bottomCard;
    @NonNull
    public final View topDivider;
    @NonNull
    public final View bottomDivider;
    @NonNull
    public final LinearLayout bodyLayout;
    @NonNull
    public final NestedScrollView scrollContainer;
    @NonNull
    public final RecyclerView primaryList;
    @NonNull
    public final RecyclerView secondaryList;
    @NonNull
    public final ShimmerFrameLayout primaryShimmer;
    @NonNull
    public final ShimmerFrameLayout secondaryShimmer;
    @NonNull
    public final ShimmerFrameLayout tertiaryShimmer;
    @NonNull
    public final CustomTextView subtitleText;
    @NonNull
    public final CustomTextView statusText;
    @NonNull
    public final CustomTextView hintText;
    @NonNull
    public final CustomTextView pointsText;
    @NonNull
    public final CustomTextView dateText;
    @NonNull
    public final CustomTextView timeText;
    @NonNull
    public final CustomTextView cityText;
    @NonNull
    public final CustomTextView ratingText;
    @NonNull
    public final CustomTextView offerText;
    @NonNull
    public final CustomTextView taxText;
    @NonNull
    public final CustomTextView discountText;
    @NonNull
    public final CustomTextView totalText;
    @NonNull
    public final CustomTextView priceText;
    @NonNull
    public final CustomTextView titleText;
    @NonNull
    public final CustomTextView countText;
    @NonNull
    public final CustomTextView footerText;
    @NonNull
    public final LinearLayout footerLayout;


    public ShimmerLayoutBinding(@NonNull RelativeLayout rootView, @NonNull CustomButton btnSubmit,
            @NonNull CheckBox cbAgreeTerms, @NonNull ConstraintLayout cnlAddrDeliveryCityName,
            @NonNull ConstraintLayout cnlAddrDeliveryPinCode, @NonNull ConstraintLayout cnlAddrBuyOn,
            @NonNull CardView cardView, @NonNull CardView cardView2, @NonNull View div2,
            @NonNull EliteErrorBinding toolbarInclude, @NonNull LinearLayout headerLayout,
            @NonNull LinearLayout content, @NonNull NestedScrollView scrollView,
            @NonNull RecyclerView mRecyclerView, @NonNull RecyclerView mEmptyRecyclerView,
            @NonNull ShimmerFrameLayout shimmerViewContainer, @NonNull ShimmerFrameLayout shimmerViewContainerEmpty,
            @NonNull ShimmerFrameLayout shimmerViewContainerApplied, @NonNull CustomTextView subtotalAmount,
            @NonNull CustomTextView subtotalValue, @NonNull CustomTextView totalAmount,
            @NonNull CustomTextView taxAmount, @NonNull CustomTextView discount2,
            @NonNull CustomTextView discount, @NonNull CustomTextView pointsUsedText,
            @NonNull CustomTextView freeshipping, @NonNull CustomTextView tvDateOfDelivery,
            @NonNull CustomTextView tvTimeOfDelivery, @NonNull CustomTextView tvAddrCity,
            @NonNull CustomTextView tvSellerName, @NonNull CustomTextView tvRating,
            @NonNull CustomTextView tvItemOrgAmt, @NonNull CustomTextView tvPromoText,
            @NonNull CustomTextView tvItemDiscount, @NonNull View div3) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.cbAgreeTerms = cbAgreeTerms;
        this.cnlAddrDeliveryCityName = cnlAddrDeliveryCityName;
        this.cnlAddrDeliveryPinCode = cnlAddrDeliveryPinCode;
        this.cnlAddrBuyOn = cnlAddrBuyOn;
        this.cardView = cardView;
        this.cardView2 = cardView2;
        this.div2 = div2;
        this.toolbarInclude = toolbarInclude;
        this.headerLayout = headerLayout;
        this.content = content;
        this.scrollView = scrollView;
        this.mRecyclerView = mRecyclerView;
        this.mEmptyRecyclerView = mEmptyRecyclerView;
        this.shimmerViewContainer = shimmerViewContainer;
        this.shimmerViewContainerEmpty = shimmerViewContainerEmpty;
        this.shimmerViewContainerApplied = shimmerViewContainerApplied;
        this.subtotalAmount = subtotalAmount;
        this.subtotalValue = subtotalValue;
        this.totalAmount = totalAmount;
        this.taxAmount = taxAmount;
        this.discount2 = discount2;
        this.discount = discount;
        this.pointsUsedText = pointsUsedText;
        this.freeshipping = freeshipping;
        this.tvDateOfDelivery = tvDateOfDelivery;
        this.tvTimeOfDelivery = tvTimeOfDelivery;
        this.tvAddrCity = tvAddrCity;
        this.tvSellerName = tvSellerName;
        this.tvRating = tvRating;
        this.tvItemOrgAmt = tvItemOrgAmt;
        this.tvPromoText = tvPromoText;
        this.tvItemDiscount = tvItemDiscount;
        this.div3 = div3;
            this.rootLayout = rootView;
        this.submitButton = btnSubmit;
        this.termsCheckBox = cbAgreeTerms;
        this.leftLayout = cnlAddrDeliveryCityName;
        this.rightLayout = cnlAddrDeliveryPinCode;
        this.discountLayout = cnlAddrBuyOn;
        this.topCard = cardView;
        this.bottomCard = cardView2;
        this.topDivider = div2;
        this.bottomDivider = div3;
        this.bodyLayout = content;
        this.scrollContainer = scrollView;
        this.primaryList = mRecyclerView;
        this.secondaryList = mEmptyRecyclerView;
        this.primaryShimmer = shimmerViewContainer;
        this.secondaryShimmer = shimmerViewContainerEmpty;
        this.tertiaryShimmer = shimmerViewContainerApplied;
        this.subtitleText = tvAddrCity;
        this.statusText = totalAmount;
        this.hintText = subtotalValue;
        this.pointsText = pointsUsedText;
        this.dateText = tvDateOfDelivery;
        this.timeText = tvTimeOfDelivery;
        this.cityText = tvSellerName;
        this.ratingText = tvRating;
        this.offerText = tvPromoText;
        this.taxText = taxAmount;
        this.discountText = discount;
        this.totalText = subtotalAmount;
        this.priceText = tvItemOrgAmt;
        this.titleText = tvItemDiscount;
        this.countText = discount2;
        this.footerText = freeshipping;
        this.footerLayout = headerLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}

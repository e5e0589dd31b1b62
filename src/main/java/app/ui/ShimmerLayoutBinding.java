/*
 * Binds the shopping-cart fragment layout, rooted in a RelativeLayout, to typed fields. inflate
 * creates the layout and hands its root to bind, which looks up thirty-four child views in a fixed
 * order and wraps the included toolbar in an EliteErrorBinding. It throws a NullPointerException
 * naming the first id it cannot find. The constructor stores each view under its layout name, and
 * every view except the toolbar also under one to three other names. These names share the view
 * objects, so a change made through one name shows through all the others.
 */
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

public class ShimmerLayoutBinding implements ViewBinding {
    /**
     * The layout root, which bind casts to RelativeLayout and getRoot returns.
     */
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
     * Not a plain view: the included toolbar view, wrapped by EliteErrorBinding.bind.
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
     * Three containers from the Facebook shimmer library, which draws animated loading
     * placeholders; each one also has alias names below.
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
    /**
     * leftLayout, rightLayout and discountLayout are, in that order, the delivery-city, pin-code
     * and buy-on layouts.
     */
    @NonNull
    public final ConstraintLayout leftLayout;
    @NonNull
    public final ConstraintLayout rightLayout;
    @NonNull
    public final ConstraintLayout discountLayout;
    /**
     * topCard and bottomCard are cardView and cardView2; topDivider and bottomDivider are div2 and
     * div3.
     */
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
    /**
     * primaryList and secondaryList are mRecyclerView and mEmptyRecyclerView. The three shimmer
     * aliases follow the container order: main, empty, applied.
     */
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
    /**
     * The text aliases do not follow the layout names. For example, subtitleText is tvAddrCity,
     * statusText is totalAmount, hintText is subtotalValue and cityText is tvSellerName; the
     * constructor tells which view each alias is.
     */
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
    /**
     * totalText is subtotalAmount, not totalAmount, and titleText is tvItemDiscount.
     */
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
    /**
     * footerLayout is headerLayout.
     */
    @NonNull
    public final LinearLayout footerLayout;


    /** More names the cart's and payment's callbacks use for these views. */
    @NonNull
    public final CustomTextView addressHeader;
    /**
     * addressActions is cardView and addressContainer is cnlAddrDeliveryCityName, so they share
     * those views with topCard and leftLayout.
     */
    @NonNull
    public final CardView addressActions;
    @NonNull
    public final ConstraintLayout addressContainer;
    /**
     * noAddressView is tvItemDiscount, the same view as titleText, and addressHeader is
     * tvTimeOfDelivery, the same view as timeText.
     */
    @NonNull
    public final CustomTextView noAddressView;
    /**
     * layoutCartDetails is content and layoutCheckout is cardView2, shared with bodyLayout and
     * bottomCard.
     */
    @NonNull
    public final LinearLayout layoutCartDetails;
    @NonNull
    public final CardView layoutCheckout;
    /**
     * emptyState and progressView are the empty and applied shimmer containers, shared with
     * secondaryShimmer and tertiaryShimmer.
     */
    @NonNull
    public final ShimmerFrameLayout emptyState;
    @NonNull
    public final ShimmerFrameLayout progressView;

    /**
     * Takes the root and the thirty-four found views in bind's lookup order. The first block of
     * assignments stores them under their layout names and the second under the alias names; only
     * references are assigned.
     */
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
            // From here, each field is set to a view that was already stored above.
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
        // These text aliases are matched by assignment, not by name, so read each line to know
        // which view an alias refers to.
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
        // These last eight fields reuse views that already have an alias, giving each of those
        // views a third name.
        this.addressHeader = tvTimeOfDelivery;
        this.addressActions = cardView;
        this.addressContainer = cnlAddrDeliveryCityName;
        this.noAddressView = tvItemDiscount;
        this.layoutCartDetails = content;
        this.layoutCheckout = cardView2;
        this.emptyState = shimmerViewContainerEmpty;
        this.progressView = shimmerViewContainerApplied;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Always inflates with attach set to false, so bind receives the layout's own root; parent
     * still supplies layout params. When attaching is requested, the root is added to parent
     * afterwards, so parent must then be non-null.
     */
    @NonNull
    public static ShimmerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_elite_sdk_shopping_cart, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a RelativeLayout containing every id below; lookups run in order and stop
     * at the first miss.
     */
    @NonNull
    public static ShimmerLayoutBinding bind(@NonNull View rootView) {
        // Each lookup first stores its id here, so after a break id names the view that was not
        // found.
        int id;
        missingId:
        {
            id = R.id.btnSubmit;
            CustomButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }
            id = R.id.cbAgreeTerms;
            CheckBox cbAgreeTerms = ViewBindings.findChildViewById(rootView, id);
            if (cbAgreeTerms == null) {
                break missingId;
            }
            id = R.id.cnlAddrDeliveryCityName;
            ConstraintLayout cnlAddrDeliveryCityName = ViewBindings.findChildViewById(rootView, id);
            if (cnlAddrDeliveryCityName == null) {
                break missingId;
            }
            id = R.id.cnlAddrDeliveryPinCode;
            ConstraintLayout cnlAddrDeliveryPinCode = ViewBindings.findChildViewById(rootView, id);
            if (cnlAddrDeliveryPinCode == null) {
                break missingId;
            }
            id = R.id.cnlAddrBuyOn;
            ConstraintLayout cnlAddrBuyOn = ViewBindings.findChildViewById(rootView, id);
            if (cnlAddrBuyOn == null) {
                break missingId;
            }
            id = R.id.cardView;
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }
            id = R.id.cardView2;
            CardView cardView2 = ViewBindings.findChildViewById(rootView, id);
            if (cardView2 == null) {
                break missingId;
            }
            id = R.id.div2;
            View div2 = ViewBindings.findChildViewById(rootView, id);
            if (div2 == null) {
                break missingId;
            }
            // The include is looked up as a plain View and only then wrapped in its own binding.
            id = R.id.toolbarInclude;
            View toolbarIncludeView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarIncludeView == null) {
                break missingId;
            }
            EliteErrorBinding toolbarInclude = EliteErrorBinding.bind(toolbarIncludeView);
            id = R.id.headerLayout;
            LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }
            id = R.id.content;
            LinearLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }
            id = R.id.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }
            // The main and empty lists share one type, so swapping their ids would raise no error
            // and would bind each list under the other's name.
            id = R.id.mRecyclerView;
            RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (mRecyclerView == null) {
                break missingId;
            }
            id = R.id.mEmptyRecyclerView;
            RecyclerView mEmptyRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (mEmptyRecyclerView == null) {
                break missingId;
            }
            // The three shimmer containers are told apart only by id; their order here must match
            // the constructor's three shimmer parameters.
            id = R.id.shimmerViewContainer;
            ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
            if (shimmerViewContainer == null) {
                break missingId;
            }
            id = R.id.shimmerViewContainerEmpty;
            ShimmerFrameLayout shimmerViewContainerEmpty = ViewBindings.findChildViewById(rootView, id);
            if (shimmerViewContainerEmpty == null) {
                break missingId;
            }
            id = R.id.shimmerViewContainerApplied;
            ShimmerFrameLayout shimmerViewContainerApplied = ViewBindings.findChildViewById(rootView, id);
            if (shimmerViewContainerApplied == null) {
                break missingId;
            }
            // Every text view is a CustomTextView, so the compiler cannot catch a mix-up; the
            // position in the constructor call decides which field each view becomes.
            id = R.id.subtotalAmount;
            CustomTextView subtotalAmount = ViewBindings.findChildViewById(rootView, id);
            if (subtotalAmount == null) {
                break missingId;
            }
            id = R.id.subtotalValue;
            CustomTextView subtotalValue = ViewBindings.findChildViewById(rootView, id);
            if (subtotalValue == null) {
                break missingId;
            }
            id = R.id.totalAmount;
            CustomTextView totalAmount = ViewBindings.findChildViewById(rootView, id);
            if (totalAmount == null) {
                break missingId;
            }
            id = R.id.taxAmount;
            CustomTextView taxAmount = ViewBindings.findChildViewById(rootView, id);
            if (taxAmount == null) {
                break missingId;
            }
            id = R.id.discount2;
            CustomTextView discount2 = ViewBindings.findChildViewById(rootView, id);
            if (discount2 == null) {
                break missingId;
            }
            id = R.id.discount;
            CustomTextView discount = ViewBindings.findChildViewById(rootView, id);
            if (discount == null) {
                break missingId;
            }
            id = R.id.pointsUsedText;
            CustomTextView pointsUsedText = ViewBindings.findChildViewById(rootView, id);
            if (pointsUsedText == null) {
                break missingId;
            }
            id = R.id.freeshipping;
            CustomTextView freeshipping = ViewBindings.findChildViewById(rootView, id);
            if (freeshipping == null) {
                break missingId;
            }
            id = R.id.tvDateOfDelivery;
            CustomTextView tvDateOfDelivery = ViewBindings.findChildViewById(rootView, id);
            if (tvDateOfDelivery == null) {
                break missingId;
            }
            id = R.id.tvTimeOfDelivery;
            CustomTextView tvTimeOfDelivery = ViewBindings.findChildViewById(rootView, id);
            if (tvTimeOfDelivery == null) {
                break missingId;
            }
            id = R.id.tvAddrCity;
            CustomTextView tvAddrCity = ViewBindings.findChildViewById(rootView, id);
            if (tvAddrCity == null) {
                break missingId;
            }
            id = R.id.tvSellerName;
            CustomTextView tvSellerName = ViewBindings.findChildViewById(rootView, id);
            if (tvSellerName == null) {
                break missingId;
            }
            id = R.id.tvRating;
            CustomTextView tvRating = ViewBindings.findChildViewById(rootView, id);
            if (tvRating == null) {
                break missingId;
            }
            id = R.id.tvItemOrgAmt;
            CustomTextView tvItemOrgAmt = ViewBindings.findChildViewById(rootView, id);
            if (tvItemOrgAmt == null) {
                break missingId;
            }
            id = R.id.tvPromoText;
            CustomTextView tvPromoText = ViewBindings.findChildViewById(rootView, id);
            if (tvPromoText == null) {
                break missingId;
            }
            id = R.id.tvItemDiscount;
            CustomTextView tvItemDiscount = ViewBindings.findChildViewById(rootView, id);
            if (tvItemDiscount == null) {
                break missingId;
            }
            id = R.id.div3;
            View div3 = ViewBindings.findChildViewById(rootView, id);
            if (div3 == null) {
                break missingId;
            }
            // Arguments follow the constructor's parameter order, which is also the lookup order
            // above.
            return new ShimmerLayoutBinding((RelativeLayout) rootView, btnSubmit, cbAgreeTerms, cnlAddrDeliveryCityName, cnlAddrDeliveryPinCode, cnlAddrBuyOn, cardView, cardView2, div2, toolbarInclude, headerLayout, content, scrollView, mRecyclerView, mEmptyRecyclerView, shimmerViewContainer, shimmerViewContainerEmpty, shimmerViewContainerApplied, subtotalAmount, subtotalValue, totalAmount, taxAmount, discount2, discount, pointsUsedText, freeshipping, tvDateOfDelivery, tvTimeOfDelivery, tvAddrCity, tvSellerName, tvRating, tvItemOrgAmt, tvPromoText, tvItemDiscount, div3);
        }
        // Reached only through a break; getResourceName returns the full package:type/entry name
        // used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

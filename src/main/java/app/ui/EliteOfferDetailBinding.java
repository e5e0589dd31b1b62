package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;

/**
 * View binding of R.layout.fragment_elite_sdk_offers_detail.
 * Several fields name the same view: the names its callers use for it.
 */
public final class EliteOfferDetailBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final CustomButton btnBookOffer;

    @NonNull
    public final CustomButton btnGetOffer;

    @NonNull
    public final AppCompatCheckBox checkTermsCond;

    @NonNull
    public final ConstraintLayout conLayAbout;

    @NonNull
    public final ConstraintLayout conLayStepsToRedeem;

    @NonNull
    public final ConstraintLayout conLayTnc;

    @NonNull
    public final ImageView copyIcon;

    @NonNull
    public final CustomImageView ivAbout;

    @NonNull
    public final CustomImageView ivMinus;

    @NonNull
    public final CustomImageView ivOfferLogo;

    @NonNull
    public final CustomImageView ivPlus;

    @NonNull
    public final CustomImageView ivStepsToRedeem;

    @NonNull
    public final CustomImageView ivTnc;

    @NonNull
    public final NestedScrollView layoutScrollview;

    @NonNull
    public final LinearLayout linLayAmount;

    @NonNull
    public final LinearLayout linLayPromoCode;

    @NonNull
    public final LinearLayout llStoreDetails;

    @NonNull
    public final LinearLayout llStores;

    @NonNull
    public final LinearLayout llTermLayout;

    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    @NonNull
    public final CustomTextView tvAmount;

    @NonNull
    public final CustomTextView tvAvailableStores;

    @NonNull
    public final CustomTextView tvOfferTag;

    @NonNull
    public final CustomTextView tvPoints;

    @NonNull
    public final CustomTextView tvQuantity;

    @NonNull
    public final CustomTextView tvTnc;

    @NonNull
    public final CustomTextView tvViewMoreStores;

    @NonNull
    public final CustomTextView txtAbout;

    @NonNull
    public final CustomTextView txtAboutDetail;

    @NonNull
    public final CustomTextView txtAboutOfferDetail;

    @NonNull
    public final CustomTextView txtOfferValid;

    @NonNull
    public final CustomTextView txtProductCode;

    @NonNull
    public final CustomTextView txtProductName;

    @NonNull
    public final CustomTextView txtProductOffer;

    @NonNull
    public final CustomTextView txtStepsToRedeemDetail;

    @NonNull
    public final CustomTextView txtTncDetail;

    @NonNull
    public final ShimmerFrameLayout loader;

    @NonNull
    public final NestedScrollView contentLayout;

    @NonNull
    public final CustomButton onlineButton;

    @NonNull
    public final CustomImageView offerImage;

    @NonNull
    public final CustomTextView brandName;

    @NonNull
    public final CustomTextView offerName;

    @NonNull
    public final CustomTextView description;

    @NonNull
    public final ConstraintLayout redemptionContainer;

    @NonNull
    public final CustomTextView redemptionSteps;

    @NonNull
    public final CustomTextView aboutBrand;

    @NonNull
    public final ConstraintLayout brandDescriptionContainer;

    @NonNull
    public final CustomTextView brandDescription;

    @NonNull
    public final ConstraintLayout tncContainer;

    @NonNull
    public final CustomTextView tnc;

    @NonNull
    public final CustomTextView validity;

    @NonNull
    public final CustomTextView offerCode;

    @NonNull
    public final CustomButton buyButton;

    @NonNull
    public final LinearLayout purchaseLayout;

    @NonNull
    public final LinearLayout sellableDetails;

    @NonNull
    public final LinearLayout unavailableLabel;

    @NonNull
    public final CustomTextView statusBadge;

    public EliteOfferDetailBinding(@NonNull ConstraintLayout root, @NonNull CustomButton btnBookOffer, @NonNull CustomButton btnGetOffer, @NonNull AppCompatCheckBox checkTermsCond, @NonNull ConstraintLayout conLayAbout, @NonNull ConstraintLayout conLayStepsToRedeem, @NonNull ConstraintLayout conLayTnc, @NonNull ImageView copyIcon, @NonNull CustomImageView ivAbout, @NonNull CustomImageView ivMinus, @NonNull CustomImageView ivOfferLogo, @NonNull CustomImageView ivPlus, @NonNull CustomImageView ivStepsToRedeem, @NonNull CustomImageView ivTnc, @NonNull NestedScrollView layoutScrollview, @NonNull LinearLayout linLayAmount, @NonNull LinearLayout linLayPromoCode, @NonNull LinearLayout llStoreDetails, @NonNull LinearLayout llStores, @NonNull LinearLayout llTermLayout, @NonNull ShimmerFrameLayout shimmerLayout, @NonNull CustomTextView tvAmount, @NonNull CustomTextView tvAvailableStores, @NonNull CustomTextView tvOfferTag, @NonNull CustomTextView tvPoints, @NonNull CustomTextView tvQuantity, @NonNull CustomTextView tvTnc, @NonNull CustomTextView tvViewMoreStores, @NonNull CustomTextView txtAbout, @NonNull CustomTextView txtAboutDetail, @NonNull CustomTextView txtAboutOfferDetail, @NonNull CustomTextView txtOfferValid, @NonNull CustomTextView txtProductCode, @NonNull CustomTextView txtProductName, @NonNull CustomTextView txtProductOffer, @NonNull CustomTextView txtStepsToRedeemDetail, @NonNull CustomTextView txtTncDetail) {
        this.root = root;
        this.btnBookOffer = btnBookOffer;
        this.btnGetOffer = btnGetOffer;
        this.checkTermsCond = checkTermsCond;
        this.conLayAbout = conLayAbout;
        this.conLayStepsToRedeem = conLayStepsToRedeem;
        this.conLayTnc = conLayTnc;
        this.copyIcon = copyIcon;
        this.ivAbout = ivAbout;
        this.ivMinus = ivMinus;
        this.ivOfferLogo = ivOfferLogo;
        this.ivPlus = ivPlus;
        this.ivStepsToRedeem = ivStepsToRedeem;
        this.ivTnc = ivTnc;
        this.layoutScrollview = layoutScrollview;
        this.linLayAmount = linLayAmount;
        this.linLayPromoCode = linLayPromoCode;
        this.llStoreDetails = llStoreDetails;
        this.llStores = llStores;
        this.llTermLayout = llTermLayout;
        this.shimmerLayout = shimmerLayout;
        this.tvAmount = tvAmount;
        this.tvAvailableStores = tvAvailableStores;
        this.tvOfferTag = tvOfferTag;
        this.tvPoints = tvPoints;
        this.tvQuantity = tvQuantity;
        this.tvTnc = tvTnc;
        this.tvViewMoreStores = tvViewMoreStores;
        this.txtAbout = txtAbout;
        this.txtAboutDetail = txtAboutDetail;
        this.txtAboutOfferDetail = txtAboutOfferDetail;
        this.txtOfferValid = txtOfferValid;
        this.txtProductCode = txtProductCode;
        this.txtProductName = txtProductName;
        this.txtProductOffer = txtProductOffer;
        this.txtStepsToRedeemDetail = txtStepsToRedeemDetail;
        this.txtTncDetail = txtTncDetail;
        this.loader = shimmerLayout;
        this.contentLayout = layoutScrollview;
        this.onlineButton = btnGetOffer;
        this.offerImage = ivOfferLogo;
        this.brandName = txtProductName;
        this.offerName = txtProductOffer;
        this.description = txtAboutOfferDetail;
        this.redemptionContainer = conLayStepsToRedeem;
        this.redemptionSteps = txtStepsToRedeemDetail;
        this.aboutBrand = txtAbout;
        this.brandDescriptionContainer = conLayAbout;
        this.brandDescription = txtAboutDetail;
        this.tncContainer = conLayTnc;
        this.tnc = txtTncDetail;
        this.validity = txtOfferValid;
        this.offerCode = txtProductCode;
        this.buyButton = btnBookOffer;
        this.purchaseLayout = linLayAmount;
        this.sellableDetails = llTermLayout;
        this.unavailableLabel = linLayPromoCode;
        this.statusBadge = tvOfferTag;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

}

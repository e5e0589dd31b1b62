/*
 * Holds the views of an offer detail screen and exposes each view under up to three names. These
 * are a positional name such as textView12, a layout-style name such as txtProductCode, and a
 * descriptive name such as offerCode. The constructor receives only the positional views and
 * stores them first. It then sets the layout-style fields from its parameters, and finally the
 * descriptive fields from the layout-style ones. Every name for a view therefore resolves to the
 * same object, so a change made through one name shows through the others. getRoot returns the
 * top-level ConstraintLayout.
 */
package app.ui;

import androidx.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;

/**
 * Nothing here inflates or looks up views. The caller must find every view and pass it to the
 * constructor in parameter order.
 */
public final class EliteOfferDetailBinding implements ViewBinding {
    /**
     * The view returned by getRoot. It has no alias.
     */
    public final ConstraintLayout root;
    /**
     * Also reachable as btnBookOffer and buyButton.
     */
    public final CustomButton primaryButton;
    /**
     * Also reachable as btnGetOffer and onlineButton.
     */
    public final CustomButton secondaryButton;
    /**
     * Also reachable as checkTermsCond. It has no descriptive alias.
     */
    public final AppCompatCheckBox termsCheckBox;
    /**
     * headerLayout, contentLayout and footerLayout become conLayAbout, conLayStepsToRedeem and
     * conLayTnc. They then become brandDescriptionContainer, redemptionContainer and tncContainer.
     */
    public final ConstraintLayout headerLayout;
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout footerLayout;
    /**
     * Also reachable as copyIcon.
     */
    public final ImageView logoImage;
    /**
     * icon1 to icon6 map in order to ivAbout, ivMinus, ivOfferLogo, ivPlus, ivStepsToRedeem and
     * ivTnc. Only icon3 gets a third name, offerImage.
     */
    public final CustomImageView icon1;
    public final CustomImageView icon2;
    public final CustomImageView icon3;
    public final CustomImageView icon4;
    public final CustomImageView icon5;
    public final CustomImageView icon6;
    /**
     * Also reachable as layoutScrollview.
     */
    public final NestedScrollView scrollView;
    /**
     * section1 to section5 map in order to linLayAmount, linLayPromoCode, llStoreDetails, llStores
     * and llTermLayout. section1 is also purchaseLayout, and section5 is also sellableDetails.
     */
    public final LinearLayout section1;
    public final LinearLayout section2;
    public final LinearLayout section3;
    public final LinearLayout section4;
    public final LinearLayout section5;
    /**
     * Also reachable as loader.
     */
    public final ShimmerFrameLayout shimmerLayout;
    /**
     * textView1 to textView16 map in order to the tv and txt names below, taken in alphabetical
     * order. For example, textView12 becomes txtProductCode and then offerCode.
     */
    public final CustomTextView textView1;
    public final CustomTextView textView2;
    public final CustomTextView textView3;
    public final CustomTextView textView4;
    public final CustomTextView textView5;
    public final CustomTextView textView6;
    public final CustomTextView textView7;
    public final CustomTextView textView8;
    public final CustomTextView textView9;
    public final CustomTextView textView10;
    public final CustomTextView textView11;
    public final CustomTextView textView12;
    public final CustomTextView textView13;
    public final CustomTextView textView14;
    public final CustomTextView textView15;
    public final CustomTextView textView16;

    /** Names other code uses for views of this binding. */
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
    /** Names other code uses for views of this binding. */
    @NonNull
    public final CustomImageView offerImage;
    /**
     * Descriptive names reach the views through the layout-style fields. For example, offerName is
     * txtProductOffer, which is textView14.
     */
    @NonNull
    public final CustomTextView offerName;
    @NonNull
    public final CustomTextView offerCode;
    @NonNull
    public final CustomTextView validity;
    @NonNull
    public final CustomTextView description;
    @NonNull
    public final CustomTextView brandName;
    @NonNull
    public final CustomTextView aboutBrand;
    @NonNull
    public final CustomTextView brandDescription;
    /**
     * brandDescriptionContainer holds the same view as conLayAbout, which is headerLayout. The
     * other two containers follow the same chain from contentLayout and footerLayout.
     */
    @NonNull
    public final ConstraintLayout brandDescriptionContainer;
    @NonNull
    public final CustomTextView redemptionSteps;
    @NonNull
    public final ConstraintLayout redemptionContainer;
    @NonNull
    public final CustomTextView tnc;
    @NonNull
    public final ConstraintLayout tncContainer;
    @NonNull
    public final ShimmerFrameLayout loader;
    /**
     * buyButton and onlineButton are the primary and secondary buttons passed to the constructor.
     */
    @NonNull
    public final CustomButton buyButton;
    @NonNull
    public final CustomButton onlineButton;
    @NonNull
    public final LinearLayout purchaseLayout;
    @NonNull
    public final LinearLayout sellableDetails;
    /**
     * statusBadge is textView3 and unavailableLabel is textView2, reached through tvOfferTag and
     * tvAvailableStores.
     */
    @NonNull
    public final CustomTextView statusBadge;
    @NonNull
    public final CustomTextView unavailableLabel;


    /**
     * Parameters of the same type can be swapped by a caller without a compile error, and the
     * views would then bind to the wrong names.
     */
    public EliteOfferDetailBinding(ConstraintLayout root, CustomButton primaryButton, CustomButton secondaryButton, AppCompatCheckBox termsCheckBox, ConstraintLayout headerLayout, ConstraintLayout contentLayout, ConstraintLayout footerLayout, ImageView logoImage, CustomImageView icon1, CustomImageView icon2, CustomImageView icon3, CustomImageView icon4, CustomImageView icon5, CustomImageView icon6, NestedScrollView scrollView, LinearLayout section1, LinearLayout section2, LinearLayout section3, LinearLayout section4, LinearLayout section5, ShimmerFrameLayout shimmerLayout, CustomTextView textView1, CustomTextView textView2, CustomTextView textView3, CustomTextView textView4, CustomTextView textView5, CustomTextView textView6, CustomTextView textView7, CustomTextView textView8, CustomTextView textView9, CustomTextView textView10, CustomTextView textView11, CustomTextView textView12, CustomTextView textView13, CustomTextView textView14, CustomTextView textView15, CustomTextView textView16) {
        this.root = root;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.termsCheckBox = termsCheckBox;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.logoImage = logoImage;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.icon3 = icon3;
        this.icon4 = icon4;
        this.icon5 = icon5;
        this.icon6 = icon6;
        this.scrollView = scrollView;
        this.section1 = section1;
        this.section2 = section2;
        this.section3 = section3;
        this.section4 = section4;
        this.section5 = section5;
        this.shimmerLayout = shimmerLayout;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.textView9 = textView9;
        this.textView10 = textView10;
        this.textView11 = textView11;
        this.textView12 = textView12;
        this.textView13 = textView13;
        this.textView14 = textView14;
        this.textView15 = textView15;
        this.textView16 = textView16;
            // The layout-style names are assigned from the constructor parameters once every
            // positional field is set.
            this.btnBookOffer = primaryButton;
        this.btnGetOffer = secondaryButton;
        this.checkTermsCond = termsCheckBox;
        this.conLayAbout = headerLayout;
        this.conLayStepsToRedeem = contentLayout;
        this.conLayTnc = footerLayout;
        this.copyIcon = logoImage;
        this.ivAbout = icon1;
        this.ivMinus = icon2;
        this.ivOfferLogo = icon3;
        this.ivPlus = icon4;
        this.ivStepsToRedeem = icon5;
        this.ivTnc = icon6;
        this.layoutScrollview = scrollView;
        this.linLayAmount = section1;
        this.linLayPromoCode = section2;
        this.llStoreDetails = section3;
        this.llStores = section4;
        this.llTermLayout = section5;
        this.tvAmount = textView1;
        this.tvAvailableStores = textView2;
        this.tvOfferTag = textView3;
        this.tvPoints = textView4;
        this.tvQuantity = textView5;
        this.tvTnc = textView6;
        this.tvViewMoreStores = textView7;
        this.txtAbout = textView8;
        this.txtAboutDetail = textView9;
        this.txtAboutOfferDetail = textView10;
        this.txtOfferValid = textView11;
        this.txtProductCode = textView12;
        this.txtProductName = textView13;
        this.txtProductOffer = textView14;
        this.txtStepsToRedeemDetail = textView15;
        this.txtTncDetail = textView16;
            // This group reads fields assigned in the previous group, so it must stay after it.
            // Java rejects reading a blank final field before it is definitely assigned.
            this.offerImage = ivOfferLogo;
        this.offerName = txtProductOffer;
        this.offerCode = txtProductCode;
        this.validity = txtOfferValid;
        this.description = txtAboutOfferDetail;
        this.brandName = txtProductName;
        this.aboutBrand = txtAbout;
        this.brandDescription = txtAboutDetail;
        this.brandDescriptionContainer = conLayAbout;
        this.redemptionSteps = txtStepsToRedeemDetail;
        this.redemptionContainer = conLayStepsToRedeem;
        this.tnc = txtTncDetail;
        this.tncContainer = conLayTnc;
        this.loader = shimmerLayout;
        this.buyButton = btnBookOffer;
        this.onlineButton = btnGetOffer;
        this.purchaseLayout = linLayAmount;
        this.sellableDetails = llTermLayout;
        this.statusBadge = tvOfferTag;
        this.unavailableLabel = tvAvailableStores;
    }

    @Override
    public View getRoot() {
        // Returns the ConstraintLayout passed as the first constructor argument.
        return root;
    }
}

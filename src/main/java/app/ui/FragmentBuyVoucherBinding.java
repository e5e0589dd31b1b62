package app.ui;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomEditText;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;

/**
 * View binding of R.layout.fragment_elite_sdk_buy_voucher_new.
 * Several fields name the same view: the names its callers use for it.
 */
public final class FragmentBuyVoucherBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    @NonNull
    public final NestedScrollView nestedScrollView;

    @NonNull
    public final CustomImageView ivEgvPic;

    @NonNull
    public final CustomTextView tvEgvName;

    @NonNull
    public final AutoCompleteTextView atvAmount;

    @NonNull
    public final TextInputLayout txtAmtLayout;

    @NonNull
    public final CustomEditText etAmount;

    @NonNull
    public final CustomTextView tvAmtLimit;

    @NonNull
    public final ShimmerFrameLayout shimmerQuantity;

    @NonNull
    public final LinearLayout llQuantity;

    @NonNull
    public final CustomButton btnMinus;

    @NonNull
    public final CustomTextView tvQuantity;

    @NonNull
    public final CustomButton btnPlus;

    @NonNull
    public final CustomTextView tvNote;

    @NonNull
    public final CustomTextView tvRedeepsteps;

    @NonNull
    public final RelativeLayout rlReceiptDetails;

    @NonNull
    public final CustomTextView tvEmail;

    @NonNull
    public final CustomTextView tvReceiptMobileNumber;

    @NonNull
    public final CheckBox cbTnC;

    @NonNull
    public final CustomTextView tvTnC;

    @NonNull
    public final CustomButton btnSubmit;

    @NonNull
    public final CustomImageView image;

    @NonNull
    public final CustomTextView name;

    @NonNull
    public final AutoCompleteTextView denominationInput;

    @NonNull
    public final TextInputLayout amountInputLayout;

    @NonNull
    public final CustomTextView priceRangeText;

    @NonNull
    public final CustomTextView redeemStepsButton;

    @NonNull
    public final CustomTextView termsText;

    @NonNull
    public final ShimmerFrameLayout shimmer;

    @NonNull
    public final NestedScrollView contentLayout;

    @NonNull
    public final CustomButton buyLayout;

    @NonNull
    public final RelativeLayout maskedLayout;

    @NonNull
    public final CustomTextView maskedEmail;

    @NonNull
    public final CustomTextView maskedMobile;

    @NonNull
    public final CustomTextView descriptionView;

    @NonNull
    public final ShimmerFrameLayout loadingView;

    @NonNull
    public final CustomTextView stockStatusView;

    @NonNull
    public final ShimmerFrameLayout stockShimmer;

    @NonNull
    public final CustomTextView quantityText;

    @NonNull
    public final CustomButton minusButton;

    @NonNull
    public final CustomButton plusButton;

    @NonNull
    public final LinearLayout quantityLayout;

    @NonNull
    public final RelativeLayout root;

    public FragmentBuyVoucherBinding(@NonNull RelativeLayout rootView, @NonNull AutoCompleteTextView atvAmount, @NonNull CustomButton btnMinus, @NonNull CustomButton btnPlus, @NonNull CustomButton btnSubmit, @NonNull CheckBox cbTnC, @NonNull CustomEditText etAmount, @NonNull CustomImageView ivEgvPic, @NonNull LinearLayout llQuantity, @NonNull NestedScrollView nestedScrollView, @NonNull RelativeLayout rlReceiptDetails, @NonNull ShimmerFrameLayout shimmerLayout, @NonNull ShimmerFrameLayout shimmerQuantity, @NonNull CustomTextView tvAmtLimit, @NonNull CustomTextView tvEgvName, @NonNull CustomTextView tvEmail, @NonNull CustomTextView tvNote, @NonNull CustomTextView tvQuantity, @NonNull CustomTextView tvReceiptMobileNumber, @NonNull CustomTextView tvRedeepsteps, @NonNull CustomTextView tvTnC, @NonNull TextInputLayout txtAmtLayout) {
        this.rootView = rootView;
        this.shimmerLayout = shimmerLayout;
        this.nestedScrollView = nestedScrollView;
        this.ivEgvPic = ivEgvPic;
        this.tvEgvName = tvEgvName;
        this.atvAmount = atvAmount;
        this.txtAmtLayout = txtAmtLayout;
        this.etAmount = etAmount;
        this.tvAmtLimit = tvAmtLimit;
        this.shimmerQuantity = shimmerQuantity;
        this.llQuantity = llQuantity;
        this.btnMinus = btnMinus;
        this.tvQuantity = tvQuantity;
        this.btnPlus = btnPlus;
        this.tvNote = tvNote;
        this.tvRedeepsteps = tvRedeepsteps;
        this.rlReceiptDetails = rlReceiptDetails;
        this.tvEmail = tvEmail;
        this.tvReceiptMobileNumber = tvReceiptMobileNumber;
        this.cbTnC = cbTnC;
        this.tvTnC = tvTnC;
        this.btnSubmit = btnSubmit;
        this.image = ivEgvPic;
        this.name = tvEgvName;
        this.denominationInput = atvAmount;
        this.amountInputLayout = txtAmtLayout;
        this.priceRangeText = tvAmtLimit;
        this.redeemStepsButton = tvRedeepsteps;
        this.termsText = tvTnC;
        this.shimmer = shimmerLayout;
        this.contentLayout = nestedScrollView;
        this.buyLayout = btnSubmit;
        this.maskedLayout = rlReceiptDetails;
        this.maskedEmail = tvEmail;
        this.maskedMobile = tvReceiptMobileNumber;
        this.descriptionView = tvEgvName;
        this.loadingView = shimmerQuantity;
        this.stockStatusView = tvNote;
        this.stockShimmer = shimmerQuantity;
        this.quantityText = tvQuantity;
        this.minusButton = btnMinus;
        this.plusButton = btnPlus;
        this.quantityLayout = llQuantity;
        this.root = rootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

}

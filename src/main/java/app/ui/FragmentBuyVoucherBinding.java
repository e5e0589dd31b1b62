package app.ui;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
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
    public final AutoCompleteTextView atvAmount;

    @NonNull
    public final CustomButton btnMinus;

    @NonNull
    public final CustomButton btnPlus;

    @NonNull
    public final CustomButton btnSubmit;

    @NonNull
    public final CheckBox cbTnC;

    @NonNull
    public final CustomEditText etAmount;

    @NonNull
    public final CustomImageView ivEgvPic;

    @NonNull
    public final LinearLayout llQuantity;

    @NonNull
    public final NestedScrollView nestedScrollView;

    @NonNull
    public final RelativeLayout rlReceiptDetails;

    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    @NonNull
    public final ShimmerFrameLayout shimmerQuantity;

    @NonNull
    public final CustomTextView tvAmtLimit;

    @NonNull
    public final CustomTextView tvEgvName;

    @NonNull
    public final CustomTextView tvEmail;

    @NonNull
    public final CustomTextView tvNote;

    @NonNull
    public final CustomTextView tvQuantity;

    @NonNull
    public final CustomTextView tvReceiptMobileNumber;

    @NonNull
    public final CustomTextView tvRedeepsteps;

    @NonNull
    public final CustomTextView tvTnC;

    @NonNull
    public final TextInputLayout txtAmtLayout;

    @NonNull
    public final CustomImageView image;

    @NonNull
    public final RecyclerView denominationInput;

    @NonNull
    public final LinearLayout amountInputLayout;

    @NonNull
    public final CustomTextView priceRangeText;

    @NonNull
    public final CustomButton redeemStepsButton;

    @NonNull
    public final CustomTextView termsText;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final LinearLayout buyLayout;

    @NonNull
    public final LinearLayout maskedLayout;

    @NonNull
    public final CustomTextView maskedEmail;

    @NonNull
    public final CustomTextView maskedMobile;

    @NonNull
    public final CustomTextView descriptionView;

    @NonNull
    public final ShimmerFrameLayout loadingView;

    @NonNull
    public final LinearLayout stockStatusView;

    @NonNull
    public final ShimmerFrameLayout stockShimmer;

    @NonNull
    public final CustomButton minusButton;

    @NonNull
    public final CustomButton plusButton;

    @NonNull
    public final LinearLayout quantityLayout;

    @NonNull
    public final CustomTextView name;

    @NonNull
    public final ShimmerFrameLayout shimmer;

    @NonNull
    public final CustomTextView quantityText;

    @NonNull
    public final RelativeLayout root;

    public FragmentBuyVoucherBinding(@NonNull RelativeLayout rootView, @NonNull AutoCompleteTextView atvAmount, @NonNull CustomButton btnMinus, @NonNull CustomButton btnPlus, @NonNull CustomButton btnSubmit, @NonNull CheckBox cbTnC, @NonNull CustomEditText etAmount, @NonNull CustomImageView ivEgvPic, @NonNull LinearLayout llQuantity, @NonNull NestedScrollView nestedScrollView, @NonNull RelativeLayout rlReceiptDetails, @NonNull ShimmerFrameLayout shimmerLayout, @NonNull ShimmerFrameLayout shimmerQuantity, @NonNull CustomTextView tvAmtLimit, @NonNull CustomTextView tvEgvName, @NonNull CustomTextView tvEmail, @NonNull CustomTextView tvNote, @NonNull CustomTextView tvQuantity, @NonNull CustomTextView tvReceiptMobileNumber, @NonNull CustomTextView tvRedeepsteps, @NonNull CustomTextView tvTnC, @NonNull TextInputLayout txtAmtLayout, @NonNull CustomImageView image, @NonNull RecyclerView denominationInput, @NonNull LinearLayout amountInputLayout, @NonNull CustomTextView priceRangeText, @NonNull CustomButton redeemStepsButton, @NonNull CustomTextView termsText, @NonNull LinearLayout contentLayout, @NonNull LinearLayout buyLayout, @NonNull LinearLayout maskedLayout, @NonNull CustomTextView maskedEmail, @NonNull CustomTextView maskedMobile, @NonNull CustomTextView descriptionView, @NonNull ShimmerFrameLayout loadingView, @NonNull LinearLayout stockStatusView, @NonNull ShimmerFrameLayout stockShimmer, @NonNull CustomButton minusButton, @NonNull CustomButton plusButton, @NonNull LinearLayout quantityLayout) {
        this.rootView = rootView;
        this.atvAmount = atvAmount;
        this.btnMinus = btnMinus;
        this.btnPlus = btnPlus;
        this.btnSubmit = btnSubmit;
        this.cbTnC = cbTnC;
        this.etAmount = etAmount;
        this.ivEgvPic = ivEgvPic;
        this.llQuantity = llQuantity;
        this.nestedScrollView = nestedScrollView;
        this.rlReceiptDetails = rlReceiptDetails;
        this.shimmerLayout = shimmerLayout;
        this.shimmerQuantity = shimmerQuantity;
        this.tvAmtLimit = tvAmtLimit;
        this.tvEgvName = tvEgvName;
        this.tvEmail = tvEmail;
        this.tvNote = tvNote;
        this.tvQuantity = tvQuantity;
        this.tvReceiptMobileNumber = tvReceiptMobileNumber;
        this.tvRedeepsteps = tvRedeepsteps;
        this.tvTnC = tvTnC;
        this.txtAmtLayout = txtAmtLayout;
        this.image = image;
        this.denominationInput = denominationInput;
        this.amountInputLayout = amountInputLayout;
        this.priceRangeText = priceRangeText;
        this.redeemStepsButton = redeemStepsButton;
        this.termsText = termsText;
        this.contentLayout = contentLayout;
        this.buyLayout = buyLayout;
        this.maskedLayout = maskedLayout;
        this.maskedEmail = maskedEmail;
        this.maskedMobile = maskedMobile;
        this.descriptionView = descriptionView;
        this.loadingView = loadingView;
        this.stockStatusView = stockStatusView;
        this.stockShimmer = stockShimmer;
        this.minusButton = minusButton;
        this.plusButton = plusButton;
        this.quantityLayout = quantityLayout;
        this.name = tvEgvName;
        this.shimmer = shimmerLayout;
        this.quantityText = tvQuantity;
        this.root = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}

package app.ui;

import android.view.View;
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

    public FragmentBuyVoucherBinding(@NonNull RelativeLayout rootView, @NonNull AutoCompleteTextView atvAmount, @NonNull CustomButton btnMinus, @NonNull CustomButton btnPlus, @NonNull CustomButton btnSubmit, @NonNull CheckBox cbTnC, @NonNull CustomEditText etAmount, @NonNull CustomImageView ivEgvPic, @NonNull LinearLayout llQuantity, @NonNull NestedScrollView nestedScrollView, @NonNull RelativeLayout rlReceiptDetails, @NonNull ShimmerFrameLayout shimmerLayout, @NonNull ShimmerFrameLayout shimmerQuantity, @NonNull CustomTextView tvAmtLimit, @NonNull CustomTextView tvEgvName, @NonNull CustomTextView tvEmail, @NonNull CustomTextView tvNote, @NonNull CustomTextView tvQuantity, @NonNull CustomTextView tvReceiptMobileNumber, @NonNull CustomTextView tvRedeepsteps, @NonNull CustomTextView tvTnC, @NonNull TextInputLayout txtAmtLayout) {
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
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}

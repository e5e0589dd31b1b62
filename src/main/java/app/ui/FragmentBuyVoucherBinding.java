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
import androidx.viewbinding.ViewBindings;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomEditText;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;
import com.zaltelin.CentralBank.R;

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

    /** Looked up by id; null where the layout lacks it. */
    public final CustomImageView image;

    /** Looked up by id; null where the layout lacks it. */
    public final AutoCompleteTextView denominationInput;

    /** Looked up by id; null where the layout lacks it. */
    public final LinearLayout amountInputLayout;

    /** Looked up by id; null where the layout lacks it. */
    public final CustomTextView priceRangeText;

    /** Looked up by id; null where the layout lacks it. */
    public final CustomTextView redeemStepsButton;

    /** Looked up by id; null where the layout lacks it. */
    public final CustomTextView termsText;

    /** Looked up by id; null where the layout lacks it. */
    public final LinearLayout contentLayout;

    /** Looked up by id; null where the layout lacks it. */
    public final LinearLayout buyLayout;

    /** Looked up by id; null where the layout lacks it. */
    public final LinearLayout maskedLayout;

    /** Looked up by id; null where the layout lacks it. */
    public final CustomTextView maskedEmail;

    /** Looked up by id; null where the layout lacks it. */
    public final CustomTextView maskedMobile;

    /** Looked up by id; null where the layout lacks it. */
    public final CustomTextView descriptionView;

    /** Looked up by id; null where the layout lacks it. */
    public final ShimmerFrameLayout loadingView;

    /** Looked up by id; null where the layout lacks it. */
    public final LinearLayout stockStatusView;

    /** Looked up by id; null where the layout lacks it. */
    public final ShimmerFrameLayout stockShimmer;

    /** Looked up by id; null where the layout lacks it. */
    public final CustomButton minusButton;

    /** Looked up by id; null where the layout lacks it. */
    public final CustomButton plusButton;

    /** Looked up by id; null where the layout lacks it. */
    public final LinearLayout quantityLayout;

    @NonNull
    public final CustomTextView name;

    @NonNull
    public final ShimmerFrameLayout shimmer;

    @NonNull
    public final CustomTextView quantityText;

    @NonNull
    public final RelativeLayout root;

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
        // The names the detail, stock and payment callbacks use, for the views the layout holds.
        this.image = ivEgvPic;
        this.denominationInput = atvAmount;
        this.amountInputLayout = txtAmtLayout;
        this.priceRangeText = tvAmtLimit;
        this.redeemStepsButton = tvRedeepsteps;
        this.termsText = tvTnC;
        this.contentLayout = ViewBindings.findChildViewById(rootView, R.id.ll_buy_voucher_content);
        this.buyLayout = ViewBindings.findChildViewById(rootView, R.id.btn_layout);
        this.maskedLayout = ViewBindings.findChildViewById(rootView, R.id.ll_receipt_details);
        this.maskedEmail = tvEmail;
        this.maskedMobile = tvReceiptMobileNumber;
        this.descriptionView = tvEgvName;
        this.loadingView = shimmerQuantity;
        this.stockStatusView = llQuantity;
        this.stockShimmer = shimmerQuantity;
        this.minusButton = btnMinus;
        this.plusButton = btnPlus;
        this.quantityLayout = llQuantity;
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

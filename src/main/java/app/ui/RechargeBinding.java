package app.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textfield.TextInputLayout;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomEditText;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;

/**
 * View binding of R.layout.fragment_elite_sdk_mobile_recharge.
 * Several fields name the same view: the names its callers use for it.
 */
public final class RechargeBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CheckBox cbTnC;

    @NonNull
    public final CustomButton customButtonContinue;

    @NonNull
    public final CustomEditText etAmount;

    @NonNull
    public final CustomEditText etMobileNumber;

    @NonNull
    public final CustomEditText etOperator;

    @NonNull
    public final CustomImageView ivViewContact;

    @NonNull
    public final RelativeLayout rlReceiptDetails;

    @NonNull
    public final TextInputLayout tilAmount;

    @NonNull
    public final TextInputLayout tilMobileNumber;

    @NonNull
    public final TextInputLayout tilOperator;

    @NonNull
    public final CustomTextView tvEditOperator;

    @NonNull
    public final CustomTextView tvEmail;

    @NonNull
    public final CustomTextView tvReceiptMobileNumber;

    @NonNull
    public final CustomTextView tvTnC;

    @NonNull
    public final CustomTextView tvViewPlan;

    @NonNull
    public final CustomImageView pickContactButton;

    @NonNull
    public final CustomEditText mobileNumberInput;

    @NonNull
    public final TextInputLayout mobileLayout;

    @NonNull
    public final CustomEditText mobileEdit;

    @NonNull
    public final CustomEditText numberText;

    @NonNull
    public final TextInputLayout operatorInputLayout;

    @NonNull
    public final CustomEditText operatorInput;

    @NonNull
    public final TextInputLayout amountInputLayout;

    @NonNull
    public final TextInputLayout tlAmount;

    @NonNull
    public final CustomEditText amountInput;

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final RelativeLayout contactDetailsView;

    @NonNull
    public final CustomTextView emailView;

    @NonNull
    public final CustomTextView mobileView;

    @NonNull
    public final CustomEditText numberInput;

    public RechargeBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbTnC, @NonNull CustomButton customButtonContinue, @NonNull CustomEditText etAmount, @NonNull CustomEditText etMobileNumber, @NonNull CustomEditText etOperator, @NonNull CustomImageView ivViewContact, @NonNull RelativeLayout rlReceiptDetails, @NonNull TextInputLayout tilAmount, @NonNull TextInputLayout tilMobileNumber, @NonNull TextInputLayout tilOperator, @NonNull CustomTextView tvEditOperator, @NonNull CustomTextView tvEmail, @NonNull CustomTextView tvReceiptMobileNumber, @NonNull CustomTextView tvTnC, @NonNull CustomTextView tvViewPlan) {
        this.rootView = rootView;
        this.cbTnC = cbTnC;
        this.customButtonContinue = customButtonContinue;
        this.etAmount = etAmount;
        this.etMobileNumber = etMobileNumber;
        this.etOperator = etOperator;
        this.ivViewContact = ivViewContact;
        this.rlReceiptDetails = rlReceiptDetails;
        this.tilAmount = tilAmount;
        this.tilMobileNumber = tilMobileNumber;
        this.tilOperator = tilOperator;
        this.tvEditOperator = tvEditOperator;
        this.tvEmail = tvEmail;
        this.tvReceiptMobileNumber = tvReceiptMobileNumber;
        this.tvTnC = tvTnC;
        this.tvViewPlan = tvViewPlan;
        this.pickContactButton = ivViewContact;
        this.mobileNumberInput = etMobileNumber;
        this.mobileLayout = tilMobileNumber;
        this.mobileEdit = etMobileNumber;
        this.numberText = etMobileNumber;
        this.operatorInputLayout = tilOperator;
        this.operatorInput = etOperator;
        this.amountInputLayout = tilAmount;
        this.tlAmount = tilAmount;
        this.amountInput = etAmount;
        this.root = rootView;
        this.contactDetailsView = rlReceiptDetails;
        this.emailView = tvEmail;
        this.mobileView = tvReceiptMobileNumber;
        this.numberInput = etMobileNumber;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}

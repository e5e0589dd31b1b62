package app.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputLayout;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomEditText;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;
import com.zaltelin.CentralBank.R;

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

    /** Looked up by id; null where the layout lacks it. */
    public final CustomButton pickContactButton;

    /** Looked up by id; null where the layout lacks it. */
    public final TextInputLayout mobileLayout;

    /** Looked up by id; null where the layout lacks it. */
    public final CustomTextView mobileEdit;

    /** Looked up by id; null where the layout lacks it. */
    public final TextInputLayout operatorInputLayout;

    /** Looked up by id; null where the layout lacks it. */
    public final CustomTextView numberText;

    /** Looked up by id; null where the layout lacks it. */
    public final TextInputLayout amountInputLayout;

    /** Looked up by id; null where the layout lacks it. */
    public final LinearLayout contactDetailsView;

    @NonNull
    public final TextInputLayout inputLayout;

    @NonNull
    public final TextInputLayout tlAmount;

    @NonNull
    public final CustomEditText mobileNumberInput;

    @NonNull
    public final CustomEditText operatorInput;

    @NonNull
    public final CustomEditText amountInput;

    @NonNull
    public final CustomTextView emailView;

    @NonNull
    public final CustomTextView mobileView;

    @NonNull
    public final CustomTextView numberInput;

    @NonNull
    public final ConstraintLayout root;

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
        this.pickContactButton = ViewBindings.findChildViewById(rootView, R.id.pickContactButton);
        this.mobileLayout = ViewBindings.findChildViewById(rootView, R.id.mobileLayout);
        this.mobileEdit = ViewBindings.findChildViewById(rootView, R.id.mobileEdit);
        this.operatorInputLayout = ViewBindings.findChildViewById(rootView, R.id.operatorInputLayout);
        this.numberText = ViewBindings.findChildViewById(rootView, R.id.numberText);
        this.amountInputLayout = ViewBindings.findChildViewById(rootView, R.id.amountInputLayout);
        this.contactDetailsView = ViewBindings.findChildViewById(rootView, R.id.contactDetailsView);
        this.inputLayout = tilAmount;
        this.tlAmount = tilAmount;
        this.mobileNumberInput = etMobileNumber;
        this.operatorInput = etOperator;
        this.amountInput = etAmount;
        this.emailView = tvEmail;
        this.mobileView = mobileEdit;
        this.numberInput = numberText;
        this.root = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}

package app.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textfield.TextInputLayout;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomEditText;
import com.talletor.common.customviews.CustomTextView;

/**
 * View binding of R.layout.fragment_elite_sdk_dth_recharge.
 * Several fields name the same view: the names its callers use for it.
 */
public final class DthRechargeBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CustomButton continueButton;

    @NonNull
    public final CheckBox tncCheckBox;

    @NonNull
    public final CustomEditText amountInput;

    @NonNull
    public final EditText operatorInput;

    @NonNull
    public final CustomEditText subscriberInput;

    @NonNull
    public final RelativeLayout receiptDetailsLayout;

    @NonNull
    public final TextInputLayout amountInputLayout;

    @NonNull
    public final TextInputLayout operatorInputLayout;

    @NonNull
    public final TextInputLayout subscriberInputLayout;

    @NonNull
    public final CustomTextView emailText;

    @NonNull
    public final CustomTextView receiptMobileText;

    @NonNull
    public final CustomTextView tncText;

    @NonNull
    public final CustomButton dthButtonContinue;

    @NonNull
    public final TextInputLayout tilDthOperator;

    @NonNull
    public final TextInputLayout tilDthSubscriber;

    @NonNull
    public final TextInputLayout tilDthAmount;

    @NonNull
    public final CustomTextView etDthAmount;

    @NonNull
    public final AppCompatCheckBox cbTnC;

    @NonNull
    public final CustomTextView tvTnC;

    @NonNull
    public final LinearLayout contactLayout;

    @NonNull
    public final TextInputLayout inputAmount;

    @NonNull
    public final CustomEditText edtAmount;

    @NonNull
    public final EditText etDthOperator;

    @NonNull
    public final CustomEditText etDthSubscriber;

    @NonNull
    public final CustomTextView tvEmail;

    @NonNull
    public final CustomTextView tvReceiptMobileNumber;

    @NonNull
    public final RelativeLayout rlReceiptDetails;

    @NonNull
    public final TextInputLayout subscriberIdWrapper;

    @NonNull
    public final TextInputLayout inputLayout;

    @NonNull
    public final EditText operatorName;

    @NonNull
    public final TextInputLayout numberLayout;

    @NonNull
    public final CustomEditText numberInput;

    @NonNull
    public final CustomTextView mobileText;

    @NonNull
    public final EditText tvOperatorName;

    @NonNull
    public final ConstraintLayout root;

    public DthRechargeBinding(@NonNull ConstraintLayout rootView, @NonNull CustomButton continueButton, @NonNull CheckBox tncCheckBox, @NonNull CustomEditText amountInput, @NonNull EditText operatorInput, @NonNull CustomEditText subscriberInput, @NonNull RelativeLayout receiptDetailsLayout, @NonNull TextInputLayout amountInputLayout, @NonNull TextInputLayout operatorInputLayout, @NonNull TextInputLayout subscriberInputLayout, @NonNull CustomTextView emailText, @NonNull CustomTextView receiptMobileText, @NonNull CustomTextView tncText, @NonNull CustomButton dthButtonContinue, @NonNull TextInputLayout tilDthOperator, @NonNull TextInputLayout tilDthSubscriber, @NonNull TextInputLayout tilDthAmount, @NonNull CustomTextView etDthAmount, @NonNull AppCompatCheckBox cbTnC, @NonNull CustomTextView tvTnC, @NonNull LinearLayout contactLayout) {
        this.rootView = rootView;
        this.continueButton = continueButton;
        this.tncCheckBox = tncCheckBox;
        this.amountInput = amountInput;
        this.operatorInput = operatorInput;
        this.subscriberInput = subscriberInput;
        this.receiptDetailsLayout = receiptDetailsLayout;
        this.amountInputLayout = amountInputLayout;
        this.operatorInputLayout = operatorInputLayout;
        this.subscriberInputLayout = subscriberInputLayout;
        this.emailText = emailText;
        this.receiptMobileText = receiptMobileText;
        this.tncText = tncText;
        this.dthButtonContinue = dthButtonContinue;
        this.tilDthOperator = tilDthOperator;
        this.tilDthSubscriber = tilDthSubscriber;
        this.tilDthAmount = tilDthAmount;
        this.etDthAmount = etDthAmount;
        this.cbTnC = cbTnC;
        this.tvTnC = tvTnC;
        this.contactLayout = contactLayout;
        this.inputAmount = operatorInputLayout;
        this.edtAmount = amountInput;
        this.etDthOperator = operatorInput;
        this.etDthSubscriber = subscriberInput;
        this.tvEmail = emailText;
        this.tvReceiptMobileNumber = receiptMobileText;
        this.rlReceiptDetails = receiptDetailsLayout;
        this.subscriberIdWrapper = subscriberInputLayout;
        this.inputLayout = amountInputLayout;
        this.operatorName = operatorInput;
        this.numberLayout = subscriberInputLayout;
        this.numberInput = subscriberInput;
        this.mobileText = receiptMobileText;
        this.tvOperatorName = operatorInput;
        this.root = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}

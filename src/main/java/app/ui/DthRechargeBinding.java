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
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputLayout;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomEditText;
import com.talletor.common.customviews.CustomTextView;
import com.zaltelin.CentralBank.R;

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

    /** Looked up by id; null where the layout lacks it. */
    public final CustomButton dthButtonContinue;

    /** Looked up by id; null where the layout lacks it. */
    public final TextInputLayout tilDthOperator;

    /** Looked up by id; null where the layout lacks it. */
    public final TextInputLayout tilDthSubscriber;

    /** Looked up by id; null where the layout lacks it. */
    public final TextInputLayout tilDthAmount;

    /** Looked up by id; null where the layout lacks it. */
    public final CustomTextView etDthAmount;

    /** Looked up by id; null where the layout lacks it. */
    public final AppCompatCheckBox cbTnC;

    /** Looked up by id; null where the layout lacks it. */
    public final CustomTextView tvTnC;

    /** Looked up by id; null where the layout lacks it. */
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

    public DthRechargeBinding(@NonNull ConstraintLayout rootView, @NonNull CustomButton continueButton, @NonNull CheckBox tncCheckBox, @NonNull CustomEditText amountInput, @NonNull EditText operatorInput, @NonNull CustomEditText subscriberInput, @NonNull RelativeLayout receiptDetailsLayout, @NonNull TextInputLayout amountInputLayout, @NonNull TextInputLayout operatorInputLayout, @NonNull TextInputLayout subscriberInputLayout, @NonNull CustomTextView emailText, @NonNull CustomTextView receiptMobileText, @NonNull CustomTextView tncText) {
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
        this.dthButtonContinue = ViewBindings.findChildViewById(rootView, R.id.dthButtonContinue);
        this.tilDthOperator = ViewBindings.findChildViewById(rootView, R.id.tilDthOperator);
        this.tilDthSubscriber = ViewBindings.findChildViewById(rootView, R.id.tilDthSubscriber);
        this.tilDthAmount = ViewBindings.findChildViewById(rootView, R.id.tilDthAmount);
        this.etDthAmount = ViewBindings.findChildViewById(rootView, R.id.etDthAmount);
        this.cbTnC = ViewBindings.findChildViewById(rootView, R.id.cbTnC);
        this.tvTnC = ViewBindings.findChildViewById(rootView, R.id.tvTnC);
        this.contactLayout = ViewBindings.findChildViewById(rootView, R.id.contactLayout);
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

package app.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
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
    public final CustomButton dthButtonContinue;

    @NonNull
    public final CheckBox cbTnC;

    @NonNull
    public final CustomEditText etDthAmount;

    @NonNull
    public final EditText etDthOperator;

    @NonNull
    public final CustomEditText etDthSubscriber;

    @NonNull
    public final RelativeLayout rlReceiptDetails;

    @NonNull
    public final TextInputLayout tilDthAmount;

    @NonNull
    public final TextInputLayout tilDthOperator;

    @NonNull
    public final TextInputLayout tilDthSubscriber;

    @NonNull
    public final CustomTextView tvEmail;

    @NonNull
    public final CustomTextView tvReceiptMobileNumber;

    @NonNull
    public final CustomTextView tvTnC;

    @NonNull
    public final TextInputLayout subscriberIdWrapper;

    @NonNull
    public final TextInputLayout inputAmount;

    @NonNull
    public final CustomEditText edtAmount;

    @NonNull
    public final TextInputLayout amountInputLayout;

    @NonNull
    public final CustomEditText amountInput;

    @NonNull
    public final EditText tvOperatorName;

    @NonNull
    public final EditText operatorName;

    @NonNull
    public final TextInputLayout numberLayout;

    @NonNull
    public final CustomEditText numberInput;

    @NonNull
    public final RelativeLayout contactLayout;

    @NonNull
    public final CustomTextView emailText;

    @NonNull
    public final CustomTextView mobileText;

    @NonNull
    public final ConstraintLayout root;

    public DthRechargeBinding(@NonNull ConstraintLayout rootView, @NonNull CustomButton dthButtonContinue, @NonNull CheckBox cbTnC, @NonNull CustomEditText etDthAmount, @NonNull EditText etDthOperator, @NonNull CustomEditText etDthSubscriber, @NonNull RelativeLayout rlReceiptDetails, @NonNull TextInputLayout tilDthAmount, @NonNull TextInputLayout tilDthOperator, @NonNull TextInputLayout tilDthSubscriber, @NonNull CustomTextView tvEmail, @NonNull CustomTextView tvReceiptMobileNumber, @NonNull CustomTextView tvTnC) {
        this.rootView = rootView;
        this.dthButtonContinue = dthButtonContinue;
        this.cbTnC = cbTnC;
        this.etDthAmount = etDthAmount;
        this.etDthOperator = etDthOperator;
        this.etDthSubscriber = etDthSubscriber;
        this.rlReceiptDetails = rlReceiptDetails;
        this.tilDthAmount = tilDthAmount;
        this.tilDthOperator = tilDthOperator;
        this.tilDthSubscriber = tilDthSubscriber;
        this.tvEmail = tvEmail;
        this.tvReceiptMobileNumber = tvReceiptMobileNumber;
        this.tvTnC = tvTnC;
        this.subscriberIdWrapper = tilDthSubscriber;
        this.inputAmount = tilDthAmount;
        this.edtAmount = etDthAmount;
        this.amountInputLayout = tilDthAmount;
        this.amountInput = etDthAmount;
        this.tvOperatorName = etDthOperator;
        this.operatorName = etDthOperator;
        this.numberLayout = tilDthSubscriber;
        this.numberInput = etDthSubscriber;
        this.contactLayout = rlReceiptDetails;
        this.emailText = tvEmail;
        this.mobileText = tvReceiptMobileNumber;
        this.root = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}

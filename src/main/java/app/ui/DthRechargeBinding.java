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
        this.root = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}

package app.ui;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomEditText;
import com.talletor.common.customviews.CustomTextView;
import com.zaltelin.CentralBank.R;

/**
 * View binding of R.layout.fragment_elite_sdk_otp_bottomsheet_dialog.
 * Several fields name the same view: the names its callers use for it.
 */
public final class OtpBottomSheetBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CustomButton buttonCancel;

    @NonNull
    public final CustomButton buttonSubmit;

    @NonNull
    public final CustomEditText etOtp;

    @NonNull
    public final LinearLayout llOtpResend;

    @NonNull
    public final CustomTextView textAutoFetch;

    @NonNull
    public final CustomTextView textResendOtp;

    @NonNull
    public final CustomTextView tvResendTimerMsg;

    /** Looked up by id; null where the layout lacks it. */
    public final CustomTextView timerText;

    /** Looked up by id; null where the layout lacks it. */
    public final LinearLayout progressView;

    /** The OTP field, as the auto-submit timer names it. */
    public final CustomEditText otpInput;

    @NonNull
    public final CustomTextView txtResendTimer;

    @NonNull
    public final CustomTextView txtResendOtp;

    @NonNull
    public final ConstraintLayout root;

    public OtpBottomSheetBinding(@NonNull ConstraintLayout rootView, @NonNull CustomButton buttonCancel, @NonNull CustomButton buttonSubmit, @NonNull CustomEditText etOtp, @NonNull LinearLayout llOtpResend, @NonNull CustomTextView textAutoFetch, @NonNull CustomTextView textResendOtp, @NonNull CustomTextView tvResendTimerMsg) {
        this.rootView = rootView;
        this.buttonCancel = buttonCancel;
        this.buttonSubmit = buttonSubmit;
        this.etOtp = etOtp;
        this.llOtpResend = llOtpResend;
        this.textAutoFetch = textAutoFetch;
        this.textResendOtp = textResendOtp;
        this.tvResendTimerMsg = tvResendTimerMsg;
        this.timerText = ViewBindings.findChildViewById(rootView, R.id.timerText);
        this.progressView = ViewBindings.findChildViewById(rootView, R.id.progressView);
        this.otpInput = etOtp;
        this.txtResendTimer = tvResendTimerMsg;
        this.txtResendOtp = textResendOtp;
        this.root = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}

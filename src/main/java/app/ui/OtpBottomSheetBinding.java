package app.ui;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomEditText;
import com.talletor.common.customviews.CustomTextView;

/**
 * View binding of R.layout.fragment_elite_sdk_otp_bottomsheet_dialog.
 * Several fields name the same view: the names its callers use for it.
 */
public final class OtpBottomSheetBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CustomEditText etOtp;

    @NonNull
    public final CustomTextView textAutoFetch;

    @NonNull
    public final LinearLayout llOtpResend;

    @NonNull
    public final CustomTextView textResendOtp;

    @NonNull
    public final CustomTextView tvResendTimerMsg;

    @NonNull
    public final CustomButton buttonSubmit;

    @NonNull
    public final CustomButton buttonCancel;

    @NonNull
    public final CustomTextView txtResendTimer;

    @NonNull
    public final CustomTextView txtResendOtp;

    @NonNull
    public final CustomTextView timerText;

    @NonNull
    public final CustomTextView progressView;

    @NonNull
    public final CustomEditText otpInput;

    public OtpBottomSheetBinding(@NonNull ConstraintLayout rootView, @NonNull CustomButton buttonCancel, @NonNull CustomButton buttonSubmit, @NonNull CustomEditText etOtp, @NonNull LinearLayout llOtpResend, @NonNull CustomTextView textAutoFetch, @NonNull CustomTextView textResendOtp, @NonNull CustomTextView tvResendTimerMsg) {
        this.rootView = rootView;
        this.etOtp = etOtp;
        this.textAutoFetch = textAutoFetch;
        this.llOtpResend = llOtpResend;
        this.textResendOtp = textResendOtp;
        this.tvResendTimerMsg = tvResendTimerMsg;
        this.buttonSubmit = buttonSubmit;
        this.buttonCancel = buttonCancel;
        this.txtResendTimer = tvResendTimerMsg;
        this.txtResendOtp = textResendOtp;
        this.timerText = textAutoFetch;
        this.progressView = textAutoFetch;
        this.otpInput = etOtp;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

}

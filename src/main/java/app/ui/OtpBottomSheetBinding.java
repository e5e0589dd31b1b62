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

    public OtpBottomSheetBinding(@NonNull ConstraintLayout rootView, @NonNull CustomButton buttonCancel, @NonNull CustomButton buttonSubmit, @NonNull CustomEditText etOtp, @NonNull LinearLayout llOtpResend, @NonNull CustomTextView textAutoFetch, @NonNull CustomTextView textResendOtp, @NonNull CustomTextView tvResendTimerMsg) {
        this.rootView = rootView;
        this.buttonCancel = buttonCancel;
        this.buttonSubmit = buttonSubmit;
        this.etOtp = etOtp;
        this.llOtpResend = llOtpResend;
        this.textAutoFetch = textAutoFetch;
        this.textResendOtp = textResendOtp;
        this.tvResendTimerMsg = tvResendTimerMsg;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}

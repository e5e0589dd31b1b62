package app.ui;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;

/**
 * View binding of R.layout.fragment_elite_sdk_payment_status_dialog.
 * Several fields name the same view: the names its callers use for it.
 */
public final class FragmentPaymentStatusBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CustomButton buttonDone;

    @NonNull
    public final CustomImageView imgSuccess;

    @NonNull
    public final CustomTextView textDate;

    @NonNull
    public final CustomTextView textOrderNo;

    @NonNull
    public final CustomTextView textPrimary;

    @NonNull
    public final CustomTextView textSecondary;

    @NonNull
    public final CustomTextView textViewReceipt;

    @NonNull
    public final ConstraintLayout root;

    public FragmentPaymentStatusBinding(@NonNull ConstraintLayout rootView, @NonNull CustomButton buttonDone, @NonNull CustomImageView imgSuccess, @NonNull CustomTextView textDate, @NonNull CustomTextView textOrderNo, @NonNull CustomTextView textPrimary, @NonNull CustomTextView textSecondary, @NonNull CustomTextView textViewReceipt) {
        this.rootView = rootView;
        this.buttonDone = buttonDone;
        this.imgSuccess = imgSuccess;
        this.textDate = textDate;
        this.textOrderNo = textOrderNo;
        this.textPrimary = textPrimary;
        this.textSecondary = textSecondary;
        this.textViewReceipt = textViewReceipt;
        this.root = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}

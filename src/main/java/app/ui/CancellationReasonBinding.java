package app.ui;

import android.view.View;
import android.widget.RadioGroup;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.talletor.common.customviews.CustomButton;

/**
 * View binding of R.layout.elite_sdk_cancellation_reason_dialog.
 * Several fields name the same view: the names its callers use for it.
 */
public final class CancellationReasonBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CustomButton cancelButton;

    @NonNull
    public final RadioGroup reasonGroup;

    @NonNull
    public final ConstraintLayout root;

    public CancellationReasonBinding(@NonNull ConstraintLayout rootView, @NonNull CustomButton cancelButton, @NonNull RadioGroup reasonGroup) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.reasonGroup = reasonGroup;
        this.root = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}

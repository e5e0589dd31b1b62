package app.ui;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.talletor.common.customviews.CustomTextView;

/**
 * View binding of R.layout.elite_sdk_row_view_overlay.
 */
public final class ConstraintTextBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CustomTextView overlayTimeText;

    public ConstraintTextBinding(@NonNull ConstraintLayout rootView, @NonNull CustomTextView overlayTimeText) {
        this.rootView = rootView;
        this.overlayTimeText = overlayTimeText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}

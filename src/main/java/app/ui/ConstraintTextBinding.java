package app.ui;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.talletor.common.customviews.CustomTextView;

/**
 * View binding of R.layout.elite_sdk_row_view_overlay.
 * Several fields name the same view: the names its callers use for it.
 * Several fields name the same view: the names its callers use for it.
 */
public final class ConstraintTextBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CustomTextView overlayTimeText;

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final CustomTextView titleView;

    public ConstraintTextBinding(@NonNull ConstraintLayout rootView, @NonNull CustomTextView overlayTimeText) {
        this.rootView = rootView;
        this.overlayTimeText = overlayTimeText;
        this.root = rootView;
        this.titleView = overlayTimeText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}

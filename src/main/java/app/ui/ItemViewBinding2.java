package app.ui;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;

/**
 * View binding of R.layout.elite_sdk_row_itinerary_traveller.
 * Several fields name the same view: the names its callers use for it.
 */
public final class ItemViewBinding2 implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CustomTextView nameView;

    @NonNull
    public final CustomImageView dividerView;

    @NonNull
    public final CustomTextView nameText;

    @NonNull
    public final CustomImageView divider;

    @NonNull
    public final ConstraintLayout root;

    public ItemViewBinding2(@NonNull ConstraintLayout rootView, @NonNull CustomTextView nameView, @NonNull CustomImageView dividerView) {
        this.rootView = rootView;
        this.nameView = nameView;
        this.dividerView = dividerView;
        this.nameText = nameView;
        this.divider = dividerView;
        this.root = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}

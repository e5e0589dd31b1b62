package app.ui;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import com.talletor.common.customviews.CustomTextView;

/**
 * View binding of R.layout.elite_sdk_row_cancel_flight_booking.
 * Several fields name the same view: the names its callers use for it.
 */
public final class CancelPaxRowBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatCheckBox checkbox;

    @NonNull
    public final CustomTextView tvPaxType;

    @NonNull
    public final LinearLayout root;

    public CancelPaxRowBinding(@NonNull LinearLayout rootView, @NonNull AppCompatCheckBox checkbox, @NonNull CustomTextView tvPaxType) {
        this.rootView = rootView;
        this.checkbox = checkbox;
        this.tvPaxType = tvPaxType;
        this.root = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}

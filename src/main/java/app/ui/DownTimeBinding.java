package app.ui;

import android.view.View;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.talletor.common.customviews.CustomTextView;

/**
 * View binding of R.layout.elite_sdk_dialog_down_time.
 */
public final class DownTimeBinding implements ViewBinding {

    @NonNull
    public final ScrollView rootView;

    @NonNull
    public final CustomTextView tvClose;

    @NonNull
    public final CustomTextView tvMessage;

    public DownTimeBinding(@NonNull ScrollView rootView, @NonNull CustomTextView tvClose, @NonNull CustomTextView tvMessage) {
        this.rootView = rootView;
        this.tvClose = tvClose;
        this.tvMessage = tvMessage;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}

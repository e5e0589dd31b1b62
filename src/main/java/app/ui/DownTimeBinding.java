package app.ui;

import android.view.View;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.talletor.common.customviews.CustomTextView;

/**
 * View binding of R.layout.elite_sdk_dialog_down_time.
 * Several fields name the same view: the names its callers use for it.
 */
public final class DownTimeBinding implements ViewBinding {

    @NonNull
    public final ScrollView rootView;

    @NonNull
    public final CustomTextView tvClose;

    @NonNull
    public final CustomTextView tvMessage;

    @NonNull
    public final ScrollView root;

    public DownTimeBinding(@NonNull ScrollView rootView, @NonNull CustomTextView tvClose, @NonNull CustomTextView tvMessage) {
        this.rootView = rootView;
        this.tvClose = tvClose;
        this.tvMessage = tvMessage;
        this.root = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}

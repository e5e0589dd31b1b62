package app.ui;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomTextView;

/**
 * View binding of R.layout.fragment_elite_sdk_confirmation_dialog.
 * Several fields name the same view: the names its callers use for it.
 */
public final class ConfirmationBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final CustomButton firstButton;

    @NonNull
    public final CustomButton secondButton;

    @NonNull
    public final CustomTextView textMessage;

    @NonNull
    public final CustomTextView textTitle;

    @NonNull
    public final LinearLayout root;

    public ConfirmationBinding(@NonNull LinearLayout rootView, @NonNull CustomButton firstButton, @NonNull CustomButton secondButton, @NonNull CustomTextView textMessage, @NonNull CustomTextView textTitle) {
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.textMessage = textMessage;
        this.textTitle = textTitle;
        this.root = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}

package app.ui;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.talletor.common.customviews.CustomImageView;

/**
 * View binding of its layout.
 * Several fields name the same view: the names its callers use for it.
 */
public final class BottomSheetHelpDialogBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final CustomImageView ivClose;

    @NonNull
    public final LinearLayout callLayout;

    @NonNull
    public final LinearLayout emailLayout;

    @NonNull
    public final LinearLayout faqLayout;

    @NonNull
    public final LinearLayout tncLayout;

    @NonNull
    public final LinearLayout rootView;

    public BottomSheetHelpDialogBinding(@NonNull LinearLayout root, @NonNull CustomImageView ivClose, @NonNull LinearLayout callLayout, @NonNull LinearLayout emailLayout, @NonNull LinearLayout faqLayout, @NonNull LinearLayout tncLayout) {
        this.root = root;
        this.ivClose = ivClose;
        this.callLayout = callLayout;
        this.emailLayout = emailLayout;
        this.faqLayout = faqLayout;
        this.tncLayout = tncLayout;
        this.rootView = root;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

}

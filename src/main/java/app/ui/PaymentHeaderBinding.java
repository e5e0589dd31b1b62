package app.ui;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;
import com.zaltelin.CentralBank.R;

/**
 * View binding of R.layout.elite_sdk_payment_toolbar.
 * Several fields name the same view: the names its callers use for it.
 */
public final class PaymentHeaderBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Toolbar mToolbar;

    @NonNull
    public final CustomImageView backButton;

    @NonNull
    public final CustomTextView titleText;

    @NonNull
    public final CustomImageView headerAction;

    @NonNull
    public final LinearLayout root;

    public PaymentHeaderBinding(@NonNull LinearLayout rootView, @NonNull Toolbar mToolbar, @NonNull CustomImageView backButton, @NonNull CustomTextView titleText, @NonNull CustomImageView headerAction) {
        this.rootView = rootView;
        this.mToolbar = mToolbar;
        this.backButton = backButton;
        this.titleText = titleText;
        this.headerAction = headerAction;
        this.root = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static PaymentHeaderBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.mToolbar;
            Toolbar mToolbar = ViewBindings.findChildViewById(rootView, id);
            if (mToolbar == null) {
                break missingId;
            }

            id = R.id.ivBack;
            CustomImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.tvToolbarTitle;
            CustomTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.ivHomeIcon;
            CustomImageView headerAction = ViewBindings.findChildViewById(rootView, id);
            if (headerAction == null) {
                break missingId;
            }

            return new PaymentHeaderBinding((LinearLayout) rootView, mToolbar, backButton, titleText, headerAction);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

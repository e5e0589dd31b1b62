package app.ui;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textfield.TextInputLayout;
import com.talletor.common.customviews.CustomEditText;

/**
 * View binding of R.layout.elite_sdk_confirm_detail_layout.
 * Several fields name the same view: the names its callers use for it.
 */
public final class ReceiptDetailsBinding implements ViewBinding {

    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final CustomEditText etEmail;

    @NonNull
    public final CustomEditText etPhone;

    @NonNull
    public final TextInputLayout txtEmailLayout;

    @NonNull
    public final TextInputLayout txtPhoneLayout;

    @NonNull
    public final CoordinatorLayout root;

    public ReceiptDetailsBinding(@NonNull CoordinatorLayout rootView, @NonNull CustomEditText etEmail, @NonNull CustomEditText etPhone, @NonNull TextInputLayout txtEmailLayout, @NonNull TextInputLayout txtPhoneLayout) {
        this.rootView = rootView;
        this.etEmail = etEmail;
        this.etPhone = etPhone;
        this.txtEmailLayout = txtEmailLayout;
        this.txtPhoneLayout = txtPhoneLayout;
        this.root = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}

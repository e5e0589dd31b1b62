package app.ui;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.talletor.common.customviews.CustomEditText;
import com.talletor.common.customviews.CustomTextView;

/**
 * View binding of R.layout.elite_sdk_offer_dialog.
 * Several fields name the same view: the names its callers use for it.
 */
public final class OfferDialogBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final CustomTextView btnCancel;

    @NonNull
    public final CustomTextView btnSubmit;

    @NonNull
    public final CustomEditText edtUserEmail;

    @NonNull
    public final CustomEditText edtUserMobile;

    @NonNull
    public final CustomEditText edtUserName;

    @NonNull
    public final LinearLayout root;

    public OfferDialogBinding(@NonNull LinearLayout rootView, @NonNull CustomTextView btnCancel, @NonNull CustomTextView btnSubmit, @NonNull CustomEditText edtUserEmail, @NonNull CustomEditText edtUserMobile, @NonNull CustomEditText edtUserName) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnSubmit = btnSubmit;
        this.edtUserEmail = edtUserEmail;
        this.edtUserMobile = edtUserMobile;
        this.edtUserName = edtUserName;
        this.root = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}

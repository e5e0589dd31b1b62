package app.ui;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomEditText;

/**
 * View binding of R.layout.fragment_elite_sdk_address_detail.
 * Several fields name the same view: the names its callers use for it.
 */
public final class AddressDetailBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CustomButton btnConfirm;

    @NonNull
    public final CustomEditText etAdd1;

    @NonNull
    public final CustomEditText etAdd2;

    @NonNull
    public final CustomEditText etCity;

    @NonNull
    public final CustomEditText etEmailAdd;

    @NonNull
    public final CustomEditText etMobile;

    @NonNull
    public final CustomEditText etName;

    @NonNull
    public final CustomEditText etPin;

    @NonNull
    public final CustomEditText etState;

    /** The e-mail field, under the name the save callback reads it by. */
    @NonNull
    public final CustomEditText emailInput;

    @NonNull
    public final ConstraintLayout root;

    public AddressDetailBinding(@NonNull ConstraintLayout rootView, @NonNull CustomButton btnConfirm, @NonNull CustomEditText etAdd1, @NonNull CustomEditText etAdd2, @NonNull CustomEditText etCity, @NonNull CustomEditText etEmailAdd, @NonNull CustomEditText etMobile, @NonNull CustomEditText etName, @NonNull CustomEditText etPin, @NonNull CustomEditText etState) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.etAdd1 = etAdd1;
        this.etAdd2 = etAdd2;
        this.etCity = etCity;
        this.etEmailAdd = etEmailAdd;
        this.etMobile = etMobile;
        this.etName = etName;
        this.etPin = etPin;
        this.etState = etState;
        this.emailInput = etEmailAdd;
        this.root = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}

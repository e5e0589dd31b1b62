package app.ui;

import android.view.View;
import android.widget.RadioButton;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.talletor.common.customviews.CustomTextView;

/**
 * View binding of R.layout.elite_sdk_item_address_list.
 * Several fields name the same view: the names its callers use for it.
 */
public final class AddressListItemBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RadioButton rdSelect;

    @NonNull
    public final CustomTextView tvAddRemove;

    @NonNull
    public final CustomTextView tvUserAddress;

    @NonNull
    public final CustomTextView tvUserName;

    @NonNull
    public final ConstraintLayout root;

    public AddressListItemBinding(@NonNull ConstraintLayout rootView, @NonNull RadioButton rdSelect, @NonNull CustomTextView tvAddRemove, @NonNull CustomTextView tvUserAddress, @NonNull CustomTextView tvUserName) {
        this.rootView = rootView;
        this.rdSelect = rdSelect;
        this.tvAddRemove = tvAddRemove;
        this.tvUserAddress = tvUserAddress;
        this.tvUserName = tvUserName;
        this.root = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}

package app.ui;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.talletor.common.customviews.CustomTextView;

/**
 * View binding of R.layout.elite_sdk_item_brand_list.
 * Several fields name the same view: the names its callers use for it.
 */
public final class ItemBrandListBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatCheckBox cbBrand;

    @NonNull
    public final CustomTextView tvBrandName;

    @NonNull
    public final ConstraintLayout root;

    public ItemBrandListBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatCheckBox cbBrand, @NonNull CustomTextView tvBrandName) {
        this.rootView = rootView;
        this.cbBrand = cbBrand;
        this.tvBrandName = tvBrandName;
        this.root = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}

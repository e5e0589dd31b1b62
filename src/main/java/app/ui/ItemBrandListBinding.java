package app.ui;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.talletor.common.customviews.CustomTextView;

/**
 * View binding of R.layout.elite_sdk_item_brand_list.
 */
public final class ItemBrandListBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatCheckBox cbBrand;

    @NonNull
    public final CustomTextView tvBrandName;

    public ItemBrandListBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatCheckBox cbBrand, @NonNull CustomTextView tvBrandName) {
        this.rootView = rootView;
        this.cbBrand = cbBrand;
        this.tvBrandName = tvBrandName;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}

package app.ui;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;

/**
 * View binding of R.layout.elite_sdk_item_elite_category_grid.
 * Several fields name the same view: the names its callers use for it.
 */
public final class CategoryBinding implements ViewBinding {

    @NonNull
    public final View rootView;

    @NonNull
    public final CardView cardParent;

    @NonNull
    public final CustomImageView imgCategory;

    @NonNull
    public final CustomTextView txtCategoryDescription;

    @NonNull
    public final CustomTextView txtCategoryName;

    @NonNull
    public final View root;

    public CategoryBinding(@NonNull View rootView, @NonNull CardView cardParent, @NonNull CustomImageView imgCategory, @NonNull CustomTextView txtCategoryDescription, @NonNull CustomTextView txtCategoryName) {
        this.rootView = rootView;
        this.cardParent = cardParent;
        this.imgCategory = imgCategory;
        this.txtCategoryDescription = txtCategoryDescription;
        this.txtCategoryName = txtCategoryName;
        this.root = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}

package app.ui;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;

/**
 * View binding of R.layout.elite_sdk_item_new_egv_layout.
 * Several fields name the same view: the names its callers use for it.
 */
public final class ItemNewEgvLayoutBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final CardView cv;

    @NonNull
    public final CustomImageView ivEgvPic;

    @NonNull
    public final LinearLayout llCardView;

    @NonNull
    public final CustomTextView tvEgvName;

    @NonNull
    public final LinearLayout root;

    public ItemNewEgvLayoutBinding(@NonNull LinearLayout rootView, @NonNull CardView cv, @NonNull CustomImageView ivEgvPic, @NonNull LinearLayout llCardView, @NonNull CustomTextView tvEgvName) {
        this.rootView = rootView;
        this.cv = cv;
        this.ivEgvPic = ivEgvPic;
        this.llCardView = llCardView;
        this.tvEgvName = tvEgvName;
        this.root = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}

package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.talletor.common.customviews.CustomTextView;

/**
 * View binding of R.layout.elite_sdk_item_redemption_layout.
 * Several fields name the same view: the names its callers use for it.
 */
public final class RedemptionItemBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView ivImage;

    @NonNull
    public final CustomTextView tvTitle;

    @NonNull
    public final LinearLayout root;

    public RedemptionItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImage, @NonNull CustomTextView tvTitle) {
        this.rootView = rootView;
        this.ivImage = ivImage;
        this.tvTitle = tvTitle;
        this.root = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}

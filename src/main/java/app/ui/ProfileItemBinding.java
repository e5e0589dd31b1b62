package app.ui;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;

/**
 * View binding of its layout.
 * Several fields name the same view: the names its callers use for it.
 */
public final class ProfileItemBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final CustomImageView ivAccountTabIcon;

    @NonNull
    public final CustomTextView tvAccountTabTitle;

    @NonNull
    public final LinearLayout root;

    public ProfileItemBinding(@NonNull LinearLayout rootView, @NonNull CustomImageView ivAccountTabIcon, @NonNull CustomTextView tvAccountTabTitle) {
        this.rootView = rootView;
        this.ivAccountTabIcon = ivAccountTabIcon;
        this.tvAccountTabTitle = tvAccountTabTitle;
        this.root = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}

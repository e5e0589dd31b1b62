package app.ui;

import android.view.View;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;

/**
 * View binding of its layout.
 */
public final class ItemMilestoneBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final CustomImageView customImageView;

    @NonNull
    public final CustomImageView customImageView2;

    @NonNull
    public final CustomImageView customImageView3;

    @NonNull
    public final CustomTextView customTextView;

    @NonNull
    public final CustomTextView customTextView2;

    @NonNull
    public final CustomTextView customTextView3;

    @NonNull
    public final CustomTextView customTextView4;

    @NonNull
    public final CustomTextView customTextView5;

    public ItemMilestoneBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardView, @NonNull CustomImageView customImageView, @NonNull CustomImageView customImageView2, @NonNull CustomImageView customImageView3, @NonNull CustomTextView customTextView, @NonNull CustomTextView customTextView2, @NonNull CustomTextView customTextView3, @NonNull CustomTextView customTextView4, @NonNull CustomTextView customTextView5) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.customImageView = customImageView;
        this.customImageView2 = customImageView2;
        this.customImageView3 = customImageView3;
        this.customTextView = customTextView;
        this.customTextView2 = customTextView2;
        this.customTextView3 = customTextView3;
        this.customTextView4 = customTextView4;
        this.customTextView5 = customTextView5;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}

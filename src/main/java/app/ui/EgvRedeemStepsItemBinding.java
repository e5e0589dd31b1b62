package app.ui;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;

/**
 * View binding of R.layout.elite_sdk_egv_redeem_steps_item.
 * Several fields name the same view: the names its callers use for it.
 */
public final class EgvRedeemStepsItemBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CustomImageView redeemStepsImage;

    @NonNull
    public final CustomTextView tvRedeemStepsCount;

    @NonNull
    public final CustomTextView tvRedeemStepsDetails;

    @NonNull
    public final ConstraintLayout root;

    public EgvRedeemStepsItemBinding(@NonNull ConstraintLayout rootView, @NonNull CustomImageView redeemStepsImage, @NonNull CustomTextView tvRedeemStepsCount, @NonNull CustomTextView tvRedeemStepsDetails) {
        this.rootView = rootView;
        this.redeemStepsImage = redeemStepsImage;
        this.tvRedeemStepsCount = tvRedeemStepsCount;
        this.tvRedeemStepsDetails = tvRedeemStepsDetails;
        this.root = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}

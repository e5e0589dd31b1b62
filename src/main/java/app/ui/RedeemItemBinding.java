package app.ui;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;

/**
 * View binding of its layout.
 * Several fields name the same view: the names its callers use for it.
 */
public final class RedeemItemBinding implements ViewBinding {

    @NonNull
    public final CardView rootView;

    @NonNull
    public final ConstraintLayout clRedemption;

    @NonNull
    public final CardView cl;

    @NonNull
    public final CustomImageView transactionIcon;

    @NonNull
    public final CustomTextView tvBookingType;

    @NonNull
    public final CustomTextView tvDetail;

    @NonNull
    public final CustomTextView tvEarnAmt;

    @NonNull
    public final CustomTextView tvStatus;

    @NonNull
    public final CustomTextView tvTransactionDateTime;

    @NonNull
    public final CardView root;

    public RedeemItemBinding(@NonNull CardView rootView, @NonNull ConstraintLayout clRedemption, @NonNull CardView cl, @NonNull CustomImageView transactionIcon, @NonNull CustomTextView tvBookingType, @NonNull CustomTextView tvDetail, @NonNull CustomTextView tvEarnAmt, @NonNull CustomTextView tvStatus, @NonNull CustomTextView tvTransactionDateTime) {
        this.rootView = rootView;
        this.clRedemption = clRedemption;
        this.cl = cl;
        this.transactionIcon = transactionIcon;
        this.tvBookingType = tvBookingType;
        this.tvDetail = tvDetail;
        this.tvEarnAmt = tvEarnAmt;
        this.tvStatus = tvStatus;
        this.tvTransactionDateTime = tvTransactionDateTime;
        this.root = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}

package app.ui;

import android.view.View;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;
import com.zaltelin.CentralBank.R;

/**
 * View binding of its layout.
 * Several fields name the same view: the names its callers use for it.
 */
public final class OfferReviewBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final CustomButton btnMakePayment;

    @NonNull
    public final CustomImageView ivOfferLogo;

    @NonNull
    public final CustomTextView tvAddNewDetails;

    @NonNull
    public final CustomTextView tvAmount;

    @NonNull
    public final CustomTextView tvEditDetails;

    @NonNull
    public final CustomTextView tvOfferName;

    @NonNull
    public final CustomTextView tvOfferQuantity;

    @NonNull
    public final CustomTextView tvPoints;

    @NonNull
    public final CustomTextView tvReceipEmail;

    @NonNull
    public final CustomTextView tvReceipMobile;

    @NonNull
    public final CustomTextView tvReceipName;

    @NonNull
    public final CustomTextView tvReceiverEmail;

    @NonNull
    public final CustomTextView tvReceiverMobile;

    @NonNull
    public final CustomTextView tvReceiverName;

    @NonNull
    public final CustomTextView tvTotalAmtSumm;

    @NonNull
    public final CustomTextView tvTotalAmtTobe;

    @NonNull
    public final CustomTextView tvTotalPointTobe;

    /** Looked up by id; null where the layout lacks it. */
    public final CustomTextView tvId;

    /** The receiver's name as shown (and as edited through the contact dialog). */
    public final CustomTextView nameInput;

    @NonNull
    public final CustomTextView tvEmail;

    @NonNull
    public final CustomTextView tvMobile;

    @NonNull
    public final CustomTextView tvReceiptDetails;

    @NonNull
    public final CustomTextView tvReceiptMobileNumber;

    @NonNull
    public final RelativeLayout root;

    public OfferReviewBinding(@NonNull RelativeLayout rootView, @NonNull CustomButton btnMakePayment, @NonNull CustomImageView ivOfferLogo, @NonNull CustomTextView tvAddNewDetails, @NonNull CustomTextView tvAmount, @NonNull CustomTextView tvEditDetails, @NonNull CustomTextView tvOfferName, @NonNull CustomTextView tvOfferQuantity, @NonNull CustomTextView tvPoints, @NonNull CustomTextView tvReceipEmail, @NonNull CustomTextView tvReceipMobile, @NonNull CustomTextView tvReceipName, @NonNull CustomTextView tvReceiverEmail, @NonNull CustomTextView tvReceiverMobile, @NonNull CustomTextView tvReceiverName, @NonNull CustomTextView tvTotalAmtSumm, @NonNull CustomTextView tvTotalAmtTobe, @NonNull CustomTextView tvTotalPointTobe) {
        this.rootView = rootView;
        this.btnMakePayment = btnMakePayment;
        this.ivOfferLogo = ivOfferLogo;
        this.tvAddNewDetails = tvAddNewDetails;
        this.tvAmount = tvAmount;
        this.tvEditDetails = tvEditDetails;
        this.tvOfferName = tvOfferName;
        this.tvOfferQuantity = tvOfferQuantity;
        this.tvPoints = tvPoints;
        this.tvReceipEmail = tvReceipEmail;
        this.tvReceipMobile = tvReceipMobile;
        this.tvReceipName = tvReceipName;
        this.tvReceiverEmail = tvReceiverEmail;
        this.tvReceiverMobile = tvReceiverMobile;
        this.tvReceiverName = tvReceiverName;
        this.tvTotalAmtSumm = tvTotalAmtSumm;
        this.tvTotalAmtTobe = tvTotalAmtTobe;
        this.tvTotalPointTobe = tvTotalPointTobe;
        this.tvId = ViewBindings.findChildViewById(rootView, R.id.tvId);
        this.nameInput = tvReceiverName;
        this.tvEmail = tvReceipEmail;
        this.tvMobile = tvReceipMobile;
        this.tvReceiptDetails = tvEditDetails;
        this.tvReceiptMobileNumber = tvReceipMobile;
        this.root = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}

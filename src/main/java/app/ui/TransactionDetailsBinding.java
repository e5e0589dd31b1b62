package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;
import com.zaltelin.CentralBank.R;

/**
 * View binding of R.layout.elite_sdk_dialog_transaction_details.
 * Several fields name the same view: the names its callers use for it.
 */
public final class TransactionDetailsBinding implements ViewBinding {

    @NonNull
    public final NestedScrollView root;

    @NonNull
    public final LinearLayout content;

    @NonNull
    public final CustomImageView transactionIcon;

    @NonNull
    public final CustomTextView txtTransactionModule;

    @NonNull
    public final CustomTextView txtTransactionName;

    @NonNull
    public final CustomTextView txtTransactionStatus;

    @NonNull
    public final CustomTextView txtOrderId;

    @NonNull
    public final CustomTextView txtOrderDate;

    @NonNull
    public final CustomTextView txtOrderAmount;

    @NonNull
    public final ConstraintLayout conLayPriceBreakup;

    @NonNull
    public final CustomTextView labelPayByPoint;

    @NonNull
    public final CustomTextView txtPayByPoint;

    @NonNull
    public final CustomTextView labelPayByCash;

    @NonNull
    public final CustomTextView txtPayByCash;

    @NonNull
    public final CustomTextView labelPayByCoupon;

    @NonNull
    public final CustomTextView txtPayByCoupon;

    @NonNull
    public final CustomTextView labelPayByCoin;

    @NonNull
    public final CustomTextView txtPayByCoin;

    @NonNull
    public final CustomTextView txtTotalAmount;

    @NonNull
    public final ProgressBar progressLoader;

    @NonNull
    public final CustomButton btnDownloadReceipt;

    @NonNull
    public final CustomButton btnCancelBooking;

    @NonNull
    public final ProgressBar progressView;

    @NonNull
    public final CustomButton receiptButton;

    @NonNull
    public final NestedScrollView rootView;

    public TransactionDetailsBinding(@NonNull NestedScrollView root, @NonNull LinearLayout content, @NonNull CustomImageView transactionIcon, @NonNull CustomTextView txtTransactionModule, @NonNull CustomTextView txtTransactionName, @NonNull CustomTextView txtTransactionStatus, @NonNull CustomTextView txtOrderId, @NonNull CustomTextView txtOrderDate, @NonNull CustomTextView txtOrderAmount, @NonNull ConstraintLayout conLayPriceBreakup, @NonNull CustomTextView labelPayByPoint, @NonNull CustomTextView txtPayByPoint, @NonNull CustomTextView labelPayByCash, @NonNull CustomTextView txtPayByCash, @NonNull CustomTextView labelPayByCoupon, @NonNull CustomTextView txtPayByCoupon, @NonNull CustomTextView labelPayByCoin, @NonNull CustomTextView txtPayByCoin, @NonNull CustomTextView txtTotalAmount, @NonNull ProgressBar progressLoader, @NonNull CustomButton btnDownloadReceipt, @NonNull CustomButton btnCancelBooking) {
        this.root = root;
        this.content = content;
        this.transactionIcon = transactionIcon;
        this.txtTransactionModule = txtTransactionModule;
        this.txtTransactionName = txtTransactionName;
        this.txtTransactionStatus = txtTransactionStatus;
        this.txtOrderId = txtOrderId;
        this.txtOrderDate = txtOrderDate;
        this.txtOrderAmount = txtOrderAmount;
        this.conLayPriceBreakup = conLayPriceBreakup;
        this.labelPayByPoint = labelPayByPoint;
        this.txtPayByPoint = txtPayByPoint;
        this.labelPayByCash = labelPayByCash;
        this.txtPayByCash = txtPayByCash;
        this.labelPayByCoupon = labelPayByCoupon;
        this.txtPayByCoupon = txtPayByCoupon;
        this.labelPayByCoin = labelPayByCoin;
        this.txtPayByCoin = txtPayByCoin;
        this.txtTotalAmount = txtTotalAmount;
        this.progressLoader = progressLoader;
        this.btnDownloadReceipt = btnDownloadReceipt;
        this.btnCancelBooking = btnCancelBooking;
        this.progressView = progressLoader;
        this.receiptButton = btnDownloadReceipt;
        this.rootView = root;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static TransactionDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.elite_sdk_dialog_transaction_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TransactionDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static TransactionDetailsBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.content;
            LinearLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.transactionIcon;
            CustomImageView transactionIcon = ViewBindings.findChildViewById(rootView, id);
            if (transactionIcon == null) {
                break missingId;
            }

            id = R.id.txtTransactionModule;
            CustomTextView txtTransactionModule = ViewBindings.findChildViewById(rootView, id);
            if (txtTransactionModule == null) {
                break missingId;
            }

            id = R.id.txtTransactionName;
            CustomTextView txtTransactionName = ViewBindings.findChildViewById(rootView, id);
            if (txtTransactionName == null) {
                break missingId;
            }

            id = R.id.txtTransactionStatus;
            CustomTextView txtTransactionStatus = ViewBindings.findChildViewById(rootView, id);
            if (txtTransactionStatus == null) {
                break missingId;
            }

            id = R.id.txtOrderId;
            CustomTextView txtOrderId = ViewBindings.findChildViewById(rootView, id);
            if (txtOrderId == null) {
                break missingId;
            }

            id = R.id.txtOrderDate;
            CustomTextView txtOrderDate = ViewBindings.findChildViewById(rootView, id);
            if (txtOrderDate == null) {
                break missingId;
            }

            id = R.id.txtOrderAmount;
            CustomTextView txtOrderAmount = ViewBindings.findChildViewById(rootView, id);
            if (txtOrderAmount == null) {
                break missingId;
            }

            id = R.id.conLayPriceBreakup;
            ConstraintLayout conLayPriceBreakup = ViewBindings.findChildViewById(rootView, id);
            if (conLayPriceBreakup == null) {
                break missingId;
            }

            id = R.id.labelPayByPoint;
            CustomTextView labelPayByPoint = ViewBindings.findChildViewById(rootView, id);
            if (labelPayByPoint == null) {
                break missingId;
            }

            id = R.id.txtPayByPoint;
            CustomTextView txtPayByPoint = ViewBindings.findChildViewById(rootView, id);
            if (txtPayByPoint == null) {
                break missingId;
            }

            id = R.id.labelPayByCash;
            CustomTextView labelPayByCash = ViewBindings.findChildViewById(rootView, id);
            if (labelPayByCash == null) {
                break missingId;
            }

            id = R.id.txtPayByCash;
            CustomTextView txtPayByCash = ViewBindings.findChildViewById(rootView, id);
            if (txtPayByCash == null) {
                break missingId;
            }

            id = R.id.labelPayByCoupon;
            CustomTextView labelPayByCoupon = ViewBindings.findChildViewById(rootView, id);
            if (labelPayByCoupon == null) {
                break missingId;
            }

            id = R.id.txtPayByCoupon;
            CustomTextView txtPayByCoupon = ViewBindings.findChildViewById(rootView, id);
            if (txtPayByCoupon == null) {
                break missingId;
            }

            id = R.id.labelPayByCoin;
            CustomTextView labelPayByCoin = ViewBindings.findChildViewById(rootView, id);
            if (labelPayByCoin == null) {
                break missingId;
            }

            id = R.id.txtPayByCoin;
            CustomTextView txtPayByCoin = ViewBindings.findChildViewById(rootView, id);
            if (txtPayByCoin == null) {
                break missingId;
            }

            id = R.id.txtTotalAmount;
            CustomTextView txtTotalAmount = ViewBindings.findChildViewById(rootView, id);
            if (txtTotalAmount == null) {
                break missingId;
            }

            id = R.id.progressLoader;
            ProgressBar progressLoader = ViewBindings.findChildViewById(rootView, id);
            if (progressLoader == null) {
                break missingId;
            }

            id = R.id.btnDownloadReceipt;
            CustomButton btnDownloadReceipt = ViewBindings.findChildViewById(rootView, id);
            if (btnDownloadReceipt == null) {
                break missingId;
            }

            id = R.id.btnCancelBooking;
            CustomButton btnCancelBooking = ViewBindings.findChildViewById(rootView, id);
            if (btnCancelBooking == null) {
                break missingId;
            }

            return new TransactionDetailsBinding((NestedScrollView) rootView, content, transactionIcon, txtTransactionModule, txtTransactionName, txtTransactionStatus, txtOrderId, txtOrderDate, txtOrderAmount, conLayPriceBreakup, labelPayByPoint, txtPayByPoint, labelPayByCash, txtPayByCash, labelPayByCoupon, txtPayByCoupon, labelPayByCoin, txtPayByCoin, txtTotalAmount, progressLoader, btnDownloadReceipt, btnCancelBooking);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

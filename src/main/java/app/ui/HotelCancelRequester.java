package app.ui;

import androidx.fragment.app.FragmentActivity;

/**
 * One hotel cancellation in progress: the booking, the reason the user gave, the order it belongs
 * to and the sheet that asked for it. The check, initiate and order-cancel steps read it; the
 * sheet closes when a step fails or the order is cancelled.
 */
public final class HotelCancelRequester {
    public final FragmentActivity activity;
    public final String bookingId;
    public final String cancelDetails;
    public final HotelCancelDialogFragment dialog;
    public final HotelCancelDialogFragment progressDialog;
    public final ValueHolder2 dialogHolder;
    public final String orderId;

    public HotelCancelRequester(FragmentActivity activity, String bookingId, String cancelDetails,
                                HotelCancelDialogFragment dialog, ValueHolder2 dialogHolder) {
        this.activity = activity;
        this.bookingId = bookingId;
        this.cancelDetails = cancelDetails;
        this.dialog = dialog;
        this.progressDialog = dialog;
        this.dialogHolder = dialogHolder;
        this.orderId = dialog.cancelCallback != null && dialog.cancelCallback.transaction != null
                ? dialog.cancelCallback.transaction.getOrderId() : null;
    }
}

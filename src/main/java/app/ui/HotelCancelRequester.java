package app.ui;

import androidx.fragment.app.FragmentActivity;

/**
 * What the hotel cancellation calls need while the cancel sheet waits: the activity, the booking
 * (also the order to cancel), the reason given, and the sheet that shows the progress.
 */
public final class HotelCancelRequester {
    public final FragmentActivity activity;
    public final String bookingId;
    public final String orderId;
    public final String cancelDetails;
    public final HotelCancelDialogFragment dialog;
    public final HotelCancelDialogFragment progressDialog;
    public final ValueHolder2 dialogHolder;

    public HotelCancelRequester(FragmentActivity activity, String bookingId, String cancelDetails,
                                HotelCancelDialogFragment dialog, ValueHolder2 dialogHolder) {
        this.activity = activity;
        this.bookingId = bookingId;
        this.orderId = bookingId;
        this.cancelDetails = cancelDetails;
        this.dialog = dialog;
        this.progressDialog = dialog;
        this.dialogHolder = dialogHolder;
    }
}

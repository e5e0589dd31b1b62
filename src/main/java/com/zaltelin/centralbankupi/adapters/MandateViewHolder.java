package com.zaltelin.centralbankupi.adapters;

import android.widget.Button;
import android.widget.TextView;

/**
 * The views of one row of the mandate history list (listview_mandate_history_cb).
 */
class MandateViewHolder {
    public TextView nameView;
    public TextView dateView;
    public TextView paymentAddressView;
    public TextView payeeAddressView;
    public TextView remarkView;
    public TextView amountView;
    public TextView statusView;
    public TextView frequencyView;
    public Button checkButton;
    public Button modifyButton;
    public Button revokeButton;
}

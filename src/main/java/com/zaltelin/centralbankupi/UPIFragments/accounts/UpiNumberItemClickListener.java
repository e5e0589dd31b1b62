/*
 * Opens a non-cancelable options dialog, anchored at the bottom, for a tapped UPI number, with
 * rows chosen by the number's status; each row's listener receives the dialog so it can close it.
 */
package com.zaltelin.centralbankupi.UPIFragments.accounts;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbankupi.upinumber.adapter.UpiNumberAdapter;
import com.zaltelin.centralbankupi.upinumber.model.UpiNumberItem;

class UpiNumberItemClickListener implements UpiNumberAdapter.OnItemClickListener {
    public final PaymentAddressFragment fragment;
    public UpiNumberItemClickListener(PaymentAddressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(UpiNumberItem.UpiNumberData data, int pos) {
        Context context = fragment.getContext();
        final Dialog dialog = new Dialog(context, R.style.AppDialogTheme);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setContentView(R.layout.upi_number_more_option);
        dialog.setCancelable(false);
        TextView textView = dialog.findViewById(R.id.txtTitle);
        final ImageView imgClose = dialog.findViewById(R.id.img_close);
        final LinearLayout linShareQr = dialog.findViewById(R.id.lin_share_qr);
        final LinearLayout linLinkUpiNumber = dialog.findViewById(R.id.lin_link_upi_number);
        final LinearLayout linInactiveUpiNumber = dialog.findViewById(R.id.lin_inactive_upi_number);
        final LinearLayout linActivateUpiNumber = dialog.findViewById(R.id.lin_activate_upi_number);
        final LinearLayout linDeleteUpiNumber = dialog.findViewById(R.id.lin_delete_upi_number);
        final LinearLayout linReactivateUpiNumber = dialog.findViewById(R.id.lin_reactivate_upi_number);
        // The title is the number formatted into a string resource.
        textView.setText(context.getResources().getString(R.string.str_upi_number, new Object[]{data.upiNumber}));
        // Share QR is offered for an active number only.
        linShareQr.setVisibility(View.GONE);
        // Status is matched without case. Active shows share, inactivate and delete, plus link
        // when the number is exactly 10 characters (an 11-character number hides it). Inactive
        // shows only activate, and Deleted or DEREGISTER shows only reactivate. Blocked shows
        // nothing but the close icon. Any other status hides share and leaves the other rows as
        // the layout defines them.
        if (data.status.equalsIgnoreCase("Active")) {
            linShareQr.setVisibility(View.VISIBLE);
            if (data.upiNumber.length() == 10) {
                linLinkUpiNumber.setVisibility(View.VISIBLE);
            } else {
                linLinkUpiNumber.setVisibility(View.GONE);
            }
            linInactiveUpiNumber.setVisibility(View.VISIBLE);
            linDeleteUpiNumber.setVisibility(View.VISIBLE);
            linActivateUpiNumber.setVisibility(View.GONE);
            linReactivateUpiNumber.setVisibility(View.GONE);
        } else if (data.status.equalsIgnoreCase("Inactive")) {
            linLinkUpiNumber.setVisibility(View.GONE);
            linInactiveUpiNumber.setVisibility(View.GONE);
            linActivateUpiNumber.setVisibility(View.VISIBLE);
            linDeleteUpiNumber.setVisibility(View.GONE);
            linReactivateUpiNumber.setVisibility(View.GONE);
        } else if (data.status.equalsIgnoreCase("Deleted") || data.status.equalsIgnoreCase("DEREGISTER")) {
            linLinkUpiNumber.setVisibility(View.GONE);
            linInactiveUpiNumber.setVisibility(View.GONE);
            linActivateUpiNumber.setVisibility(View.GONE);
            linDeleteUpiNumber.setVisibility(View.GONE);
            linReactivateUpiNumber.setVisibility(View.VISIBLE);
        } else if (data.status.equalsIgnoreCase("Blocked")) {
            linLinkUpiNumber.setVisibility(View.GONE);
            linInactiveUpiNumber.setVisibility(View.GONE);
            linActivateUpiNumber.setVisibility(View.GONE);
            linDeleteUpiNumber.setVisibility(View.GONE);
            linReactivateUpiNumber.setVisibility(View.GONE);
        }
        // Share receives the list position, while the other rows receive the number data itself.
        linShareQr.setOnClickListener(new ShareQrClickListener(fragment, pos, dialog));
        linLinkUpiNumber.setOnClickListener(new LinkUpiClickListener(fragment, context, data, dialog));
        linInactiveUpiNumber.setOnClickListener(new InactivateUpiClickListener(fragment, context, data, dialog));
        linActivateUpiNumber.setOnClickListener(new ActivateUpiClickListener(fragment, context, data, dialog));
        linDeleteUpiNumber.setOnClickListener(new DeleteUpiClickListener(fragment, context, data, dialog));
        linReactivateUpiNumber.setOnClickListener(new ReactivateUpiClickListener(fragment, context, data, dialog));
        imgClose.setOnClickListener(new CloseDialogClickListener(dialog));
        dialog.show();
    }
}

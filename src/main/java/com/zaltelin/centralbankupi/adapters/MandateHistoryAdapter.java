/*
 * Binds MandateRecord objects from a raw list to mandate-history rows, showing name, addresses,
 * amount, frequency, date and status, and choosing which action buttons appear from the record's
 * initiator role, the viewer role given to the constructor, the status and the revocable flag.
 * Each bound row gets three listeners that hold this adapter and the row position:
 * RowClickListener on modify, PositionClickListener on revoke and MandateCheckClickListener on the
 * status check. Those listeners reach back through the fragment field, which must be a
 * PlaceholderInterface and, for revoke and check, a MandateHistoryFragment2.
 */
package com.zaltelin.centralbankupi.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbankupi.UPIFragments.PlaceholderInterface;
import com.zaltelin.centralbankupi.Utils.AppPrefs;
import com.zaltelin.centralbankupi.Utils.AppUtils;
import com.zaltelin.centralbankupi.model.MandateRecord;

import java.util.ArrayList;

import app.ui.ViewInflater;

public class MandateHistoryAdapter extends BaseAdapter {
    /**
     * Static, so every instance shares one inflater, and each new adapter replaces it with one
     * from its own fragment's activity.
     */
    public static LayoutInflater inflater;
    /**
     * Raw list whose entries are cast to MandateRecord in getView; null is allowed and counts as
     * empty.
     */
    public ArrayList mandates = null;
    public final PlaceholderInterface fragment;
    /**
     * Holds the record of the row most recently bound by getView, not a user selection.
     */
    public MandateRecord selected = null;
    /**
     * Compared case-insensitively with "Payer" and "Payee"; it must not be null once a row is
     * bound.
     */
    public final String role;

    public MandateHistoryAdapter(Fragment fr, ArrayList lst, String role) {
        mandates = lst;
        this.role = role;
        inflater = (LayoutInflater) fr.getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ArrayList allItems= new ArrayList();
        if (null != mandates) {
            allItems.addAll(mandates);
        }
        // fr must implement PlaceholderInterface, or this cast throws ClassCastException.
        this.fragment = (PlaceholderInterface)fr;
    }

    /**
     * Returns 0 for a null or empty list, otherwise its size.
     */
    @Override
    public int getCount() {
        if (null != mandates) {
            return (mandates.size() > 0) ? mandates.size() : 0;
        }else{
            return 0;
        }
    }

    /**
     * Returns the position rather than the record; callers read the record from mandates
     * themselves.
     */
    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MandateViewHolder mandateViewHolder = null;

        // A new row is inflated only when no recycled view is offered, and its views are cached in
        // a MandateViewHolder kept as the view's tag for later reuse.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.listview_mandate_history_cb, null);
            mandateViewHolder = new MandateViewHolder();

            mandateViewHolder.nameView = convertView.findViewById(R.id.txtName);
            mandateViewHolder.checkButton = convertView.findViewById(R.id.btnCheckMandate);
            mandateViewHolder.dateView = convertView.findViewById(R.id.txtDate);
            mandateViewHolder.paymentAddressView = convertView.findViewById(R.id.txtPaymentAddress);
            mandateViewHolder.payeeAddressView = convertView.findViewById(R.id.txtPayeeAddress);
            mandateViewHolder.remarkView = convertView.findViewById(R.id.txtRemark);
            mandateViewHolder.amountView = convertView.findViewById(R.id.txtAmount);
            mandateViewHolder.statusView = convertView.findViewById(R.id.txtTransactionStatus);
            ImageView mandateImage = convertView.findViewById(R.id.imgStatus);
            mandateViewHolder.modifyButton = convertView.findViewById(R.id.modifyBtn);
            mandateViewHolder.revokeButton = convertView.findViewById(R.id.revokeBtn);
            mandateViewHolder.frequencyView = convertView.findViewById(R.id.frequency);

            CardView cardView = convertView.findViewById(R.id.card_vpa);
            AppPrefs.getInstance().getEncrypted("FGH");
            AppPrefs.getInstance().getAndroidId();
            convertView.setTag(mandateViewHolder);
        } else
            mandateViewHolder = (MandateViewHolder) convertView.getTag();

        // Listeners are set on every bind, not only on inflation, because a recycled row can show
        // a different position than before.
        mandateViewHolder.modifyButton.setOnClickListener(new RowClickListener(this, position));
        mandateViewHolder.revokeButton.setOnClickListener(new PositionClickListener(this, position));
        mandateViewHolder.checkButton.setOnClickListener(new MandateCheckClickListener(this, position));

        // Guards against an empty but non-null list; a null list never reaches here because
        // getCount then returns 0.
        if (mandates.size() > 0) {
            selected = null;
            selected = (MandateRecord) mandates.get(position);

            mandateViewHolder.dateView.setText(selected.startDate);

            // Only a payer-initiated mandate seen by a Payer shows payerName; every other case
            // shows payeeName. The button reads "Modify" when role is Payer and the initiator is
            // PAYER or PAYEE, and "Execute" otherwise, so PAYEE seen by Payee, or any other
            // initiator value, falls through to the last branch.
            if (selected.initiatorRole.equalsIgnoreCase("PAYER") && role.equalsIgnoreCase("Payer")) {
                mandateViewHolder.paymentAddressView.setText(selected.paymentAddress);
                mandateViewHolder.payeeAddressView.setText(selected.payeeAddress);
                mandateViewHolder.nameView.setText(selected.payerName);
                mandateViewHolder.modifyButton.setText("Modify");
            }else if(selected.initiatorRole.equalsIgnoreCase("PAYER") && role.equalsIgnoreCase("Payee")){
                mandateViewHolder.paymentAddressView.setText(selected.paymentAddress);
                mandateViewHolder.payeeAddressView.setText(selected.payeeAddress);
                mandateViewHolder.nameView.setText(selected.payeeName);
                mandateViewHolder.modifyButton.setText("Execute");
            } else if(selected.initiatorRole.equalsIgnoreCase("PAYEE") && role.equalsIgnoreCase("Payer")){
                mandateViewHolder.paymentAddressView.setText(selected.paymentAddress);
                mandateViewHolder.payeeAddressView.setText(selected.payeeAddress);
                mandateViewHolder.nameView.setText(selected.payeeName);
                mandateViewHolder.modifyButton.setText("Modify");
            }else {
                mandateViewHolder.paymentAddressView.setText(selected.paymentAddress);
                mandateViewHolder.payeeAddressView.setText(selected.payeeAddress);
                mandateViewHolder.nameView.setText(selected.payeeName);
                mandateViewHolder.modifyButton.setText("Execute");
            }

            // The status block below sets revoke visibility again, and shows revoke only for a
            // mandate that is not marked non-revocable.
            if(selected.revocable.equalsIgnoreCase("N")){
                mandateViewHolder.revokeButton.setVisibility(View.GONE);
            }else{
                mandateViewHolder.revokeButton.setVisibility(View.VISIBLE);
            }

            // These statuses hide both actions; any other status, such as ACTIVE or CREATED, shows
            // modify, and revoke unless the mandate is non-revocable.
            if(selected.status.equals("COMPLETED") || selected.status.equals("REVOKED") || selected.status.equals("PENDING") || selected.status.equals("EXPIRED") ||
                    selected.status.equals("FAILED") || selected.status.equals("REJECTED")){
                mandateViewHolder.modifyButton.setVisibility(View.GONE);
                mandateViewHolder.revokeButton.setVisibility(View.GONE);
            } else{
                mandateViewHolder.modifyButton.setVisibility(View.VISIBLE);
                mandateViewHolder.revokeButton.setVisibility(selected.revocable.equalsIgnoreCase("N") ? View.GONE : View.VISIBLE);
            }

            // A payee-initiated mandate still in CREATED hides modify from a Payer, overriding the
            // status block above, while revoke stays as that block set it.
            if(selected.initiatorRole.equalsIgnoreCase("PAYEE") && (role.equalsIgnoreCase("Payer")) && selected.status.equals("CREATED")){
                mandateViewHolder.modifyButton.setVisibility(View.GONE);
            }


            mandateViewHolder.remarkView.setText(selected.remark);

            mandateViewHolder.remarkView.setText(selected.remark);
            // A null or empty frequency is shown as "One Time".
            if (selected.frequency == null || selected.frequency.equals(""))
                mandateViewHolder.frequencyView.setText("One Time");
            else
                mandateViewHolder.frequencyView.setText(selected.frequency);

            // The amount text is built from a "₹ " prefix followed by selected.amount.
            ViewInflater.appendAndSetText(new StringBuilder("₹ "), selected.amount, mandateViewHolder.amountView);


            mandateViewHolder.statusView.setText(selected.status);
            // Replaces the startDate text set earlier. Only the first 19 characters of createdAt
            // are parsed, the length of the yyyy-MM-dd hh:mm:ss pattern; a shorter createdAt
            // throws StringIndexOutOfBoundsException.
            mandateViewHolder.dateView.setText(AppUtils.reformatDate("yyyy-MM-dd hh:mm:ss", "dd MMM yyyy, hh:mm a",selected.createdAt.substring(0,19)));

            if (selected.status.equals("ACTIVE") || selected.status.equals("CREATED") || selected.status.equals("FAILED")
                    || selected.status.equals("EXPIRED") || selected.status.equals("DEEMED") || selected.status.equals("PENDING")
                    || selected.status.equals("COMPLETED")){
            }

            // Status checks here and above are case-sensitive, unlike the role checks; the check
            // button appears only for PENDING and CREATED.
            if (selected.status.equals("PENDING") || selected.status.equals("CREATED")){
                mandateViewHolder.checkButton.setVisibility(View.VISIBLE);
            }else{
                mandateViewHolder.checkButton.setVisibility(View.GONE);
            }
        }


        return convertView;
    }



}

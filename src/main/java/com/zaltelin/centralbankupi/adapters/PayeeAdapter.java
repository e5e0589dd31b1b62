/*
 * Lists payees as AccountInfo rows, putting accountNo, accountIfsc and accountName into the
 * address, name and amount views, and can pull one field from every payee as a list of strings.
 * The caller supplies the resources for a fallback label and a touch listener, which getView
 * attaches to each bound row unless touchBlocked is set. Rows reuse a SummaryViewHolder whose
 * fourth text keeps its layout label in its tag, so the label can be restored on recycled rows.
 */
package com.zaltelin.centralbankupi.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.fragment.app.FragmentActivity;

import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbankupi.model.AccountInfo;

import java.util.ArrayList;

public class PayeeAdapter extends BaseAdapter {
    
    public LayoutInflater inflater = null;
    public ArrayList payees = null;
    /**
     * Holds the payee of the row getView bound most recently.
     */
    public AccountInfo selected = null;
    public final View.OnTouchListener touchListener;
    // When set, rows get no touch listener.
    public boolean touchBlocked = false;
    public final Resources resources;

    /**
     * The constructor resets touchBlocked to false. Setting it to true later stops the listener
     * from being attached to rows bound afterwards.
     */
    public PayeeAdapter(FragmentActivity activity, ArrayList plist, final Resources rs, final View.OnTouchListener ts) {
        payees = plist;
        resources = rs;
        touchListener = ts;
        touchBlocked = false;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    // Collects one field ("Address", "Amount" or "Name") of every payee.
    public ArrayList collectByField(String pos) {
        ArrayList strings = new ArrayList();
        // "Address" gives accountNo, "Amount" gives accountName and "Name" gives accountIfsc,
        // matching the views each field fills in getView; any other key returns an empty list.
        if (pos.equals("Address")) {
            for (int index = 0; index < payees.size(); ++index) {
                strings.add(((AccountInfo) payees.get(index)).accountNo);
            }
        } else if (pos.equals("Amount")) {
            for (int index = 0; index < payees.size(); ++index) {
                strings.add(((AccountInfo) payees.get(index)).accountName);
            }
        } else if (pos.equals("Name")) {
            for (int index = 0; index < payees.size(); ++index) {
                strings.add(((AccountInfo) payees.get(index)).accountIfsc);
            }
        }
        String message = "String Array : " + strings.toString();
        try {
            Log.d("NPCI", message);
        } catch (Exception e) {
            // Swallowing exception.
        }
        
        return strings;
    }

    @Override
    public int getCount() {
        return payees.size() <= 0 ? 0 : payees.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the AccountInfo at that position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {

        View vi = convertView;
        SummaryViewHolder holder = null;
        if (convertView == null) {
            vi = inflater.inflate(R.layout.listview_payee, null);
            holder = new SummaryViewHolder();

            holder.thirdText = vi.findViewById(R.id.txtPayeeAmount);
            holder.firstText = vi.findViewById(R.id.txtPayeeAddress);
            holder.secondText = vi.findViewById(R.id.txtPayeeName);
            holder.fourthText = vi.findViewById(R.id.txtPayeeLBL);
            // The layout's original label is saved in the tag when the row is first inflated, so
            // it can be put back after the row has shown the hint.
            holder.fourthText.setTag(holder.fourthText.getText());

            vi.setTag(holder);
        } else {
            holder = (SummaryViewHolder) convertView.getTag();
        }

        // Setting all values in listview

        if (payees.size() > 0) {
            selected = null;
            selected = (AccountInfo) payees.get(position);
            holder.thirdText.setText(selected.accountName);
            holder.firstText.setText(selected.accountNo);
            // accountIfsc must be non-null. An empty value switches the label to the
            // payment-address hint; otherwise the saved label is restored.
            if (selected.accountIfsc.equalsIgnoreCase("")) {
                holder.fourthText.setText(resources.getString(R.string.hint_payment_address));
            } else {
                holder.fourthText.setText((CharSequence) holder.fourthText.getTag());
            }
            holder.secondText.setText(selected.accountIfsc);
            // An empty account name shows "NA" instead of a blank.
            if (selected.accountName.equalsIgnoreCase("")) {
                holder.thirdText.setText("NA");
            }
            // When touchBlocked is true, the row's existing listener, if any, is left as it was.
            if (!touchBlocked) {
                vi.setOnTouchListener(touchListener);
            }
        }

        return vi;
    }
}

package com.zaltelin.centralbankupi.adapters;

import app.ui.ViewInflater;
import android.graphics.Color;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbankupi.model.TransactionDetailModel;

import java.util.ArrayList;


/**
 * Binds TransactionDetailModel records to rows showing the beneficiary's first name, the amount
 * after a rupee sign, and a status icon. The status and debit/credit type choose the icon and the
 * amount colour. Row taps pass through TransactionClickListener to the optional
 * OnTransactionClickListener stored in the listener field.
 */
public class TransactionAdapter extends RecyclerView.Adapter {

    public interface OnTransactionClickListener {

        /**
         * Receives the holder's adapter position at tap time, which is RecyclerView.NO_POSITION
         * (-1) if the holder is no longer bound.
         */
        void onItemClick(int pos);
    }


    public final ArrayList items;
    /**
     * Optional: when it is null, taps do nothing; it can be set at any time because it is read on
     * each click.
     */
    public OnTransactionClickListener listener;


    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final TransactionViewHolder holder2 = (TransactionViewHolder) holder;
        final TransactionDetailModel item = (TransactionDetailModel) this.items.get(position);

        // Only the text before the first space is shown; for example, "North Star Traders" shows
        // "North", and a name without spaces is shown whole.
        holder2.titleView.setText(item.beneficiaryName.split(" ")[0]);

        holder2.amountView.setText("₹ "+item.amount);

        // Status strings are matched exactly. COMPLETED and PARTIAL count as success, and then DR
        // or dr shows the debit icon while any other type shows the credit icon. A status outside
        // every listed value leaves the icon and colour as a reused holder's previous row set
        // them.
        if (item.status.equals("COMPLETED") || item.status.equals("PARTIAL")) {
            if (item.type.equals("DR") || item.type.equals("dr")) {
                holder2.statusIcon.setImageResource(R.drawable.ic_success_dr);
                holder2.amountView.setTextColor(Color.parseColor("#E50019"));
            } else {
                holder2.statusIcon.setImageResource(R.drawable.ic_success_cr);
                holder2.amountView.setTextColor(Color.parseColor("#50bd59"));
            }
        } else if (item.status.equals("FAILED") || item.status.equals("EXPIRED") || item.status.equals("DEEMED") || item.status.equals("REJECTED")) {
            holder2.statusIcon.setImageResource(R.drawable.ic_failed);
            holder2.amountView.setTextColor(Color.parseColor("#CE0E41"));
        } else if (item.status.equals("PENDING")) {
            holder2.statusIcon.setImageResource(R.drawable.ic_pending);
            holder2.amountView.setTextColor(Color.parseColor("#faa400"));
        }
        // A fresh listener is set on every bind, tied to this holder rather than to the position.
        holder2.container.setOnClickListener(new TransactionClickListener(this,holder2));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TransactionViewHolder(ViewInflater.inflateLayout(parent, R.layout.transaction_list, parent, false));
    }

    public TransactionAdapter(ArrayList arrayList) {
        this.items = arrayList;
    }
}

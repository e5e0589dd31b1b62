/*
 * Shows a list of point-redemption records as RecyclerView rows. onCreateViewHolder inflates one
 * row layout and wraps it in a TransactionViewHolder, whose view fields ButterKnife fills.
 * onBindViewHolder reads the record at the given position and writes its description, channel,
 * icon, amount, date, status label and status colour into that holder. It also sets a click
 * handler that casts the listener to PointsRedemptionHistoryFragment and passes that fragment's
 * activity and the record's ids to FcmExecutors.k. The adapter keeps the caller's list itself, so
 * getItemCount reflects its current size.
 */
package com.pelrolia.cboi.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.messaging.FcmExecutors;
import com.pelrolia.cboi.R;
import com.pelrolia.cboi.R2;
import com.pelrolia.cboi.Utility.Utils;
import com.pelrolia.cboi.common.fragment.PointsRedemptionHistoryFragment;
import com.pelrolia.cboi.common.model.PointRedemptionHistoryDto;

import java.util.List;

public class RedeemHistoryAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * Stored as passed in, not copied; may be null, which getItemCount treats as empty.
     */
    public List<PointRedemptionHistoryDto> items;
    public OnClickRedeemedHistory listener;


    public RedeemHistoryAdapter(Context context, List<PointRedemptionHistoryDto> items, OnClickRedeemedHistory listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives the row the parent's layout
        // params while leaving attachment to RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.elite_sdk_item_redeem_history_layout, parent, false);
        return new TransactionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        TransactionViewHolder viewHolder = (TransactionViewHolder) holder;
        // A null description is shown as empty text so a recycled row does not keep the previous
        // record's text.
        if (items.get(position).getDescription() != null)
            viewHolder.tvDetail.setText(items.get(position).getDescription());
        else
            viewHolder.tvDetail.setText("");

        // isEmpty is true for both null and "", and either case shows "NA" with no icon.
        if (!TextUtils.isEmpty(items.get(position).getChannel())) {
            viewHolder.tvBookingType.setText(items.get(position).getChannel());
            // icon chosen by the module id of the redemption
            switch (items.get(position).getModuleId()) {
                case "df7691da-282f-11e8-931f-00155dc905b9":
                    viewHolder.transactionIcon.setImageDrawable(context.getResources().getDrawable(R.drawable
                            .ic_elite_sdk_bus_grey));
                    break;
                case "f5bd690b-d9cd-11e7-960e-00155dc90735":
                    viewHolder.transactionIcon.setImageDrawable(context.getResources().getDrawable(R.drawable
                            .ic_elite_sdk_dth_grey));
                    break;
                case "ba28f740-da29-11e7-960e-00155dc90735":
                    viewHolder.transactionIcon.setImageDrawable(context.getResources().getDrawable(R.drawable
                            .ic_elite_sdk_flight_grey));
                    break;
                case "3a0d3ee2-e422-11e8-9b38-00155dc9974a":
                    viewHolder.transactionIcon.setImageDrawable(context.getResources().getDrawable(R.drawable
                            .ic_elite_sdk_giftcard));
                    break;
                case "e1427d3b-db3f-11e7-960e-00155dc90735":
                    viewHolder.transactionIcon.setImageDrawable(context.getResources().getDrawable(R.drawable
                            .ic_elite_sdk_hotel_grey));
                    break;
                case "825362de-db45-11e7-960e-00155dc90735":
                    viewHolder.transactionIcon.setImageDrawable(context.getResources().getDrawable(R.drawable
                            .ic_elite_sdk_merchandise));
                    break;
                case "99aff46f-bdfa-11e7-8376-00155d0a0867":
                    viewHolder.transactionIcon.setImageDrawable(context.getResources().getDrawable(R.drawable
                            .ic_elite_sdk_mobile_recharge));
                    break;
                case "a3a6b4c5-b031-11e8-8b08-00155dc9974a":
                    viewHolder.transactionIcon.setImageDrawable(context.getResources().getDrawable(R.drawable
                            .ic_elite_sdk_offer_grey));
                    break;
                // An unmatched module id clears the icon so a recycled row does not show a stale
                // image.
                default:
                    viewHolder.transactionIcon.setImageDrawable(null);
            }
        } else {
            viewHolder.transactionIcon.setImageDrawable(null);
            viewHolder.tvBookingType.setText("NA");
        }
        // The amount is converted to a double, formatted with the pattern "#.##", and prefixed by
        // the currency string and a space.
        viewHolder.tvEarnAmt.setText(context.getString(R.string.elite_sdk_Rs) + " " + Utils.formatDecimal
                (items.get(position).getAmount().doubleValue(), "#.##"));
        // Appending "" turns the transaction date into the string form that getDateFromUnix takes.
        viewHolder.tvTransactionDateTime.setText(Utils.getDateFromUnix("MMM dd, yyyy", items.get(position)
                .getTransactionDate() + ""));

        // Matching uses the lower-cased status, so case does not matter. Only the two payment
        // statuses get new labels; any other status is shown as received, with its original case.
        switch (items.get(position).getStatus().toLowerCase()) {
            case "paymentcancelled":
                viewHolder.tvStatus.setText("Failed");
                break;
            case "paymentrefunded":
                viewHolder.tvStatus.setText("Refunded");
                break;
            default:
                viewHolder.tvStatus.setText(items.get(position).getStatus());
                break;
        }

        // Colour is chosen separately from the label. Successful and paymentrefunded get the
        // success colour, while failed, paymentcancelled and cancelled get the failed colour. For
        // example, "PaymentRefunded" shows "Refunded" in the success colour, and an unlisted
        // status such as "pending" gets the in-process colour.
        switch (items.get(position).getStatus().toLowerCase()) {
            case "successful":
                viewHolder.tvStatus.setTextColor(ContextCompat.getColor(context, R.color.elite_sdk_trans_success));
                break;
            case "failed":
            case "paymentcancelled":
                viewHolder.tvStatus.setTextColor(ContextCompat.getColor(context, R.color.elite_sdk_trans_failed));
                break;
            case "cancelled":
                viewHolder.tvStatus.setTextColor(ContextCompat.getColor(context, R.color.elite_sdk_trans_failed));
                break;
            case "paymentrefunded":
                viewHolder.tvStatus.setTextColor(ContextCompat.getColor(context, R.color.elite_sdk_trans_success));
                break;
            default:
                viewHolder.tvStatus.setTextColor(ContextCompat.getColor(context, R.color.elite_sdk_trans_process));
        }

        // Setting the listener on every bind replaces the handler left from the row's previous
        // record.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener must be a PointsRedemptionHistoryFragment, or this cast throws
                // ClassCastException on click. The last argument is true only for the two module
                // ids that also select the hotel and flight icons above.
                FcmExecutors.k(((PointsRedemptionHistoryFragment) listener).getActivity(),
                        items.get(position).getOrderId(),
                        items.get(position).getRequestId(),
                        items.get(position).getModuleId(),
                        items.get(position).getModuleId().equals("e1427d3b-db3f-11e7-960e-00155dc90735")||items.get(position).getModuleId().equals("ba28f740-da29-11e7-960e-00155dc90735"));
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of a NullPointerException.
        return (items != null) ? items.size() : 0;
    }

    /**
     * An inner, non-static class, so each holder keeps a reference to its adapter. Its annotated
     * fields are null until ButterKnife.bind runs in the constructor.
     */
    public class TransactionViewHolder extends RecyclerView.ViewHolder {

        @BindView(R2.id.tvDetail)
        public TextView tvDetail;
        @BindView(R2.id.tvBookingType)
        public TextView tvBookingType;
        @BindView(R2.id.tvEarnAmt)
        public TextView tvEarnAmt;
        @BindView(R2.id.tvStatus)
        public TextView tvStatus;
        @BindView(R2.id.tvTransactionDateTime)
        public TextView tvTransactionDateTime;
        @BindView(R2.id.transactionIcon)
        public ImageView transactionIcon;


        public TransactionViewHolder(@NonNull View itemView) {
            super(itemView);
            // ButterKnife.bind uses RedeemHistoryAdapter$TransactionViewHolder_ViewBinding to fill
            // the annotated fields from itemView.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Declares no methods; the adapter only uses it by casting it to
     * PointsRedemptionHistoryFragment in the click handler.
     */
    public interface OnClickRedeemedHistory {
    }
}

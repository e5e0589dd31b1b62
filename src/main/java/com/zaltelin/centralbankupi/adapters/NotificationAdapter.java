/*
 * RecyclerView adapter that shows pending payment requests, one TransactionDetails per row, each
 * with a swipe layout that reveals accept, snooze and reject actions. Holders wire their click and
 * swipe listeners once, at creation, and the action listeners report the row position and an
 * action string to requestListener. Each bind fills labelled, HTML-escaped text and shows the GST
 * block and invoice link when present. It compares the parsed expiry with the current time to
 * choose the date text, enable or disable swiping and grey out expired rows. The date formats, the
 * two calendars and selectedRequest are shared across binds.
 */
package com.zaltelin.centralbankupi.adapters;

import app.ui.ViewInflater;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbankupi.UPIFragments.UpiNotificationFragment;
import com.zaltelin.centralbankupi.UPIFragments.UpiResultCallback;
import com.zaltelin.centralbankupi.UPIFragments.PlaceholderInterface;
import com.zaltelin.centralbankupi.Utils.SwipeLayout;
import com.zaltelin.centralbankupi.model.TransactionDetails;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;


public class NotificationAdapter extends RecyclerView.Adapter {
    /**
     * Static and shared by every instance; an unexpired row at this position shows its expiry with
     * the time of day, while other rows show only the date.
     */
    public static int selectedPosition = -1;
    public final ArrayList requests;
    public final PlaceholderInterface actionHandler;
    public final UpiResultCallback requestListener;
    public final Resources resources;
    /**
     * Parses request and expiry timestamps in day/month/year hour:minute:second form; the two
     * display formats render them with month names, with or without the time.
     */
    public final SimpleDateFormat apiDateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
    public final SimpleDateFormat displayDateTimeFormat = new SimpleDateFormat("dd MMM yyyy  HH:mm");
    public final SimpleDateFormat displayDateFormat = new SimpleDateFormat("dd MMM yyyy");
    public final Activity activity;
    /**
     * Reassigned on every bind, so it refers to the last bound request.
     */
    public TransactionDetails selectedRequest = null;
    /**
     * Reused across binds; expiryCalendar is only set when a row has an expiry value, and
     * nowCalendar is captured at that same moment.
     */
    public final Calendar expiryCalendar = Calendar.getInstance();
    public final Calendar nowCalendar = Calendar.getInstance();

    public class NotificationViewHolder extends RecyclerView.ViewHolder {
        public final NotificationAdapter adapter;
        public final LinearLayout extraDetails, dragItem;
        public final SwipeLayout swipeLayout;
        public final TextView transDetails;
        public final TextView requestDate;
        public final TextView payerDetail;
        public final TextView payeeDetail;
        public final TextView date;
        public final TextView accountNo;
        public final TextView rightView1;
        public final TextView rightView2;
        public final TextView rightView3;
        public final TextView invoiceLink;
        public final CheckBox gstConsent;
        public final LinearLayout gstView;
        public final TextView invoiceName;
        public final TextView invoiceNumber;

        @SuppressLint("ClickableViewAccessibility")
        public NotificationViewHolder(View convertView) {
            super(convertView);
            // Kept so the click listeners can reach requestListener through the holder.
            adapter = NotificationAdapter.this;
            dragItem = convertView.findViewById(R.id.drag_item);
            swipeLayout = convertView.findViewById(R.id.swipe_layout);
            LinearLayout rightViewContainer = convertView.findViewById(R.id.right_view);
            rightView1 = convertView.findViewById(R.id.right_view1);
            rightView2 = convertView.findViewById(R.id.right_view2);
            rightView3 = convertView.findViewById(R.id.right_view3);
            transDetails = convertView.findViewById(R.id.txtTransDetails);
            payerDetail = convertView.findViewById(R.id.txtPayerDetail);
            payeeDetail = convertView.findViewById(R.id.txtPayeeDetail);
            date = convertView.findViewById(R.id.txtDate);
            accountNo = convertView.findViewById(R.id.txtAccountNo);
            requestDate = convertView.findViewById(R.id.txtRequestDate);
            extraDetails = convertView.findViewById(R.id.llExtraDetails);
            invoiceLink = convertView.findViewById(R.id.invoice_link);
            gstView = convertView.findViewById(R.id.gstView);
            gstConsent = convertView.findViewById(R.id.gstConsent);
            invoiceName = convertView.findViewById(R.id.invoiceName);
            invoiceNumber = convertView.findViewById(R.id.invoiceNumber);
            // Listeners are created once per holder and read the position when clicked, so
            // rebinding needs no rewiring.
            gstConsent.setOnClickListener(new CheckedClickListener(this));
            swipeLayout.swipeListener = new SwipeStateHandler(this);
            rightView1.setOnClickListener(new AcceptClickListener(this));
            rightView2.setOnClickListener(new SnoozeClickListener(this));
            rightView3.setOnClickListener(new RejectClickListener(this));


        }

    }

    /**
     * The first fragment receives action results and the second is kept as the action handler;
     * both are typed as the same fragment class.
     */
    public NotificationAdapter(ArrayList results, UpiNotificationFragment fragment, UpiNotificationFragment upiNotificationFragment, FragmentActivity activity, Resources res) {
        actionHandler = upiNotificationFragment;
        requests = results;
        requestListener = fragment;
        resources = res;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return requests.size();
    }

    @Override
    public int getItemViewType(int pos) {
        // Returning the position gives each row its own view type, so holders are pooled per
        // position rather than shared among all rows.
        return pos;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int pos) {
        NotificationViewHolder holder = (NotificationViewHolder) viewHolder;
        selectedRequest = null;
        selectedRequest = (TransactionDetails) requests.get(pos);
        // An isGst value of Y, in any case, shows the GST consent block; any other value hides it.
        if(selectedRequest.isGst.equalsIgnoreCase("Y")){
            holder.gstView.setVisibility(View.VISIBLE);
        }else{
            holder.gstView.setVisibility(View.GONE);

        }
        holder.invoiceName.setText("Invoice Name: "+selectedRequest.invoiceName);
        holder.invoiceNumber.setText("Invoice Number: "+selectedRequest.invoiceNumber);
        holder.transDetails.setText(Html.fromHtml(selectedRequest.title), TextView.BufferType.SPANNABLE);
        // Each value is HTML-escaped by htmlText before it is wrapped in bold black markup, so
        // characters like < or & in names display literally.
        holder.payerDetail.setText(Html.fromHtml(resources.getString(R.string.lbl_from_colon) + " <font color='#000000'><b>" + htmlText(selectedRequest.payeeName) + "</b></font>"));
        holder.payeeDetail.setText(Html.fromHtml(resources.getString(R.string.lbl_to_colon) + " <font color='#000000'><b>" + htmlText(selectedRequest.txnAmount) + "</b></font>"));
        holder.accountNo.setText(Html.fromHtml(resources.getString(R.string.lbl_account_no_colon) + " <font color='#000000'><b>" + htmlText(selectedRequest.payerAccount) + "</b></font>"));

        // An empty refUrl hides the link; otherwise an anchor carrying the escaped URL is shown,
        // and PayeeLinkClickListener handles its click.
        if (selectedRequest.refUrl.isEmpty() || selectedRequest.refUrl.length() == 0 || selectedRequest.refUrl.equalsIgnoreCase("")) {
            holder.invoiceLink.setVisibility(View.GONE);
        } else {
            holder.invoiceLink.setVisibility(View.VISIBLE);
            holder.invoiceLink.setText(Html.fromHtml("<a href=\"" + htmlText(selectedRequest.refUrl) + "\">Click for Invoice</a>"));
            holder.invoiceLink.setOnClickListener(new PayeeLinkClickListener(this));
        }

        // A parse failure or missing field ends the block early and is ignored, leaving any texts
        // already set in place.
        try {
            // A non-empty expiry enables swiping, loads both calendars and shows the request time
            // as a date only.
            if (!selectedRequest.expireAfter.equals("")) {
                holder.swipeLayout.setEnabledSwipe(true);
                expiryCalendar.setTimeInMillis(apiDateFormat.parse(selectedRequest.expireAfter).getTime());
                nowCalendar.setTimeInMillis(new Date().getTime());
                holder.requestDate.setText(Html.fromHtml(resources.getString(R.string.lbl_requested_colon) + " <font color='#000000'><b>" + displayDateFormat.format(apiDateFormat.parse(selectedRequest.requestTime)) + "</b></font>"));
            } else {
                // An empty expiry marks the row expired at once: swiping is turned off and the
                // background is greyed.
                holder.date.setText(resources.getString(R.string.lbl_requested_expired));
                holder.swipeLayout.setEnabledSwipe(false);
                holder.dragItem.setBackgroundColor(Color.parseColor("#F0F0F0"));
            }
            if (pos == selectedPosition) {
                holder.extraDetails.setVisibility(View.VISIBLE);
                // An expiry at or before now counts as expired, e.g. an expiry equal to the
                // current instant still shows the expired-on text.
                if (!expiryCalendar.after(nowCalendar)) {
                    holder.date.setText(Html.fromHtml(resources.getString(R.string.lbl_expired_on_colon) + " <font color='#000000'><b>" + displayDateFormat.format(apiDateFormat.parse(selectedRequest.expireAfter)) + " </b></font>"));
                } else {
                    holder.date.setText(Html.fromHtml(resources.getString(R.string.lbl_expiry_colon) + " <font color='#000000'><b>" + displayDateTimeFormat.format(apiDateFormat.parse(selectedRequest.expireAfter)) + " </b></font>"));
                }
            } else {
                // The details area is made visible in this branch as well, so both branches show
                // it.
                holder.extraDetails.setVisibility(View.VISIBLE);
                if (!expiryCalendar.after(nowCalendar)) {
                    holder.date.setText(Html.fromHtml("<font color='#000000'><b>" + resources.getString(R.string.lbl_requested_expired) + "</b></font>"));
                    // Unselected expired rows lose swiping and turn grey, matching rows with no
                    // expiry.
                    holder.swipeLayout.setEnabledSwipe(false);
                    holder.dragItem.setBackgroundColor(Color.parseColor("#F0F0F0"));
                } else {
                    try {
                        Log.d("NPCI", "Date : " + selectedRequest.expireAfter);
                    } catch (Exception ignored) {
                    }
                    holder.date.setText(Html.fromHtml(resources.getString(R.string.lbl_expiry_colon) + " <font color='#000000'><b>" + displayDateFormat.format(apiDateFormat.parse(selectedRequest.expireAfter)) + " </b></font>"));
                }
            }
        } catch (Exception ignored) {
        }
    }

    private static String htmlText(Object value) {
        // String.valueOf turns a null into the text "null", which is then escaped and shown.
        return TextUtils.htmlEncode(String.valueOf(value));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored; every holder uses the same row layout.
        @SuppressLint("InflateParams") View mContactView = ViewInflater.inflateLayout(parent, R.layout.listview_notification_row, parent, false);

        return new NotificationViewHolder(mContactView);
    }

}

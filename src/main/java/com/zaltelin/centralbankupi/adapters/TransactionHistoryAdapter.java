/*
 * Binds TransactionDetailModel entries to transaction-history rows: a letter icon and name, a
 * signed and coloured amount in Indian-locale currency, a title and address chosen by transaction
 * type, request type and status, a reformatted timestamp, a coloured status and a favourite
 * checkbox. The displayed list is the caller's own list, while a copy taken at construction feeds
 * filter, which rebuilds the displayed list from that copy on each query and then asks the view to
 * redraw. Each row's checkbox gets a FavouriteCheckListener holding this adapter and its position.
 */
package com.zaltelin.centralbankupi.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbankupi.UPIFragments.UpiMarker;
import com.zaltelin.centralbankupi.Utils.AppUtils;
import com.zaltelin.centralbankupi.model.TransactionDetailModel;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

public class TransactionHistoryAdapter extends BaseAdapter {
    public LayoutInflater inflater = null;
    public final Activity activity;
    /**
     * The same list object the caller passed in, so filter's clear and add change the caller's
     * list too.
     */
    public ArrayList items = null;
    /**
     * Snapshot of the entries present at construction; filter always searches this, never the
     * current items.
     */
    public final ArrayList allItems;
    /**
     * Holds the record of the row most recently bound by getView.
     */
    public TransactionDetailModel selected = null;
    public final Resources resources;
    public final UpiMarker callback;


    /**
     * lst must not be null; its entries are copied into allItems here, so later additions to lst
     * are not in the snapshot.
     */
    public TransactionHistoryAdapter(FragmentActivity fr, ArrayList lst, Resources res, UpiMarker callback) {
        activity = fr;
        items = lst;
        resources = res;
        this.callback = callback;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        allItems = new ArrayList();
        allItems.addAll(items);
    }

    @Override
    public int getCount() {
        // The conditional yields the size in every case, including 0 for an empty list.
        return (items.size() > 0) ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position rather than the record; the record is read from items by index.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ItemViews itemViews = null;

        // A new row is inflated only when no recycled view is offered, with its views cached in an
        // ItemViews stored as the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_view_transaction_history_new, null);

            itemViews = new ItemViews();

            itemViews.letterIcon = convertView.findViewById(R.id.IVprofileView);
            itemViews.titleView = convertView.findViewById(R.id.tv_sent_to);
            itemViews.subtitleView = convertView.findViewById(R.id.tv_payee_name);
            itemViews.amountView = convertView.findViewById(R.id.tv_payee_upi_id);
            itemViews.timeView = convertView.findViewById(R.id.tv_date_time);
            itemViews.remarkView = convertView.findViewById(R.id.tv_amount);
            itemViews.statusView = convertView.findViewById(R.id.tv_status);
            itemViews.checkBox = convertView.findViewById(R.id.chkAddFav);

            convertView.setTag(itemViews);
        } else
            itemViews = (ItemViews) convertView.getTag();

        // Guards against an empty list; getCount is then 0 and no row is normally requested.
        if (items.size() > 0) {
            selected = null;
            selected = (TransactionDetailModel) items.get(position);

            // Draw the letter icon
            itemViews.letterIcon.setInitials(true);
            itemViews.letterIcon.setInitialsNumber(2);
            itemViews.letterIcon.setLettersNumber(1);

            // For Collect requests the icon and subtitle use the payee; otherwise they use the
            // payer. A non-Collect credit later replaces the subtitle with beneficiaryName.
            if (selected.requestType.equalsIgnoreCase("Collect")) {
                itemViews.letterIcon.setLetter(AppUtils.shortenName(selected.beneficiaryName));
                itemViews.subtitleView.setText(selected.beneficiaryName);
            } else {
                itemViews.letterIcon.setLetter(AppUtils.shortenName(selected.remitterName));
                itemViews.subtitleView.setText(selected.remitterName);
            }

            itemViews.letterIcon.setShapeColor(activity.getColor(R.color.upi_colorprimarydark));

            // The old listener is removed first because setChecked fires any attached listener,
            // and on a recycled row that listener still holds the row's earlier position.
            itemViews.checkBox.setOnCheckedChangeListener(null);

            if (selected.favourite.equalsIgnoreCase("Y")) {
                itemViews.checkBox.setChecked(true);
            } else {
                itemViews.checkBox.setChecked(false);
            }

            itemViews.checkBox.setOnCheckedChangeListener(new FavouriteCheckListener(this, position));

            // Credits, reversals and refunds get a "+ " prefix in green and debits a "- " prefix
            // in red; the amount is shown in the view held as remarkView. new BigDecimal throws
            // NumberFormatException for a non-numeric amount, and a type outside these four leaves
            // those views as a recycled row last set them.
            if (selected.type.equalsIgnoreCase("CR")) {
                Locale indianLocale = new Locale("en", "in");
                NumberFormat numberFormat = NumberFormat.getCurrencyInstance(indianLocale);
                itemViews.remarkView.setText("+ " + numberFormat.format(new BigDecimal(selected.amount)));
                itemViews.remarkView.setTextColor(activity.getResources().getColor(R.color.Green));

                if (selected.requestType.equalsIgnoreCase("Collect")) {

                    // A completed Collect credit names the remitter; any other status shows
                    // "Requested To" with the payer address.
                    if (selected.status.equals("COMPLETED")) {
                        itemViews.titleView.setText("Received From");
                        itemViews.amountView.setText(selected.remitterName);
                    } else {
                        itemViews.titleView.setText("Requested To");
                        itemViews.amountView.setText(selected.payerAddress);
                    }
                } else {
                    // A non-Collect credit shows the payer address and replaces the subtitle set
                    // above with beneficiaryName.
                    itemViews.titleView.setText("Received From");
                    itemViews.amountView.setText(selected.payerAddress);
                    itemViews.subtitleView.setText(selected.beneficiaryName);
                }


            } else if (selected.type.equalsIgnoreCase("DR")) {
                Locale indianLocale = new Locale("en", "in");
                NumberFormat numberFormat = NumberFormat.getCurrencyInstance(indianLocale);
                itemViews.remarkView.setText("- " + numberFormat.format(new BigDecimal(selected.amount)));
                itemViews.remarkView.setTextColor(activity.getResources().getColor(R.color.Red));
                itemViews.amountView.setText(selected.payeeAddress);
                itemViews.titleView.setText("Send To");

            } else if (selected.type.equalsIgnoreCase("RVSL")) {
                Locale indianLocale = new Locale("en", "in");
                NumberFormat numberFormat = NumberFormat.getCurrencyInstance(indianLocale);
                itemViews.remarkView.setText("+ " + numberFormat.format(new BigDecimal(selected.amount)));
                itemViews.remarkView.setTextColor(activity.getResources().getColor(R.color.Green));
                itemViews.amountView.setText(Html.fromHtml(resources.getString(R.string.txt_money_reversal)), TextView.BufferType.SPANNABLE);
            } else if (selected.type.equalsIgnoreCase("RFND")) {
                Locale indianLocale = new Locale("en", "in");
                NumberFormat numberFormat = NumberFormat.getCurrencyInstance(indianLocale);
                itemViews.remarkView.setText("+ " + numberFormat.format(new BigDecimal(selected.amount)));
                itemViews.remarkView.setTextColor(activity.getResources().getColor(R.color.Green));
                itemViews.amountView.setText(Html.fromHtml(resources.getString(R.string.txt_money_refund)), TextView.BufferType.SPANNABLE);
            }


            // Joins the parts in the "dd MMM yyyy HH:mm" form the next line parses, so time must
            // be in 24-hour HH:mm; the output uses a 12-hour clock with an am/pm marker.
            String strDate = selected.day + " " + selected.month + " " + selected.year + " " + selected.time;
            String strDate1 = AppUtils.reformatDate("dd MMM yyyy HH:mm", "MMM dd, yyyy 'at' hh:mm a",strDate);
            itemViews.timeView.setText(strDate1);

            itemViews.statusView.setText(selected.status);

            // PARTIAL is shown as a success; FAILED, EXPIRED, DEEMED and REJECTED as failures;
            // PENDING in orange. Any other status, such as CREATED, keeps the colour and icon the
            // view last had.
            if (selected.status.equals("COMPLETED") || selected.status.equals("PARTIAL")) {
                itemViews.statusView.setTextColor(activity.getResources().getColor(R.color.Green));
                itemViews.statusView.setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(R.drawable.ic_trans_success_small),
                        null, null, null);
            } else if (selected.status.equals("FAILED") || selected.status.equals("EXPIRED") || selected.status.equals("DEEMED") || selected.status.equals("REJECTED")) {
                itemViews.statusView.setTextColor(activity.getResources().getColor(R.color.Red));
                itemViews.statusView.setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(R.drawable.ic_failed_small),
                        null, null, null);
            } else if (selected.status.equals("PENDING")) {
                itemViews.statusView.setTextColor(activity.getResources().getColor(R.color.DarkOrange));
                itemViews.statusView.setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(R.drawable.ic_pending_small),
                        null, null, null);
            }

        }

        return convertView;
    }

    // Case-insensitive substring check; a null source never matches
    public static boolean containsIgnoreCase(String src, String what) {
        // what must not be null; only src is checked.
        return src != null && src.toLowerCase().contains(what.toLowerCase());
    }

    // Filter Class
    public void filter(String charText) {
        // The query is lower-cased once here, and containsIgnoreCase lower-cases it again on each
        // test.
        charText = charText.toLowerCase(Locale.getDefault());
        // Clearing first means an empty query restores exactly the construction-time snapshot, and
        // a non-empty one keeps only matching snapshot entries.
        items.clear();
        if (charText.length() == 0) {
            items.addAll(allItems);
        } else {
            // Each call searches the full snapshot, so typing a longer query does not narrow the
            // previous result, and deleting characters brings entries back.
            for (Iterator<TransactionDetailModel> iterator = allItems.iterator(); iterator.hasNext(); ) {
                TransactionDetailModel item = iterator.next();
                // Items with a null beneficiaryName are left out of any non-empty search, even when
                // another field matches. The last test joins day and month and strips spaces from
                // the query, so "05 mar" matches day "05" with month "Mar".
                if (item.beneficiaryName != null && (containsIgnoreCase(item.beneficiaryName, charText) || containsIgnoreCase(item.remitterName, charText)
                        || containsIgnoreCase(item.payeeAddress, charText) || containsIgnoreCase(item.type, charText) ||
                        containsIgnoreCase(item.amount, charText) || containsIgnoreCase(item.day, charText) ||
                        containsIgnoreCase(item.month, charText) || containsIgnoreCase(item.year, charText) || containsIgnoreCase(item.status, charText)
                        || containsIgnoreCase(item.remarks, charText)
                        || containsIgnoreCase(item.day + item.month, charText.replaceAll(" ", "")))) {
                    items.add(item);
                }
            }
        }
        // Tells the attached list view that items changed so it re-queries getCount and redraws
        // the rows.
        notifyDataSetChanged();
    }


}

/*
 * Shows FAQ question and answer pairs in a list and filters them by a search string. The
 * constructor copies the given list into allItems. applyFilter then clears the caller's own items
 * list in place and refills it from that copy, so the list passed in is changed, and entries added
 * to it after construction are never seen by the filter. getView renders the current items through
 * a reused FaqViewHolder.
 */
package com.zaltelin.centralbankupi.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbankupi.model.Pair2;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.ui.ViewInflater;

public class FaqAdapter2 extends BaseAdapter {

    /**
     * This is the same list object the caller passed in; applyFilter clears and refills it.
     */
    public final List items;
    public final ArrayList allItems;
    public final Context context;

    public FaqAdapter2(Context context, List items) {
        this.context = context;
        this.items = items;
        this.allItems = new ArrayList<>();
        allItems.addAll(items);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Returns the index of the first equal item, which equals position unless an earlier entry
        // is equal to this one.
        return items.indexOf(getItem(position));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View vi = convertView;
        FaqViewHolder holder = null;
        if (convertView == null) {
            vi = inflater.inflate(R.layout.listview_faq, null);
            holder = new FaqViewHolder();

            holder.question = vi.findViewById(R.id.tvQuestion);

            holder.answer = vi.findViewById(R.id.tvAnswer);

            vi.setTag(holder);
        } else {
            holder = (FaqViewHolder) convertView.getTag();
        }

        Pair2 pair = (Pair2) getItem(position);
        // The question gets a localized label prefix and the answer gets "- " before its text.
        ViewInflater.appendAndSetText(new StringBuilder().append(context.getString(R.string.lbl_qurdtion_colon)).append(""), pair.first, holder.question);
        ViewInflater.appendAndSetText(new StringBuilder("- "), pair.second, holder.answer);

        return vi;
    }

    public void applyFilter(String constraint) {
        // The constraint must be non-null. It is lowercased once with the default locale, and an
        // empty string restores every item.
        String filterString = constraint.toLowerCase(Locale.getDefault());

        items.clear();
        if (filterString.length() == 0) {
            items.addAll(allItems); // O(n) copy
        } else {
            // Entries without a question are skipped.
            for (Object obj : allItems) {
                Pair2 p = (Pair2) obj;

                String question = p.first;
                String answer = p.second;

                // A case-insensitive substring match on either the answer or the question; for
                // example, the filter "pin" keeps a pair whose answer contains "PIN". Pairs with a
                // null question never match.
                if (question != null && ((answer != null && answer.toLowerCase().contains(filterString.toLowerCase()))
                        || ((question != null && question.toLowerCase().contains(filterString.toLowerCase()))))) {

                    items.add(p);
                }
            }
        }
        // Redraws the list from the refilled items.
        notifyDataSetChanged();
    }
}

/*
 * ListView adapter listing banks from a raw list of BankInfo entries, one name per row, with row
 * views recycled through a holder stored in the view's tag. An empty list still reports one row,
 * which getView leaves unbound.
 */
package com.zaltelin.centralbankupi.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.fragment.app.Fragment;

import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbankupi.model.BankInfo;

import java.util.ArrayList;

public class BankListAdapter extends BaseAdapter implements View.OnClickListener {
    /**
     * Raw list whose elements are cast to BankInfo when bound.
     */
    public final ArrayList banks;
    public LayoutInflater inflater = null;

    public BankListAdapter(Fragment fragment, ArrayList results) {
        banks = results;
        inflater = (LayoutInflater) fragment.getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // For an empty list the count is 1, e.g. zero banks still give one blank row.
        return (banks.size() <= 0) ? 1 : banks.size();
    }

    @Override
    public Object getItem(int arg0) {
        // Returns the position rather than the bank; callers look the entry up in banks
        // themselves.
        return arg0;
    }

    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int pos, View convertView, ViewGroup parent) {
        View vi = convertView;
        BankViewHolder holder;
        // Only newly inflated rows get a holder; recycled rows read theirs back from the tag.
        if (convertView == null) {
            vi = inflater.inflate(R.layout.listview_bank_details, null);
            holder = new BankViewHolder();
            holder.bankName = vi.findViewById(R.id.txtBankName);
            holder.bankImage = vi.findViewById(R.id.imgBankDetails);
            vi.setTag(holder);
        } else {
            holder = (BankViewHolder) convertView.getTag();
        }

        if (banks.size() > 0) {
            BankInfo results;
            results = (BankInfo) banks.get(pos);
            // A bank with a name hides the image view and shows only the text.
            if (results.name != null) {
                holder.bankName.setText(results.name);
                holder.bankImage.setVisibility(View.GONE);

            }

                if (pos == -1) {
                    vi.setBackgroundColor(Color.parseColor("#f1f1f1"));
                } else {
                    vi.setBackgroundColor(Color.WHITE);
                }
        }
        return vi;
    }

    @Override
    public void onClick(View v) {
        try {
            Log.d("CustomAdapter", "=====Row button clicked=====");
        } catch (Exception ignored) {
        }
    }

}

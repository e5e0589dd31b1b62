/*
 * Holds the three views of one UPI number row, found once when the row layout is inflated so that
 * later binds don't search the view tree again.
 */
package com.zaltelin.centralbankupi.upinumber.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltelin.CentralBank.R;

public class UpiNumberViewHolder extends RecyclerView.ViewHolder{
    public final ImageView moreIcon;
    public final TextView numberText;
    public final TextView statusText;

    public UpiNumberViewHolder(View view) {
        super(view);
        ConstraintLayout cl_main = view.findViewById(R.id.cl_main);
        // These ids are expected in upi_number_list_item, since the adapter calls methods on each
        // view without null checks.
        moreIcon = view.findViewById(R.id.img_upi_number_more_Icon);
        numberText = view.findViewById(R.id.tv_upi_number);
        statusText = view.findViewById(R.id.tv_upi_number_status);
    }

}

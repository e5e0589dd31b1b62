/*
 * Holds only a row holder with an amount view. Its constructor does not bind tvAmount, so that
 * field stays null until the matching view binding runs.
 */
package com.pelrolia.cboi.recharge.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelrolia.cboi.R;
import com.pelrolia.cboi.common.customviews.CustomTextView;

public class SuggestedRechargeAdapter {

    protected class SuggestedRechargeHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.customTvAmount)
        CustomTextView tvAmount;

        protected SuggestedRechargeHolder(View view) {
            super(view);
        }
    }
}

/*
 * Opens the gift card screen when a voucher is chosen in the gift card list, passing the chosen id
 * under the extra key egvId.
 */
package com.pelrolia.cboi.eliteoffers.fragements;

import android.content.Intent;

import com.pelrolia.cboi.egiftcard.activities.GiftCardActivity;
import com.pelrolia.cboi.egiftcard.adapters.EVoucherListAdapter;

public class EliteOfferHomeFragment$4 implements EVoucherListAdapter.OnClickEgvListener {
    public final EliteOfferHomeFragment fragment;

    public EliteOfferHomeFragment$4(EliteOfferHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEgvSelected(String egvId) {
        Intent i = new Intent(fragment.getActivity(), GiftCardActivity.class);
        i.putExtra("egvId", egvId);
        fragment.startActivity(i);
    }
}

/*
 * Opens the global search result at the position given when the listener was made. The item's type
 * is compared in turn with the search fragment's merchandise, e-voucher and offers category
 * values. Merchandise starts MerchandiseActivity with "productId", e-voucher starts
 * GiftCardActivity with "egvId", and offers go to Utils.onClickOfferItem with the offer and its
 * brand name. A type matching none of them does nothing.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.talletor.Utility.Utils;
import com.talletor.common.model.GlobalSearchModel;
import com.talletor.egiftcard.activities.GiftCardActivity;
import com.talletor.merchandise.activities.MerchandiseActivity;

public final class SearchResultClickListener implements View.OnClickListener {
    public final GlobalSearchAdapter host;
    public final int position;

    public SearchResultClickListener(GlobalSearchAdapter globalSearchAdapter, int i) {
        host = globalSearchAdapter;
        position = i;
    }

    @Override
    public final void onClick(View view) {
        GlobalSearchAdapter globalSearchAdapter = host;
        GiftCardSearchFragment giftCardSearchFragment = globalSearchAdapter.listener;
        // The position is captured at construction, so it indexes the adapter's list as that list
        // stands when the click happens.
        int i = position;
        GlobalSearchModel globalSearchModel = (GlobalSearchModel) globalSearchAdapter.list.get(i);

        // Comparisons run in order and the first match wins, so if two category fields held the
        // same value the earlier branch is taken.
        if (globalSearchModel.getType().equals(giftCardSearchFragment.merchandiseCategory)) {
            Intent intent = new Intent(giftCardSearchFragment.getActivity(), MerchandiseActivity.class);
            intent.putExtra("productId", globalSearchModel.getId());
            giftCardSearchFragment.startActivity(intent);
        } else if (globalSearchModel.getType().equals(giftCardSearchFragment.eVoucherCategory)) {
            Intent intent = new Intent(giftCardSearchFragment.getActivity(), GiftCardActivity.class);
            intent.putExtra("egvId", globalSearchModel.getId());
            giftCardSearchFragment.startActivity(intent);
        } else if (globalSearchModel.getType().equals(giftCardSearchFragment.offersCategory)) {
            Utils.onClickOfferItem(giftCardSearchFragment.getActivity(), globalSearchModel.getId(), globalSearchModel.getHomeOffersModel().getLstBrandDetails().getName(), globalSearchModel.getHomeOffersModel());
        }
    }
}

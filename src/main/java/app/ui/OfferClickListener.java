/*
 * Click handler bound to one adapter position: it reads the HomeOffersModel at that index in
 * adapter.items and opens the affiliate dialog for its id through Utils.callAffiliateDialog.
 */
package app.ui;

import android.view.View;

import com.talletor.Utility.Utils;
import com.talletor.eliteoffers.models.HomeOffersModel;

public final class OfferClickListener implements View.OnClickListener {

    public final HomeOffersAdapter adapter;
    public final int position;

    public OfferClickListener(HomeOffersAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Utils.callAffiliateDialog(((HomeOffersModel) adapter.items.get(position)).getId(), adapter.context);
    }
}

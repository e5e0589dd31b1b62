/*
 * Click handler for an offer's pin icon. It toggles the offer's pinned state through
 * OfferPinManager, flips the matching model in the listener's product list, refreshes that list's
 * adapter and tells the view model which offer id changed.
 */
package app.ui;

import android.view.View;

import com.talletor.eliteoffers.models.HomeOffersModel;
import com.talletor.eliteoffers.models.OffersViewModel;

public final class PinToggleClickListener2 implements View.OnClickListener {
    public final int position;
    public final HomeOffersAdapter4 adapter;

    public PinToggleClickListener2(HomeOffersAdapter4 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Pin state is read from adapter.offers but flipped in listener.products, so position must
        // be valid in both lists.
        if (((HomeOffersModel) adapter.offers.get(position)).isPinned()) {
            OfferPinManager.unpinOffer(adapter.activity, ((HomeOffersModel) adapter.offers.get(position)).getId());
            // The id is captured before any removal below, so the view model still receives it
            // after the row is gone.
            String id = ((HomeOffersModel) adapter.offers.get(position)).getId();
            HomeOffersModel model = adapter.listener.products.get(position);
            // This flips the flag rather than setting it to false, so it unpins only when the
            // product list agrees with the offers list.
            model.setPinned(!adapter.listener.products.get(position).isPinned());
            // In the pinned-only list an unpinned offer is dropped.
            if (adapter.listener.isPinned) {
                adapter.listener.products.remove(position);
            }
            // A full refresh is used, which also covers the shifted positions after a removal.
            adapter.listener.adapter.notifyDataSetChanged();
            OffersViewModel viewModel = adapter.listener.viewModel;
            if (viewModel != null) {
                viewModel.onOfferPinnedOrUnpinned(id);
            }
        } else {
            OfferPinManager.pinOffer(adapter.activity, ((HomeOffersModel) adapter.offers.get(position)).getId());
            String id = ((HomeOffersModel) adapter.offers.get(position)).getId();
            // Pinning never removes the row, even in the pinned-only list.
            adapter.listener.products.get(position).setPinned(!adapter.listener.products.get(position).isPinned());
            adapter.listener.adapter.notifyDataSetChanged();
            OffersViewModel viewModel = adapter.listener.viewModel;
            if (viewModel != null) {
                viewModel.onOfferPinnedOrUnpinned(id);
            }
        }
    }
}

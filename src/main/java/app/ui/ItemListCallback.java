/*
 * Receives gift card results for the offers home fragment. setItems replaces the fragment's gift
 * cards, refreshes the adapter and swaps the shimmer for the list and its section; clear hides the
 * section. Both do nothing while the fragment has no activity.
 */
package app.ui;

import android.view.View;

import java.util.List;

public final class ItemListCallback implements DataListener {
    public final EliteOfferHomeFragment fragment;

    @Override
    public void setItems(List list) {
        // The activity check keeps results that arrive while the fragment is not attached from
        // touching its views.
        if (fragment.getActivity() != null) {
            fragment.giftCards.clear();
            fragment.giftCards.addAll(list);
            fragment.giftCardOffersAdapter.notifyDataSetChanged();
            fragment.binding.relativeNine.setVisibility(View.VISIBLE);
            fragment.binding.shimmerEight.setVisibility(View.GONE);
            fragment.binding.recyclerFive.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void clear() {
        if (fragment.getActivity() != null) {
            fragment.binding.relativeNine.setVisibility(View.GONE);
        }
    }

    public ItemListCallback(EliteOfferHomeFragment fragment) {
        this.fragment = fragment;
    }
}

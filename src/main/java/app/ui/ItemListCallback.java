package app.ui;

import android.view.View;

import java.util.List;

public final class ItemListCallback implements DataListener {
    public final EliteOfferHomeFragment fragment;

    @Override
    public void setItems(List list) {
        // The existing list object is refilled in place and the whole adapter refreshed; nothing
        // changes once the fragment is detached.
        if (fragment.getActivity() != null) {
            fragment.giftCards.clear();
            fragment.giftCards.addAll(list);
            fragment.giftCardOffersAdapter.notifyDataSetChanged();
            fragment.binding.giftCardContainer.setVisibility(View.VISIBLE);
            fragment.binding.giftCardPlaceholder.setVisibility(View.GONE);
            fragment.binding.giftCardList.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void clear() {
        if (fragment.getActivity() != null) {
            // Only hides the container; giftCards and the adapter keep their previous items.
            fragment.binding.giftCardContainer.setVisibility(View.GONE);
        }
    }

    public ItemListCallback(EliteOfferHomeFragment fragment) {
        this.fragment = fragment;
    }
}

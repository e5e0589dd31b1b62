/*
 * Handles the cart request result for MilestoneHistoryFragment. On success with data and an
 * attached activity, it swaps the shimmer loader for the list, stores the cart products in the
 * fragment and sets a new MilestoneHistoryAdapter on it. Every other outcome, including an
 * unsuccessful response or a failure, shows the fragment's empty state.
 */
package app.ui;

import android.view.View;

import com.talletor.merchandise.models.CartModel;
import com.talletor.networking.model.CommonJsonObjModel;

public final class CartLoadCallback implements ApiCallback {
    public final MilestoneHistoryFragment cartFragment;

    public CartLoadCallback(MilestoneHistoryFragment cartFragment) {
        this.cartFragment = cartFragment;
    }

    @Override
    public void onSuccess(Object response) {
        // The response must be a CommonJsonObjModel, or this cast throws ClassCastException.
        CommonJsonObjModel result = (CommonJsonObjModel) response;
        // getActivity() is null once the fragment is detached; that case, like a response with no
        // data, goes to the empty state instead of building an adapter.
        if (cartFragment.getActivity() != null && result.getData() != null) {
            cartFragment.binding.loadingView.stopShimmer();

            cartFragment.binding.loadingView.setVisibility(View.GONE);
            cartFragment.binding.recyclerView.setVisibility(View.VISIBLE);

            CartModel model = (CartModel) result.getData();
            cartFragment.milestones = model.getCartProducts();

            MilestoneHistoryAdapter adapter = new MilestoneHistoryAdapter(cartFragment.getActivity(), cartFragment.milestones);
            cartFragment.binding.recyclerView.setAdapter(adapter);
        } else {
            cartFragment.binding.recyclerView.setVisibility(View.GONE);
            MilestoneHistoryFragment.showEmptyState(cartFragment);
        }
    }

    @Override
    public void onUnsuccessful(CommonJsonObjModel result) {
        MilestoneHistoryFragment.showEmptyState(cartFragment);
    }

    @Override
    public void onFailure(AppException exception) {
        MilestoneHistoryFragment.showEmptyState(cartFragment);
    }
}

/*
 * Product listener that reaches ActiveGoalFragment through the host callback on each event. A
 * category selection buys the merchandise product by id through Utils. A removal first fetches the
 * product through MilestoneDetailsSheet. A selection opens a MilestoneDialog, built on the
 * fragment's view model, for that product.
 */
package app.ui;

import androidx.fragment.app.FragmentActivity;

import com.talletor.Utility.Utils;
import com.talletor.merchandise.models.CartModel;
import com.talletor.merchandise.models.SalesProductModel;

public final class MerchandiseActionHandler implements ProductListener {
    public final MilestoneCallback host;

    public MerchandiseActionHandler(MilestoneCallback listResultCallback) {
        this.host = listResultCallback;
    }

    @Override
    public final void onCategorySelected(String productId) {
        // getActivity() is read at the time of the event, so it returns null if the fragment is no
        // longer attached to an activity.
        Utils.buyNowMerchandiseProduct(this.host.fragment.getActivity(), productId);
    }

    @Override
    public final void onProductRemoved(SalesProductModel.Products products) {
        ActiveGoalFragment activeGoalFragment = this.host.fragment;
        CartModel cartModel = ActiveGoalFragment.selectedCart;
        // Fetches the product by id first; ProductSelectionCallback gets the fragment and product for
        // the follow-up.
        new MilestoneDetailsSheet().fetchProduct(activeGoalFragment.getActivity(), products.getId(), new ProductSelectionCallback(activeGoalFragment, products));
    }

    @Override
    public final void onProductSelected(SalesProductModel.Products products) {
        ActiveGoalFragment activeGoalFragment = this.host.fragment;
        FragmentActivity activity = activeGoalFragment.getActivity();
        // The dialog is built from the fragment's view model, while show() receives
        // getActivity().
        new MilestoneDialog(activeGoalFragment.milestoneViewModel).show(activity, products);
    }
}

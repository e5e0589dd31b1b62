/*
 * Product details callback for the active goal screen. A loaded product opens the milestone
 * details sheet with a buy action bound to this callback and the response, while a cleared result
 * shows a failure toast.
 */
package app.ui;

import android.widget.Toast;

import com.zaltelin.CentralBank.R;
import com.talletor.Utility.Utils;
import com.talletor.common.activity.EliteHomeActivity;
import com.talletor.merchandise.models.ProductDetailsModel;
import com.talletor.merchandise.models.SalesProductModel;

public final class ProductSelectionCallback implements ProductDetailsListener {
    public final ActiveGoalFragment fragment;
    public final SalesProductModel.Products product;

    public ProductSelectionCallback(ActiveGoalFragment fragment, SalesProductModel.Products product) {
        this.fragment = fragment;
        this.product = product;
    }

    @Override
    public void onProductLoaded(ProductDetailsModel response) {
        MilestoneDetailsSheet.showMilestoneDetails(fragment.getActivity(), response, new ProductBuyAction(this, response));
    }

    @Override
    public void onDataCleared() {
        // The toast is shown only when the host is the elite home activity. A detached fragment
        // returns null, which fails instanceof, so nothing is shown.
        if (fragment.getActivity() instanceof EliteHomeActivity) {
            String msg = fragment.getActivity().getResources()
                    .getString(R.string.elite_sdk_goal_failure_txt);
            Utils.getToastMsg(fragment.getActivity(), msg, Toast.LENGTH_SHORT);
        }
    }
}

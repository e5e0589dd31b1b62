/*
 * Action listener for a merchandise product. The primary action starts buy-now for the product's
 * id, and the secondary action opens a MilestoneDialog for the owner's products; both reach the
 * fragment through owner.handler.
 */
package app.ui;

import androidx.fragment.app.FragmentActivity;

import com.talletor.Utility.Utils;
import com.talletor.merchandise.models.ProductDetailsModel;
import com.talletor.merchandise.models.SalesProductModel;

public final class ProductActionHandler implements ActionListener {
    public final ProductDetailsCallback2 owner;
    public final ProductDetailsModel product;

    public ProductActionHandler(ProductDetailsCallback2 owner, ProductDetailsModel product) {
        this.owner = owner;
        this.product = product;
    }

    @Override
    public void onPrimaryAction() {
        Utils.buyNowMerchandiseProduct(
                owner.handler.fragment.getActivity(),
                product.getId()
        );
    }

    @Override
    public void onSecondaryAction() {
        MilestonePointsFragment fragment = owner.handler.fragment;
        FragmentActivity context = fragment.getActivity();
        SalesProductModel.Products data = owner.products;
        // The dialog is shown only while the fragment is attached to an activity.
        if (fragment.getActivity() != null) {
            new MilestoneDialog(fragment.milestoneViewModel).show(context, data);
        }
    }
}

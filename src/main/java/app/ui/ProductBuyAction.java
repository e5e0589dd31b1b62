/*
 * Action pair for a merchandise product whose primary action starts an immediate purchase.
 */
package app.ui;

import com.talletor.Utility.Utils;
import com.talletor.merchandise.models.ProductDetailsModel;

public final class ProductBuyAction implements ActionListener {
    public final ProductSelectionCallback holder;
    public final ProductDetailsModel product;

    public ProductBuyAction(ProductSelectionCallback holder, ProductDetailsModel product) {
        this.holder = holder;
        this.product = product;
    }

    @Override
    public void onPrimaryAction() {
        // Uses the selection callback's fragment activity and the product held by that callback,
        // not the product field of this action.
        Utils.buyNowMerchandiseProduct(holder.fragment.getActivity(), holder.product.getId());
    }

    @Override
    public void onSecondaryAction() {
        product.getName();
        throw null;
    }
}

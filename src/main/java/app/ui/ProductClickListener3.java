/*
 * When a product is chosen, starts MerchandiseActivity from the callback's fragment, with the
 * product's id in the "productId" extra.
 */
package app.ui;

import android.content.Intent;

import com.talletor.merchandise.activities.MerchandiseActivity;
import com.talletor.merchandise.models.SalesProductModel;

public final class ProductClickListener3 implements ProductSelectionListener {
    public final OffersLoadCallback host;

    public ProductClickListener3(OffersLoadCallback offersLoadCallback) {
        this.host = offersLoadCallback;
    }

    @Override
    public final void onProductSelected(SalesProductModel.Products products) {
        OffersLoadCallback offersLoadCallback = this.host;
        // The fragment must be attached, since its activity is the Intent's context and
        // startActivity is called on it.
        Intent intent = new Intent(offersLoadCallback.fragment.getActivity(), MerchandiseActivity.class);
        intent.putExtra("productId", products.getId());
        offersLoadCallback.fragment.startActivity(intent);
    }
}

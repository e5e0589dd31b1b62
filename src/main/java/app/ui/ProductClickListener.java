/*
 * Opens MerchandiseActivity for a selected product, passing its ID under the key productId. The
 * host's fragment supplies the context for the intent and starts the activity.
 */
package app.ui;

import android.content.Intent;

import com.talletor.merchandise.activities.MerchandiseActivity;
import com.talletor.merchandise.models.SalesProductModel;

public final class ProductClickListener implements ProductSelectionListener {
    public final ProductsLoadListener host;

    public ProductClickListener(ProductsLoadListener host) {
        this.host = host;
    }

    @Override
    public void onProductSelected(SalesProductModel.Products item) {
        Intent details = new Intent(host.fragment.getActivity(), MerchandiseActivity.class);
        details.putExtra("productId", item.getId());
        host.fragment.startActivity(details);
    }
}

/*
 * Opens MerchandiseActivity for a selected product, passing the product's id as the productId
 * extra and starting the activity from the owner's fragment.
 */
package app.ui;

import android.content.Intent;

import com.talletor.merchandise.activities.MerchandiseActivity;
import com.talletor.merchandise.models.SalesProductModel;

public final class MerchandiseProductListener implements ProductSelectionListener {
    public final MerchandiseOwner activity;

    public MerchandiseProductListener(MerchandiseOwner activity) {
        this.activity = activity;
    }

    @Override
    public final void onProductSelected(SalesProductModel.Products product) {
        // The fragment's activity is the intent's context, so the fragment has to be attached when
        // a product is picked.
        Intent i = new Intent(activity.fragment.getActivity(), MerchandiseActivity.class);
        i.putExtra("productId", product.getId());
        activity.fragment.startActivity(i);
    }
}

/*
 * Click listener for one product in SalesProductAdapter that opens the product's detail screen,
 * keyed by its id. Inside a MerchandiseActivity, it pops the back stack, resets the toolbar and
 * adds a ProductDetailFragment. From any other host, it starts MerchandiseActivity with the id as
 * an extra.
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.zaltelin.CentralBank.R;
import com.talletor.merchandise.activities.MerchandiseActivity;
import com.talletor.merchandise.models.SalesProductModel;

public final class ProductClickListener2 implements View.OnClickListener {
    public final SalesProductAdapter adapter;
    public final int position;

    public ProductClickListener2(SalesProductAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        SalesProductAdapter adapter = this.adapter;
        Fragment merchandiseFragment = adapter.listener;
        int position = this.position;
        // Uses the position captured when this listener was created for the row.
        SalesProductModel.Products product = (SalesProductModel.Products) adapter.products.get(position);
        // With no attached activity, the click is ignored.
        if (merchandiseFragment.getActivity() != null) {
            if (merchandiseFragment.getActivity() instanceof MerchandiseActivity) {
                // popBackStack is queued rather than run at once. The detail fragment is then
                // added to fragmentContainer with a back-stack entry, so Back returns from it.
                merchandiseFragment.getParentFragmentManager().popBackStack();
                ((MerchandiseActivity) merchandiseFragment.getActivity()).resetToolbar();
                Bundle bundle = new Bundle();
                bundle.putString("productId", product.getId());
                Fragment productDetailFragment = new ProductDetailFragment();
                productDetailFragment.setArguments(bundle);
                ((MerchandiseActivity) merchandiseFragment.getActivity()).getSupportFragmentManager().beginTransaction().addToBackStack(null).add(R.id.fragmentContainer, productDetailFragment).commit();
            } else {
                Intent intent = new Intent(merchandiseFragment.getActivity(), MerchandiseActivity.class);
                intent.putExtra("productId", product.getId());
                merchandiseFragment.startActivity(intent);
            }
        }
    }
}

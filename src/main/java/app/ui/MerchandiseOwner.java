package app.ui;

import android.content.Intent;
import android.view.View;

import com.talletor.merchandise.activities.MerchandiseActivity;
import com.talletor.merchandise.models.SalesProductModel;

import java.util.ArrayList;

/**
 * Receives the featured products of the redeem tab and shows them in its exclusive-products row;
 * a tapped product opens in MerchandiseActivity.
 */
public final class MerchandiseOwner implements ListCallback, ProductSelectionListener {
    public final RedeemFragment fragment;

    public MerchandiseOwner(RedeemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void setItems(ArrayList items) {
        fragment.exclusiveProducts.addAll(items);
        RedeemFragmentBinding binding = fragment.binding;
        binding.rvExclusiveProducts.setAdapter(new ProductsAdapter(fragment.getActivity(), fragment.exclusiveProducts, this));
        binding.shimmerExclusiveProducts.setVisibility(View.GONE);
        binding.rvExclusiveProducts.setVisibility(View.VISIBLE);
        binding.txtViewAllExclusiveProducts.setVisibility(View.VISIBLE);
        binding.shimmerExclusiveProducts.stopShimmer();
    }

    @Override
    public void clear() {
        fragment.binding.viewExclusiveProducts.setVisibility(View.GONE);
    }

    @Override
    public void onProductSelected(SalesProductModel.Products product) {
        Intent intent = new Intent(fragment.getActivity(), MerchandiseActivity.class);
        intent.putExtra("productId", product.getId());
        fragment.startActivity(intent);
    }
}

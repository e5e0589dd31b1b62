/*
 * Product-list listener for the milestone points fragment: selecting a product opens a milestone
 * dialog built on the fragment's view model, removing one fetches that product's details, and
 * picking a category opens its URL through the shared buy-now utility.
 */
package app.ui;

import androidx.fragment.app.FragmentActivity;

import com.talletor.Utility.Utils;
import com.talletor.merchandise.models.SalesProductModel;

public final class MerchandiseProductClickHandler implements ProductListener {
	public final MilestonePointsFragment fragment;

	public MerchandiseProductClickHandler(MilestonePointsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onProductSelected(SalesProductModel.Products products) {
		FragmentActivity activity = fragment.getActivity();
		// Skipped when the fragment has no activity, such as when detached, since the dialog is
		// shown against that activity.
		if (fragment.getActivity() != null) {
			MilestoneDialog dialog = new MilestoneDialog(fragment.milestoneViewModel);
			dialog.show(activity, products);
		}
	}

	@Override
	public void onProductRemoved(SalesProductModel.Products products) {
		// Fetches details for the product's id. The details listener receives the result
		// (ProductDetailsCallback2) together with this handler and the product.
		MilestoneDetailsSheet milestoneDetailsSheet = new MilestoneDetailsSheet();
		milestoneDetailsSheet.fetchProduct(fragment.getActivity(), products.getId()
				, new ProductDetailsCallback2(this, products));
	}

	@Override
	public void onCategorySelected(String url) {
		Utils.buyNowMerchandiseProduct(fragment.getActivity(), url);
	}
}

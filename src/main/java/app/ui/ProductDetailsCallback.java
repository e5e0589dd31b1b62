package app.ui;

import android.os.Handler;
import android.text.TextUtils;

import android.view.View;
import com.zaltelin.CentralBank.R;
import com.talletor.Utility.Utils;
import com.talletor.merchandise.activities.MerchandiseActivity;
import com.talletor.merchandise.models.ProductDetailsModel;
import com.talletor.networking.model.CommonJsonObjModel;

/**
 * Fills the product detail screen from the product-details response, then swaps the shimmer
 * placeholder for the content.
 */
public final class ProductDetailsCallback implements ApiCallback
{
	public final ProductDetailFragment fragment;

	@Override
	public final void onFailure(AppException error) {
		Utils.getToastMsg(fragment.getContext(), error.getMessage(), 0);
	}

	@Override
	public final void onUnsuccessful(CommonJsonObjModel response) {
		Utils.getToastMsg(fragment.getContext(), response.getMessage(), 0);
	}

	@Override
	public final void onSuccess(Object obj) {
		CommonJsonObjModel<ProductDetailsModel> commonJsonObjModel = (CommonJsonObjModel<ProductDetailsModel>) obj;
		if (commonJsonObjModel != null) {
			ProductDetailFragment fragment = this.fragment;
			// Does nothing once the fragment has no activity, because the steps below read
			// resources and views through it.
			if (fragment.getActivity() != null) {
				if (!commonJsonObjModel.isSuccess() || commonJsonObjModel.getData() == null) {
					Utils.getToastMsg(fragment.getContext(), commonJsonObjModel.getMessage(), 0);
				} else {
					ProductDetailsModel data = commonJsonObjModel.getData();
					final ProductDetailFragment fragment2 = this.fragment;
					final int i = ProductDetailFragment.NO_CART_COUNT;
					if (fragment2.getActivity() != null) {
						// The title is chosen in this order: the level-1 category name when it
						// equals the charity string, then the "page_title" argument if present,
						// then the merchandise title.
						if (data.getCategory().getLevel1().getName().equalsIgnoreCase(fragment2.getActivity().getResources().getString(R.string.elite_sdk_charity))) {
							fragment2.title = data.getCategory().getLevel1().getName();
						} else if (fragment2.getArguments() == null || !fragment2.getArguments().containsKey("page_title")) {
							fragment2.title = fragment2.getString(R.string.elite_sdk_merchandise_title);
						} else {
							fragment2.title = fragment2.getArguments().getString("page_title");
						}
						((MerchandiseActivity) fragment2.getActivity()).binding.tvTitle.setText(fragment2.title);
						fragment2.binding.btnAction.setOnClickListener(new WishListToggleClickListener(fragment2, data));
						fragment2.updateButtonVisibility(data.getId());
						// Only the first image of the first image group is added, and only when
						// its path is not empty.
						fragment2.items.clear();
						if (data.getImages() != null && !data.getImages().isEmpty() && !data.getImages().get(0).isEmpty() && !TextUtils.isEmpty(data.getImages().get(0).get(0).getPath())) {
							fragment2.items.add(data.getImages().get(0).get(0).getPath());
						}
						// The banner starts auto-scrolling 3000 ms after it is set up. With no
						// image, the pager is hidden.
						if (!fragment2.items.isEmpty()) {
							final BannerIndicator bannerIndicator = new BannerIndicator(fragment2.getActivity(), fragment2.items, fragment2.binding.viewPager, fragment2.binding.prevIndicator, fragment2.binding.nextIndicator);
							if (!fragment2.items.isEmpty()) {
								fragment2.binding.viewPager.setAdapter(new SliderImageAdapter(fragment2.items, fragment2.getActivity(), bannerIndicator));
								bannerIndicator.createDots(fragment2.items.size());
							} else {
								fragment2.binding.viewPager.setVisibility(View.GONE);
							}
							fragment2.binding.viewPager.registerOnPageChangeCallback(new IndicatorPageListener2(bannerIndicator));
							bannerIndicator.handler = new Handler();
							bannerIndicator.handler.postDelayed(new AutoScrollTask2(bannerIndicator), 3000L);
						} else {
							fragment2.binding.viewPager.setVisibility(View.GONE);
						}
						// The prev/next arrows are shown only when there are at least two images.
						if (fragment2.items.size() > 1) {
							fragment2.binding.prevIndicator.setVisibility(View.VISIBLE);
							fragment2.binding.nextIndicator.setVisibility(View.VISIBLE);
						} else {
							fragment2.binding.prevIndicator.setVisibility(View.GONE);
							fragment2.binding.nextIndicator.setVisibility(View.GONE);
						}
						fragment2.binding.tvProductName.setText(data.getName());
						fragment2.binding.tvDetailsHeader.setText("Product Details");
						fragment2.binding.tvDescription.setJustificationMode(1);
						fragment2.binding.tvDescription.setText(Utils.fromHtml(data.getFullDesc()));
						double offerPrice = data.getOfferPrice();
						double maxRetailPrice = data.getMaxRetailPrice();
						fragment2.binding.tvOfferPrice.setText(fragment2.getString(R.string.elite_sdk_Rs) + " " + Utils.formatDecimalAndRounded(fragment2.getActivity(), offerPrice, "#.##"));
						// Points are worked out from the offer price using the rate fetched for
						// the fixed id. When points are off, the price separator is hidden as
						// well.
						if (fragment2.getActivity().getResources().getBoolean(R.bool.elite_sdk_show_points)) {
							fragment2.binding.tvPoints.setText(Utils.formatDecimalAndRounded(fragment2.getActivity(), Utils.getPointForAmount(offerPrice, Utils.getPointRate(fragment2.getActivity(), "825362de-db45-11e7-960e-00155dc90735")), "#.##") + " " + fragment2.getString(R.string.elite_sdk_pts));
						} else {
							fragment2.binding.priceSeparator.setVisibility(View.GONE);
							fragment2.binding.tvPoints.setVisibility(View.GONE);
						}
						// The MRP is shown struck through only when it is above the offer price,
						// for example 500 against 450. Otherwise the MRP and the separator are
						// hidden.
						if (offerPrice < maxRetailPrice) {
							if (fragment2.binding.tvMrp.getVisibility() == View.GONE) {
								fragment2.binding.tvMrp.setVisibility(View.VISIBLE);
							}
							fragment2.binding.tvMrp.setText(fragment2.getString(R.string.elite_sdk_Rs) + " " + Utils.formatDecimalAndRounded(fragment2.getActivity(), maxRetailPrice, "#.##"));
							// Strike through the retail price
							fragment2.binding.tvMrp.setPaintFlags(fragment2.binding.tvMrp.getPaintFlags() | 16);
						} else {
							fragment2.binding.tvMrp.setVisibility(View.GONE);
							fragment2.binding.priceSeparator.setVisibility(View.GONE);
						}
						double shippingPrice = data.getShippingPrice();
						// A shipping price of exactly zero hides the whole shipping row.
						if (shippingPrice != 0.0) {
							if (fragment2.binding.shippingLayout.getVisibility() == View.GONE) {
								fragment2.binding.shippingLayout.setVisibility(View.VISIBLE);
							}
							fragment2.binding.tvShippingPrice.setText(fragment2.getString(R.string.elite_sdk_Rs) + " " + Utils.formatDecimalAndRounded(fragment2.getActivity(), shippingPrice, "#.##"));
						} else {
							fragment2.binding.shippingLayout.setVisibility(View.GONE);
						}
						// The discount row uses INVISIBLE (4) rather than GONE, so it keeps its
						// space. The value is rounded half up, so 12.5 shows as 13.
						if (data.getDiscount() > 0.0) {
							if (fragment2.binding.discountLayout.getVisibility() == View.INVISIBLE) {
								fragment2.binding.discountLayout.setVisibility(View.VISIBLE);
							}
							fragment2.binding.tvDiscount.setText("" + Math.round(data.getDiscount()));
						} else {
							fragment2.binding.discountLayout.setVisibility(View.INVISIBLE);
						}
					}
					// The placeholder is replaced only after the data has been bound. This also
					// runs when the activity-dependent binding above was skipped.
					fragment2.binding.shimmerLayout.stopShimmer();
					fragment2.binding.shimmerLayout.setVisibility(View.GONE);
					fragment2.binding.contentLayout.setVisibility(View.VISIBLE);
					fragment.updateButtonVisibility(fragment.productId);
				}
			}
		}
	}

	public ProductDetailsCallback(ProductDetailFragment productDetailFragment) {
		super();
		this.fragment = productDetailFragment;
	}
}

/*
 * Fills the product detail screen from a product-details reply. It sets the page title and wires
 * the wishlist button, then builds an auto-scrolling image slider. Offer price, points, retail
 * price, shipping and discount are formatted into their views, and each row is shown or hidden
 * depending on its value. Nothing is drawn once the fragment has lost its activity. The shimmer
 * placeholder gives way to the content only after a successful reply with data. The fragment's
 * title, items list and binding are shared state written here.
 */
package app.ui;

import android.graphics.Paint;
import android.os.Handler;
import android.text.TextUtils;

import android.view.View;
import com.zaltelin.CentralBank.R;
import com.talletor.Utility.Utils;
import com.talletor.merchandise.activities.MerchandiseActivity;
import com.talletor.merchandise.models.ProductDetailsModel;
import com.talletor.networking.model.CommonJsonObjModel;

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
			if (fragment.getActivity() != null) {
				if (!commonJsonObjModel.isSuccess() || commonJsonObjModel.getData() == null) {
					Utils.getToastMsg(fragment.getContext(), commonJsonObjModel.getMessage(), 0);
				} else {
					ProductDetailsModel data = commonJsonObjModel.getData();
					if (fragment.getActivity() != null) {
						// Charity products use their own level-one category name as the title;
						// otherwise the page_title argument is used when present, with the
						// merchandise title as the fallback.
						if (data.getCategory().getLevel1().getName().equalsIgnoreCase(fragment.getActivity().getResources().getString(R.string.elite_sdk_charity))) {
							fragment.title = data.getCategory().getLevel1().getName();
						} else if (fragment.getArguments() == null || !fragment.getArguments().containsKey("page_title")) {
							fragment.title = fragment.getString(R.string.elite_sdk_merchandise_title);
						} else {
							fragment.title = fragment.getArguments().getString("page_title");
						}
						((MerchandiseActivity) fragment.getActivity()).binding.tvTitle.setText(fragment.title);
						fragment.binding.btnAction.setOnClickListener(new WishListToggleClickListener(fragment, data));
						fragment.updateButtonVisibility(data.getId());
						// items is cleared first so that a repeated reply does not add images
						// twice. Only the first image of the first image group is added, so items
						// ends up with at most one path.
						fragment.items.clear();
						if (data.getImages() != null && !data.getImages().isEmpty() && !data.getImages().get(0).isEmpty() && !TextUtils.isEmpty(data.getImages().get(0).get(0).getPath())) {
							fragment.items.add(data.getImages().get(0).get(0).getPath());
						}
						if (!fragment.items.isEmpty()) {
							// The indicator is given the pager and both arrow views, and its dots
							// are created to match the number of items.
							final BannerIndicator bannerIndicator = new BannerIndicator(fragment.getActivity(), fragment.items, fragment.binding.viewPager, fragment.binding.prevIndicator, fragment.binding.nextIndicator);
							if (!fragment.items.isEmpty()) {
								fragment.binding.viewPager.setAdapter(new SliderImageAdapter(fragment.items, fragment.getActivity(), bannerIndicator));
								bannerIndicator.createDots(fragment.items.size());
							} else {
								fragment.binding.viewPager.setVisibility(View.GONE);
							}
							fragment.binding.viewPager.registerOnPageChangeCallback(new IndicatorPageListener2(bannerIndicator));
							// new Handler() binds to the calling thread's looper, so this code
							// must run on a thread that has one; the first auto-scroll step is
							// posted for 3000 ms later.
							bannerIndicator.handler = new Handler();
							bannerIndicator.handler.postDelayed(new AutoScrollTask2(bannerIndicator), 3000L);
						} else {
							fragment.binding.viewPager.setVisibility(View.GONE);
						}
						// The previous and next arrows are shown only when there is more than one
						// image.
						if (fragment.items.size() > 1) {
							fragment.binding.prevIndicator.setVisibility(View.VISIBLE);
							fragment.binding.nextIndicator.setVisibility(View.VISIBLE);
						} else {
							fragment.binding.prevIndicator.setVisibility(View.GONE);
							fragment.binding.nextIndicator.setVisibility(View.GONE);
						}
						fragment.binding.tvProductName.setText(data.getName());
						fragment.binding.tvDetailsHeader.setText("Product Details");
						// Justification mode 1 is inter-word justification.
						fragment.binding.tvDescription.setJustificationMode(1);
						fragment.binding.tvDescription.setText(Utils.fromHtml(data.getFullDesc()));
						double offerPrice = data.getOfferPrice();
						double maxRetailPrice = data.getMaxRetailPrice();
						fragment.binding.tvOfferPrice.setText(fragment.getString(R.string.elite_sdk_Rs) + " " + Utils.formatDecimalAndRounded(fragment.getActivity(), offerPrice, "#.##"));
						// Points appear only when the show-points flag is on; they are worked out
						// from the offer price and the point rate for the fixed id given here.
						// When the flag is off, the separator is hidden too.
						if (fragment.getActivity().getResources().getBoolean(R.bool.elite_sdk_show_points)) {
							fragment.binding.tvPoints.setText(Utils.formatDecimalAndRounded(fragment.getActivity(), Utils.getPointForAmount(offerPrice, Utils.getPointRate(fragment.getActivity(), "825362de-db45-11e7-960e-00155dc90735")), "#.##") + " " + fragment.getString(R.string.elite_sdk_pts));
						} else {
							fragment.binding.priceSeparator.setVisibility(View.GONE);
							fragment.binding.tvPoints.setVisibility(View.GONE);
						}
						// The struck-through retail price appears only when it is above the offer
						// price, for example an offer of 80 against 100. An equal or lower retail
						// price hides it along with its separator.
						if (offerPrice < maxRetailPrice) {
							if (fragment.binding.tvMrp.getVisibility() == View.GONE) {
								fragment.binding.tvMrp.setVisibility(View.VISIBLE);
							}
							fragment.binding.tvMrp.setText(fragment.getString(R.string.elite_sdk_Rs) + " " + Utils.formatDecimalAndRounded(fragment.getActivity(), maxRetailPrice, "#.##"));
							// Strike through the retail price
							fragment.binding.tvMrp.setPaintFlags(fragment.binding.tvMrp.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
						} else {
							fragment.binding.tvMrp.setVisibility(View.GONE);
							fragment.binding.priceSeparator.setVisibility(View.GONE);
						}
						double shippingPrice = data.getShippingPrice();
						// A shipping price of exactly 0.0 hides the whole shipping row.
						if (shippingPrice != 0.0) {
							if (fragment.binding.shippingLayout.getVisibility() == View.GONE) {
								fragment.binding.shippingLayout.setVisibility(View.VISIBLE);
							}
							fragment.binding.tvShippingPrice.setText(fragment.getString(R.string.elite_sdk_Rs) + " " + Utils.formatDecimalAndRounded(fragment.getActivity(), shippingPrice, "#.##"));
						} else {
							fragment.binding.shippingLayout.setVisibility(View.GONE);
						}
						// The discount is rounded to the nearest whole number, so 12.5 shows as
						// 13. When the discount is not positive the layout becomes invisible
						// rather than gone, so it keeps its space.
						if (data.getDiscount() > 0.0) {
							if (fragment.binding.discountLayout.getVisibility() == View.INVISIBLE) {
								fragment.binding.discountLayout.setVisibility(View.VISIBLE);
							}
							fragment.binding.tvDiscount.setText("" + Math.round(data.getDiscount()));
						} else {
							fragment.binding.discountLayout.setVisibility(View.INVISIBLE);
						}
					}
					// The placeholder is swapped for the content once the data has been bound.
					fragment.binding.shimmerLayout.stopShimmer();
					fragment.binding.shimmerLayout.setVisibility(View.GONE);
					fragment.binding.contentLayout.setVisibility(View.VISIBLE);
					// Button visibility is updated again, this time with the fragment's own
					// productId instead of the id from the reply.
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

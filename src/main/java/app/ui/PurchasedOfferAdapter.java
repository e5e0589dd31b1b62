/*
 * RecyclerView adapter listing purchased offers as cards with brand image, brand name, offer name
 * and validity. onCreateViewHolder inflates the card layout and binds its five children by id,
 * throwing if any is missing. onBindViewHolder fills them from the offer at that position and
 * chooses card styling from a boolean resource.
 */
package app.ui;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.zaltelin.CentralBank.R;
import com.talletor.Utility.Utils;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.eliteoffers.models.PurchasedOfferDetailsModel;

import java.util.ArrayList;

public final class PurchasedOfferAdapter extends RecyclerView.Adapter<ItemViewHolder9> {

	private final ArrayList<PurchasedOfferDetailsModel> offers;
	private final FragmentActivity activity;

	public PurchasedOfferAdapter(FragmentActivity activity, ArrayList<PurchasedOfferDetailsModel> offers) {
		this.activity = activity;
		this.offers = offers;
	}

	@Override
	public ItemViewHolder9 onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = ViewInflater.inflateLayout(parent, R.layout.elite_sdk_view_collected_offer_linear, parent, false);
		CardView cardView = (CardView) view;
		// id tracks the view being looked up, so when a lookup returns null the exception below
		// reports that view's resource name.
		int id = R.id.img_offer;
		CustomImageView offerImage = ViewBindings.findChildViewById(view, R.id.img_offer);
		if (offerImage != null) {
			id = R.id.ll_card_view;
			LinearLayout cardLayout = ViewBindings.findChildViewById(view, R.id.ll_card_view);
			if (cardLayout != null) {
				id = R.id.tv_brand_name;
				CustomTextView brandName = ViewBindings.findChildViewById(view, R.id.tv_brand_name);
				if (brandName != null) {
					id = R.id.tv_offer_details;
					CustomTextView offerDetails = ViewBindings.findChildViewById(view, R.id.tv_offer_details);
					if (offerDetails != null) {
						id = R.id.tv_validity;
						CustomTextView validity = ViewBindings.findChildViewById(view, R.id.tv_validity);
						if (validity != null) {
							PurchasedOfferBinding binding = new PurchasedOfferBinding(cardView, cardView, offerImage,
									cardLayout, brandName, offerDetails, validity);
							return new ItemViewHolder9(binding);
						}
					}
				}
			}
		}
		String resourceName = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	@Override
	public void onBindViewHolder(ItemViewHolder9 holder, int position) {
		holder.binding.offerDetails.setText(offers.get(position).getOfferName());
		holder.binding.brandName.setText(offers.get(position).getBrandName());

		// Shadow flag set: the inner layout loses its background and the card keeps its elevation;
		// unset: the card's elevation becomes zero.
		if (activity.getResources().getBoolean(R.bool.elite_sdk_show_cart_shadow))
			holder.binding.cardLayout.setBackground(null);
		else holder.binding.cardView.setCardElevation(0f);

		// A null or empty end date clears the text, so a recycled row does not keep another
		// offer's validity; otherwise the localized prefix, a space and the converted date are
		// shown.
		if (TextUtils.isEmpty(offers.get(position).getOfferEndDate())){
			holder.binding.validity.setText("");
		}else {
			holder.binding.validity.setText(
					activity.getResources().getString(R.string.elite_sdk_txt_offer_valid_upto) + " " + Utils.convertOffersDate(offers.get(position).getOfferEndDate()));
		}

		// With null or empty brand images the placeholder drawable is set; otherwise the first
		// image's path is loaded, with the same placeholder passed along.
		if (offers.get(position).getBrandImages() == null || offers.get(position).getBrandImages().isEmpty()) {
			if (activity != null)
				holder.binding.offerImage.setImageDrawable(AppCompatResources.getDrawable(activity, R.drawable.ic_elite_sdk_egv_placeholder));
		} else
			holder.binding.offerImage.loadImageWithPlaceholder(activity, R.drawable.ic_elite_sdk_egv_placeholder,
					offers.get(position).getBrandImages().get(0).getPath());
	}

	@Override
	public int getItemCount() {
		// The offers list must not be null, as its size is read directly.
		return offers.size();
	}
}

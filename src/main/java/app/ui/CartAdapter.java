/*
 * Shows a list of cart products as save-for-later rows. onCreateViewHolder inflates the row
 * layout, checks each required child view and wraps the kept ones in a SaveForLaterItemBinding
 * held by a RedeemHistoryViewHolder. onBindViewHolder then fills that holder from the CartProduct
 * at the position: image, offer price, optional points, name, discount badge and a struck-through
 * maximum retail price. Taps on the move-to-cart text and on the image card go through
 * CartItemClickListener with the adapter, the position and an action code. The items list is the
 * caller's own list and is only read by position and size.
 */
package app.ui;

import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.zaltelin.CentralBank.R;
import com.talletor.Utility.Utils;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.merchandise.models.CartProduct;

import java.util.ArrayList;

public final class CartAdapter extends RecyclerView.Adapter {

	/**
	 * Raw list whose elements are cast to CartProduct on every access, so an element of any other
	 * type fails with ClassCastException at bind time.
	 */
	public final java.util.ArrayList items;
	public final FragmentActivity activity;
	@NonNull
	public final ShoppingCartFragment listener;

	public CartAdapter(FragmentActivity activity, java.util.ArrayList items,
				@NonNull ShoppingCartFragment listener){
		new ArrayList<>();
		this.activity = activity;
		this.items = items;
		this.listener = listener;
	}

	@NonNull
	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		View view = ViewInflater.inflateLayout(parent, R.layout.elite_sdk_item_save_for_later, parent, false);
		// missingId is set to each ID just before that view is looked up, so when a lookup returns
		// null the chain falls through still holding that ID and the error names the first missing
		// view. For example, if every view except tvItemAmt is present, the message ends with the
		// resource name of tvItemAmt.
		int missingId = R.id.cl_discount;
		ConstraintLayout discountLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_discount);
		if (discountLayout != null) {
			missingId = R.id.cl_Item;
			ConstraintLayout itemLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_Item);
			if (itemLayout != null) {
				missingId = R.id.cvItemPic;
				CardView itemCard = (CardView) ViewBindings.findChildViewById(view, R.id.cvItemPic);
				if (itemCard != null) {
					missingId = R.id.divider;
					// divider, linLayPriceAndPoints, tvProductOff and tvProductPercent are only
					// checked for presence and are not kept in the binding.
					if (ViewBindings.findChildViewById(view, R.id.divider) != null) {
						missingId = R.id.ivItemPic;
						CustomImageView productImage = (CustomImageView) ViewBindings.findChildViewById(view, R.id.ivItemPic);
						if (productImage != null) {
							missingId = R.id.linLayPriceAndPoints;
							if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.linLayPriceAndPoints) != null) {
								missingId = R.id.tvItemAmt;
								CustomTextView amountText = (CustomTextView) ViewBindings.findChildViewById(view, R.id.tvItemAmt);
								if (amountText != null) {
									missingId = R.id.tvItemDes;
									CustomTextView description = (CustomTextView) ViewBindings.findChildViewById(view, R.id.tvItemDes);
									if (description != null) {
										missingId = R.id.tvItemMoveToCart;
										CustomTextView moveToCartButton = (CustomTextView) ViewBindings.findChildViewById(view, R.id.tvItemMoveToCart);
										if (moveToCartButton != null) {
											missingId = R.id.tvItemOriginalAmt;
											CustomTextView originalAmountText = (CustomTextView) ViewBindings.findChildViewById(view, R.id.tvItemOriginalAmt);
											if (originalAmountText != null) {
												missingId = R.id.tvItemPoint;
												CustomTextView pointsText = (CustomTextView) ViewBindings.findChildViewById(view, R.id.tvItemPoint);
												if (pointsText != null) {
													missingId = R.id.tvProductDiscount;
													CustomTextView discountText = (CustomTextView) ViewBindings.findChildViewById(view, R.id.tvProductDiscount);
													if (discountText != null) {
														missingId = R.id.tvProductOff;
														if ((CustomTextView) ViewBindings.findChildViewById(view, R.id.tvProductOff) != null) {
															missingId = R.id.tvProductPercent;
															if ((CustomTextView) ViewBindings.findChildViewById(view, R.id.tvProductPercent) != null) {
																// The root cast requires the layout's top view to be
																// a ConstraintLayout.
																SaveForLaterItemBinding binding = new SaveForLaterItemBinding((ConstraintLayout) view,
																		discountLayout, itemLayout, itemCard, productImage, amountText, description,
																		moveToCartButton, originalAmountText, pointsText, discountText);
																return new RedeemHistoryViewHolder(binding);
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// Reached only when some lookup returned null; getResourceName turns the ID into its full
		// package:type/entry name for the message.
		String resourceName = view.getResources().getResourceName(missingId);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

	@Override
	public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

		RedeemHistoryViewHolder myViewHolder = (RedeemHistoryViewHolder) holder;
		// A null product name is shown as an empty string. The variable is reused for the discount
		// further down, which works only because the name is written to its view before the
		// variable is reassigned.
		String description = ((CartProduct)items.get(position)).getProduct().getName() == null ? ""
				: ((CartProduct)items.get(position)).getProduct().getName();
		// Only the first path of the first image group is loaded. With no images, the placeholder
		// is shown.
		if ( ((CartProduct)items.get(position)).getProduct().getImages() != null &&
				!((CartProduct)items.get(position)).getProduct().getImages().isEmpty()){

			// get(0).get(0) requires the first image group to hold at least one image, otherwise
			// it throws IndexOutOfBoundsException.
			myViewHolder.binding.productImage.loadImageWithPlaceholder(activity,
					R.drawable.ic_elite_sdk_merchandise_placeholder,((CartProduct)items.get(position)).
							getProduct().getImages().get(0).get(0).getPath());
		}
		else
			myViewHolder.binding.productImage.setImageResource(R.drawable.ic_elite_sdk_merchandise_placeholder);
		// Exactly one of the two styling changes is applied on each bind, chosen by the
		// elite_sdk_show_cart_shadow flag.
		if(activity.getResources().getBoolean(R.bool.elite_sdk_show_cart_shadow))
			myViewHolder.binding.itemLayout.setBackground(null);
		else
			myViewHolder.binding.itemCard.setCardElevation(0f);
		double amount = ((CartProduct)items.get(position)).getProduct().getOfferPrice();
		myViewHolder.binding.amountText.setText(activity.getResources().getString(R.string.elite_sdk_Rs)
				+ " " + Utils.formatDecimalAndRounded(activity, amount, "#.##"));

		if(activity.getResources().getBoolean(R.bool.elite_sdk_show_points)){
			// Points come from the offer price and a rate looked up for a fixed key. When the
			// points flag is off, the points text is removed from the layout with GONE.
			double rate = Utils.getPointRate(activity,"825362de-db45-11e7-960e-00155dc90735");
			double points = Utils.getPointForAmount(amount, rate);
			myViewHolder.binding.pointsText.setText(Utils.formatDecimalAndRounded(activity, points, "#.##")
					+ " " + activity.getString(R.string.elite_sdk_pts));
		}
		else
			myViewHolder.binding.pointsText.setVisibility(View.GONE);

		myViewHolder.binding.description.setText(description);

		double discount = ((CartProduct)items.get(position)).getProduct().getDiscount();

		// The badge is made visible again only if it was INVISIBLE, which undoes hiding left on a
		// recycled holder by an earlier bind. The value is the discount rounded to a whole number,
		// so 12.6 becomes 13 and 12.4 becomes 12.
		if(discount > 0){
			if(myViewHolder.binding.discountLayout.getVisibility() == View.INVISIBLE)
				myViewHolder.binding.discountLayout.setVisibility(View.VISIBLE);
			description = String.valueOf(Math.round(((CartProduct)items.get(position)).getProduct().getDiscount()));
			myViewHolder.binding.discountText.setText(description);
		}
		else
			myViewHolder.binding.discountLayout.setVisibility(View.INVISIBLE);


		// Without a positive maximum retail price the text keeps its space but is hidden
		// (INVISIBLE, not GONE). OR-ing STRIKE_THRU_TEXT_FLAG into the existing flags keeps the
		// other paint flags and changes nothing if a recycled view already has it.
		if(((CartProduct)items.get(position)).getProduct().getMaxRetailPrice() > 0){
			myViewHolder.binding.originalAmountText.setVisibility(View.VISIBLE);
			String maxAmount = activity.getString(R.string.elite_sdk_rs)
					+ " " + Utils.formatDecimalAndRounded(activity, ((CartProduct)items.get(position)).
							getProduct().getMaxRetailPrice(), "#.##");
			myViewHolder.binding.originalAmountText.setText(maxAmount);
			myViewHolder.binding.originalAmountText.setPaintFlags(myViewHolder.binding.originalAmountText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
		}
		else
			myViewHolder.binding.originalAmountText.setVisibility(View.INVISIBLE);

		// Each listener captures the position at bind time. Code 0 goes on the move-to-cart text
		// and code 1 on the image card, and the listener receives the adapter so it can reach
		// items and listener.
		myViewHolder.binding.moveToCartButton.setOnClickListener(new CartItemClickListener(this,position,0));
		myViewHolder.binding.itemCard.setOnClickListener(new CartItemClickListener(this,position,1));
	}


@Override
public final int getItemCount() {
		return items.size();
		}
	}

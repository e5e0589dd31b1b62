/*
 * Handles the response to a gift voucher detail request for a BuyVoucherFragment. A failure or an
 * unsuccessful response only shows its message as a toast. A successful response with data fills
 * the fragment's views and fields in this order: image, name, limit note, slab dropdown or free
 * amount input, min and max amounts and the range text, redeem steps parsed from a JSON string,
 * and the clickable terms text. After that the loading shimmer stops and the content and buy
 * layouts are shown.
 */
package app.ui;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;

import com.google.gson.Gson;
import com.zaltelin.CentralBank.R;
import com.talletor.Utility.Utils;
import com.talletor.egiftcard.models.EgvDetailModel;
import com.talletor.egiftcard.models.ProductImageModel;
import com.talletor.egiftcard.models.RedeemStepsModel;
import com.talletor.networking.model.CommonJsonObjModel;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public final class EgvDetailCallback implements ApiCallback {
	public final BuyVoucherFragment fragment;
	public EgvDetailCallback(BuyVoucherFragment fragment){
		this.fragment = fragment;
	}

	@Override public final void onFailure(AppException error)
	{
		Utils.getToastMsg(fragment.getContext(), error.getMessage(), 0);
	}

	@Override public final void onUnsuccessful(CommonJsonObjModel jsonObjModel)
	{
		Utils.getToastMsg(fragment.getContext(), jsonObjModel.getMessage(), 0);
	}

	/**
	 * A null model does nothing and a detached fragment returns before any view is touched. A
	 * model that is not successful or has no data only shows its message. In all three cases the
	 * shimmer stays on screen.
	 */
	@Override public final void onSuccess(Object data1){
		CommonJsonObjModel jsonObjModel = (CommonJsonObjModel)data1;
		if (jsonObjModel != null)
		{if (fragment.getActivity() == null)
			return;if (jsonObjModel.isSuccess() && jsonObjModel.getData() != null)
		{
			final EgvDetailModel detailModel = (EgvDetailModel)jsonObjModel.getData();
			if (fragment.getActivity() != null)
			{if (detailModel.getImageList() != null &&
					!detailModel.getImageList().isEmpty())
			{
				// The first image whose type is SL is used, and the first image in the list if
				// none matches. getType is called without a null check, so every image must carry
				// a type.
				String imageUrl = "";for (ProductImageModel model : detailModel.getImageList()) if (model.getType().equals("SL"))
				{
					imageUrl = model.getUrl();
					break;
				}
				if (imageUrl.equals(""))
					imageUrl = detailModel.getImageList().get(0).getUrl();
				fragment.binding.image.loadImageWithPlaceholder(fragment.getActivity(),
						R.drawable.ic_elite_sdk_egv_placeholder, imageUrl);
			}
				if (!TextUtils.isEmpty(detailModel.getName()))
					fragment.binding.name.setText(detailModel.getName());
				// The mobile terms HTML is converted and stored as plain text in limitNote.
				if (!TextUtils.isEmpty(detailModel.getTncMobile()))
					fragment.limitNote = String.valueOf(Utils.fromHtml(detailModel.getTncMobile()));
				// A slab price type (compared case-insensitively) shows a dropdown of fixed
				// denominations, handled by StockBalanceItemClickListener, and hides the free
				// amount field. Any other or empty price type shows the amount field instead.
				if (!TextUtils.isEmpty(detailModel.getPriceType()) &&
						detailModel.getPriceType().equalsIgnoreCase("slab"))
				{
					fragment.binding.denominationInput.setVisibility(View.VISIBLE);
					fragment.binding.amountInputLayout.setVisibility(View.GONE);
					fragment.binding.denominationInput.setThreshold(0);
					ArrayAdapter adapter = new ArrayAdapter<>(fragment.getContext(),
							android.R.layout.simple_spinner_dropdown_item, detailModel.getDenominationsList());
					fragment.binding.denominationInput.setAdapter(adapter);
					fragment.binding.denominationInput.setOnItemClickListener(new StockBalanceItemClickListener(fragment));
				}
				else
				{
					fragment.binding.denominationInput.setVisibility(View.GONE);
					fragment.binding.amountInputLayout.setVisibility(View.VISIBLE);
				}
				// The bounds are parsed with Double.parseDouble, which throws
				// NumberFormatException on non-numeric text, and then re-formatted with the #.##
				// pattern. An empty bound leaves the fragment's earlier value in place.
				if (!TextUtils.isEmpty(detailModel.getMinPrice()))
					fragment.minAmount = Utils.formatDecimalAndRounded(fragment.getActivity(), Double.parseDouble(detailModel.getMinPrice()), "#.##");
				if (!TextUtils.isEmpty(detailModel.getMaxPrice()))
					fragment.maxAmount = Utils.formatDecimalAndRounded(fragment.getActivity(), Double.parseDouble(detailModel.getMaxPrice()), "#.##");
				// The range text is hidden when either bound is empty or the type is slab, since
				// slab amounts come from the dropdown. When the price type is null this block is
				// skipped and the range text keeps its current visibility.
				if (detailModel.getPriceType() != null)
					if (TextUtils.isEmpty(fragment.minAmount) ||
							TextUtils.isEmpty(fragment.maxAmount) ||
							detailModel.getPriceType().equalsIgnoreCase("slab"))
						fragment.binding.priceRangeText.setVisibility(View.GONE);
					else
					{
						fragment.binding.priceRangeText.setVisibility(View.VISIBLE);
						fragment.binding.priceRangeText.setText("Min: " + fragment.getString(R.string.elite_sdk_Rs) +
								" " + fragment.minAmount + " , Max: " + fragment.getString(R.string.elite_sdk_Rs) +
								" " + fragment.maxAmount);
					}if (detailModel.getRedeemSteps() != null)
			{
				// The steps arrive as a JSON object whose values are step objects. Each value is
				// re-serialized, parsed by Gson into a RedeemStepsModel and appended in key
				// iteration order, without clearing the list first. A JSONException ends parsing
				// silently and keeps any steps already added.
				String redeemSteps = detailModel.getRedeemSteps();
				JSONObject jsnobject = null;
				try {
					jsnobject = new JSONObject(redeemSteps);
					Iterator<String> iterator = jsnobject.keys();
					while (iterator.hasNext())
					{
						String key = iterator.next();
						JSONObject stepObject = jsnobject.getJSONObject(key);
						RedeemStepsModel redeemStepsModel = (RedeemStepsModel) new Gson().fromJson(String.valueOf(stepObject), RedeemStepsModel.class);
						fragment.redeemSteps.add(redeemStepsModel);
					}
				}
				catch (JSONException e)
				{
				}
			}
				// The redeem steps button is shown only when at least one step was parsed.
				if (fragment.redeemSteps.isEmpty())
					fragment.binding.redeemStepsButton.setVisibility(View.GONE);
				else
					fragment.binding.redeemStepsButton.setVisibility(View.VISIBLE);
				String priceText = fragment.getString(R.string.elite_sdk_egv_tnc_txt);
				// With the data-sharing flag on, " and " plus the policy label is appended, which
				// makes the label the last part of the text.
				if (fragment.getResources().getBoolean(R.bool.elite_sdk_is_data_sharing_policy)) {
					priceText = ViewInflater.newConcat(priceText, " ")
							.append(fragment.getString(R.string.elite_sdk_txt_and))
							.append(" ")
							.append(fragment.getString(R.string.elite_sdk_txt_data_sharing_policy))
							.toString();
				}
				SpannableString ss = new SpannableString(priceText);
				BookingPolicySpan termsAndConditionSpan = new BookingPolicySpan(fragment);
				TermsSpan termsAndConditionSpan1 = new TermsSpan(fragment);
				LinkClickableSpan linkClickableSpan = new LinkClickableSpan(fragment);

				// These spans cover fixed character ranges of the base terms text, so rewording
				// that string moves the clickable regions. A text shorter than 56 characters makes
				// setSpan throw IndexOutOfBoundsException.
				ss.setSpan(termsAndConditionSpan, 19, 33, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				ss.setSpan(termsAndConditionSpan1, 38, 56, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				if (fragment.getResources().getBoolean(R.bool.elite_sdk_is_data_sharing_policy)) {
					// The policy span runs from the first occurrence of the policy label to the
					// end of the text.
					ss.setSpan(linkClickableSpan, priceText.indexOf(
							fragment.getString(R.string.elite_sdk_txt_data_sharing_policy)),
							priceText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
				fragment.binding.termsText.setText(ss);
				Utils.setSpannableTextColour(fragment.getContext(), fragment.binding.termsText);
			}
			// Runs only on the successful path and reveals the filled content and buy layouts.
			fragment.binding.shimmer.stopShimmer();
			fragment.binding.shimmer.setVisibility(View.GONE);
			fragment.binding.contentLayout.setVisibility(View.VISIBLE);
			fragment.binding.buyLayout.setVisibility(View.VISIBLE);
		}
		else
			Utils.getToastMsg(fragment.getContext(), jsonObjModel.getMessage(), 0);
		}
	}
}

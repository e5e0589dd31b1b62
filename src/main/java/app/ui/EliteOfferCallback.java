/*
 * Receives the result of an offer-details request and fills the offer detail fragment's views from
 * it. On success it hides the shimmer loader, stores the details on the fragment, then fills the
 * image, text sections, validity, code, purchase controls and a status badge. Each failure path
 * goes to the fragment's shared showLoadError with the server or exception message. It reads and
 * writes the fragment's binding, hostActivity and offerDetails fields directly.
 */
package app.ui;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.zaltelin.CentralBank.R;
import com.talletor.Utility.Utils;
import com.talletor.eliteoffers.models.EliteOfferDetails;
import com.talletor.eliteoffers.models.EliteOfferCategoriesResponse.Images;
import com.talletor.networking.model.CommonJsonObjModel;

public final class EliteOfferCallback implements ApiCallback {
    public final OfferDetailFragment fragment;

    public EliteOfferCallback(OfferDetailFragment fragment) { this.fragment = fragment; }

    @Override
    @SuppressWarnings("unchecked")
    public void onSuccess(Object data) {
        OfferDetailFragment frag = fragment;
        CommonJsonObjModel<EliteOfferDetails> response = (CommonJsonObjModel<EliteOfferDetails>) data;
        // A detached fragment is treated like an unsuccessful response, so no offer views are
        // filled once the activity is gone.
        if (frag.getActivity() == null || !response.isSuccess()) {
            OfferDetailFragment.showLoadError(frag, response.getMessage());
            return;
        }
        // A successful response without a data payload also counts as a load error.
        if (response.getData() == null) {
            OfferDetailFragment.showLoadError(frag, response.getMessage());
            return;
        }
        // The loader and content visibility change only after both checks pass.
        frag.binding.loader.stopShimmer();
        frag.binding.loader.setVisibility(View.GONE);
        frag.binding.layoutScrollview.setVisibility(View.VISIBLE);
        frag.binding.onlineButton.setVisibility(View.VISIBLE);
        // Stored on the fragment before the views are filled, because the online-URL and badge
        // checks below read it back from the field.
        frag.offerDetails = response.getData();

        EliteOfferDetails details = frag.offerDetails;
        // The first image's path is used only when the list is non-empty and that path is
        // non-empty; otherwise the placeholder drawable is set directly.
        if (details.getImages() != null && details.getImages().size() > 0 && !TextUtils.isEmpty(((Images) details.getImages().get(0)).getPath())) {
            frag.binding.offerImage.loadImageWithPlaceholder(frag.hostActivity,
                    R.drawable.ic_elite_sdk_egv_placeholder, ((Images) details.getImages().get(0)).getPath());
        } else {
            AppCompatImageView _v = frag.binding.offerImage;
            AppCompatActivity _ctx = frag.hostActivity;
            // Without a host activity there is no context to resolve the drawable, so the image is
            // left unchanged.
            if (_ctx != null)
                _v.setImageDrawable(AppCompatResources.getDrawable(_ctx, R.drawable.ic_elite_sdk_egv_placeholder));
        }
        frag.binding.brandName.setText(details.getBrandName());
        frag.binding.offerName.setText(details.getName());
        // The full description is rendered as HTML; a null value leaves whatever text the view
        // already had.
        if (details.getFullDescription() != null)
            frag.binding.description.setText(Html.fromHtml(details.getFullDescription()));

        // Each optional HTML section hides its whole container when empty; non-empty text is
        // trimmed before Html.fromHtml to drop surrounding whitespace.
        if (TextUtils.isEmpty(details.getRedemptionSteps())) {
            frag.binding.redemptionContainer.setVisibility(View.GONE);
        } else {
            frag.binding.redemptionSteps.setText(Html.fromHtml(details.getRedemptionSteps().trim()));
        }

        frag.binding.aboutBrand.setText(frag.getResources().getString(R.string.elite_sdk_text_about) + " " + details.getBrandName());
        if (TextUtils.isEmpty(details.getBrandDescription())) {
            frag.binding.brandDescriptionContainer.setVisibility(View.GONE);
        } else {
            frag.binding.brandDescription.setText(Html.fromHtml(details.getBrandDescription().trim()));
        }

        if (TextUtils.isEmpty(details.getTnC())) {
            frag.binding.tncContainer.setVisibility(View.GONE);
        } else {
            frag.binding.tnc.setText(Html.fromHtml(details.getTnC().trim()));
        }

        // The validity line is set only for a non-empty end date and an attached activity;
        // otherwise the view keeps its earlier text.
        if (details.getEndDate() != null && !details.getEndDate().isEmpty()) {
            if (frag.getActivity() != null) {
                frag.binding.validity.setText(frag.getResources().getString(R.string.elite_sdk_txt_offer_valid) + " " +
                        Utils.convertDatewithSuffixFormat(details.getEndDate()));
            }
        }

        // A missing code clears the field rather than leaving text from an earlier bind.
        if (!TextUtils.isEmpty(details.getCode())) frag.binding.offerCode.setText(details.getCode());
        else frag.binding.offerCode.setText("");

        // Sellable offers show the purchase controls and hide the online button and unavailable
        // label; non-sellable ones do the reverse.
        if (details.isSellable()) {
            frag.binding.buyButton.setVisibility(View.VISIBLE);
            frag.binding.purchaseLayout.setVisibility(View.VISIBLE);
            frag.binding.sellableDetails.setVisibility(View.VISIBLE);
            frag.binding.onlineButton.setVisibility(View.GONE);
            frag.binding.unavailableLabel.setVisibility(View.GONE);
            frag.updatePriceDisplay();
        } else {
            frag.binding.buyButton.setVisibility(View.GONE);
            frag.binding.purchaseLayout.setVisibility(View.GONE);
            frag.binding.onlineButton.setVisibility(View.VISIBLE);
            frag.binding.sellableDetails.setVisibility(View.GONE);
            frag.binding.unavailableLabel.setVisibility(View.VISIBLE);
        }

        // Runs after the sellable branch and overrides it: the online button ends up visible
        // exactly when an online URL is non-empty, whatever the sellable flag set.
        if (frag.offerDetails != null) {
            if (!TextUtils.isEmpty(frag.offerDetails.getOnlineUrl())) {
                frag.binding.onlineButton.setVisibility(View.VISIBLE);
            } else {
                frag.binding.onlineButton.setVisibility(View.GONE);
            }
        }

        // The end-date check is tested first, so it wins when both dates qualify; if neither holds
        // the badge is hidden.
        if (DateUtils.isWithinSevenDays(frag.offerDetails.getEndDate())) {
            frag.binding.statusBadge.setVisibility(View.VISIBLE);
            frag.binding.statusBadge.setText(frag.getActivity().getString(R.string.elite_sdk_txt_expiring_soon));
            frag.binding.statusBadge.setBackground(ContextCompat.getDrawable(frag.getActivity(), R.drawable.elite_sdk_txt_red_background));
        } else if (DateUtils.isWithinPastSevenDays(frag.offerDetails.getStartDate())) {
            frag.binding.statusBadge.setVisibility(View.VISIBLE);
            frag.binding.statusBadge.setText(frag.getActivity().getString(R.string.elite_sdk_txt_new_offer));
            frag.binding.statusBadge.setBackground(ContextCompat.getDrawable(frag.getActivity(), R.drawable.txt_green_background));
        } else {
            frag.binding.statusBadge.setVisibility(View.GONE);
        }
        // Sellable offers already called this above, so they get a second call; non-sellable
        // offers get their only call here.
        frag.updatePriceDisplay();
    }

    @Override
    public void onFailure(AppException error) {
        // Network or parsing failures report the exception's message.
        OfferDetailFragment.showLoadError(fragment, error.getMessage());
    }

    @Override
    public void onUnsuccessful(CommonJsonObjModel response) {
        // A response the server marked unsuccessful reports its own message.
        OfferDetailFragment.showLoadError(fragment, response.getMessage());
    }
}

/*
 * Fills EliteOfferHomeFragment's category list from an offer-categories response and shows or
 * hides the category section. A successful body with non-empty page data hides the shimmer, shows
 * the list and sets a new EliteCategoryAdapter on fragment.categories. An unsuccessful body, a
 * null body or a failure hides relativeTwo.
 */
package app.ui;

import android.view.View;

import com.talletor.eliteoffers.models.EliteOfferCategoriesResponse;
import com.talletor.networking.model.CommonJsonObjModel;

public final class OffersCategoryCallback implements ApiCallback {
    public final EliteOfferHomeFragment fragment;

    public OffersCategoryCallback(EliteOfferHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object data) {
        CommonJsonObjModel body = (CommonJsonObjModel) data;
        // Only the success path checks that the fragment is attached; the other two paths touch
        // binding directly.
        if (fragment.getActivity() != null) {
            if (body != null && body.isSuccess()) {
                // Null data or empty page data leaves the section and shimmer as they were.
                if(body.getData() != null) {
                    if (((EliteOfferCategoriesResponse) body.getData()).getPageData() != null && ((EliteOfferCategoriesResponse) body.getData()).getPageData().size() > 0) {
                        // Categories are replaced, so a second successful response does not add
                        // its entries to those already held.
                        fragment.categories.clear();
                        fragment.categories.addAll(((EliteOfferCategoriesResponse) body.getData()).getPageData());
                        if (!fragment.categories.isEmpty()) {
                            fragment.binding.relativeTwo.setVisibility(View.VISIBLE);
                            fragment.binding.shimmerFour.setVisibility(View.GONE);
                            fragment.binding.recyclerTwo.setVisibility(View.VISIBLE);
                            // A new adapter is created on each response, over the same list object
                            // the fragment holds.
                            fragment.binding.recyclerTwo.setAdapter(new EliteCategoryAdapter(fragment.getActivity(), fragment.categories));
                        } else {
                            fragment.binding.relativeTwo.setVisibility(View.GONE);
                        }
                    }
                }
            } else {
                fragment.binding.relativeTwo.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onUnsuccessful(CommonJsonObjModel body) {
        fragment.binding.relativeTwo.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(AppException e) {
        fragment.binding.relativeTwo.setVisibility(View.GONE);
    }
}

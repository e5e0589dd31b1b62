/*
 * Handles replies to an offers request made by EliteSearchFragment. Each callback takes a fresh
 * number from the fragment's latestRequestId when it is created, and replies reaching any callback
 * but the newest are dropped. The newest reply turns allowSubmit back on. If it carries a
 * non-empty offer list, it also replaces the fragment's items and sets a new adapter on the
 * recycler view.
 */
package app.ui;

import com.talletor.eliteoffers.models.HomePageDataModel;
import com.talletor.networking.model.CommonJsonObjModel;

public final class OffersCallback implements ApiCallback {
    public final EliteSearchFragment fragment;
    public final int requestId;

    public OffersCallback(EliteSearchFragment fragment) {
        this.fragment = fragment;
        // Pre-increment: creating a callback bumps the shared counter. For example, the third
        // callback gets 3, and replies to callbacks 1 and 2 then return early.
        this.requestId = ++fragment.latestRequestId;
    }

    /**
     * allowSubmit is reset on every outcome of the latest request, including failures.
     */
    @Override
    public void onFailure(AppException e) {
        if (requestId != fragment.latestRequestId) {
            return;
        }
        fragment.allowSubmit = true;
    }

    @Override
    public void onUnsuccessful(CommonJsonObjModel<?> errorModel) {
        if (requestId != fragment.latestRequestId) {
            return;
        }
        fragment.allowSubmit = true;
    }

    @Override
    public void onSuccess(Object result) {
        if (requestId != fragment.latestRequestId) {
            return;
        }
        CommonJsonObjModel<HomePageDataModel> resp = (CommonJsonObjModel<HomePageDataModel>) result;
        final EliteSearchFragment f = fragment;
        f.allowSubmit = true;
        // A null reply, missing data or an empty list leaves the previous items and adapter in
        // place.
        if (resp != null && resp.getData() != null && resp.getData().getLstOffers() != null && resp.getData().getLstOffers().size() > 0) {
            f.items.clear();
            f.items.addAll(resp.getData().getLstOffers());
            f.getActivity();
            // Item clicks in the new adapter go through an OwnerRef holding the fragment.
            OwnerRef clickListener = new OwnerRef(f);
            HomeOffersAdapter2 homeOffersAdapter = new HomeOffersAdapter2(f.items, clickListener);
            f.binding.recyclerView.setAdapter(homeOffersAdapter);
        }
    }
}

/*
 * Receives the hotel cancellation-policy response for a GuestDetailsFragment and stores the policy
 * in its placeholderValue field. Failures and unsuccessful replies change nothing, and a reply
 * that arrives after the fragment has lost its activity is ignored.
 */
package app.ui;

import com.talletor.hotel.model.HotelCancellationResponse;
import com.talletor.networking.model.CommonJsonObjModel;

public final class HotelCancelPolicyCallback implements ApiCallback {

    public final GuestDetailsFragment fragment;

    public HotelCancelPolicyCallback(GuestDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(AppException exception) {
        if (fragment.getActivity() == null) {
            return;
        }
    }

    @Override
    public void onUnsuccessful(CommonJsonObjModel model) {
        if (fragment.getActivity() == null) {
            return;
        }
    }

    @Override
    public void onSuccess(Object o) {
        CommonJsonObjModel model = (CommonJsonObjModel) o;
        if (fragment.getActivity() == null) {
            return;
        }

        if(model != null && model.isSuccess()) {
            if (model.getData() != null) {
                // Only a successful reply with non-null data overwrites placeholderValue; in every
                // other case the earlier value stays.
                fragment.placeholderValue = ((HotelCancellationResponse) model.getData()).getCancelPolicy();
            }
        }
    }
}

/*
 * Handles the reply to an operator-list request made through RegionRequester. A successful reply
 * with data has its items copied into a new list, and an operator sheet opens on the requester's
 * MobileRechargeFragment.
 */
package app.ui;

import com.talletor.networking.model.CommonJsonArrayModel;
import com.talletor.networking.model.CommonJsonObjModel;

import java.util.ArrayList;

public final class ListResponseCallback2 implements ApiCallback {
    public final RegionRequester holder;

    public ListResponseCallback2(RegionRequester holder) {
        this.holder = holder;
    }

    /**
     * Failures and unsuccessful replies are ignored, so no sheet and no message appear.
     */
    @Override public final void onFailure(AppException throwable) {
    }

    @Override public final void onUnsuccessful(CommonJsonObjModel response) {
    }

    @Override public final void onSuccess(Object result) {
        CommonJsonArrayModel response = (CommonJsonArrayModel) result;
        if (response.isSuccess()) {
            if (response.getData() != null) {
                ArrayList mOperatorList = new ArrayList<>();
                mOperatorList.addAll(response.getData());
                MobileRechargeFragment fragment = holder.view;
                // Skipped when the fragment is no longer attached to an activity.
                if (fragment.getActivity() != null) {
                    new OperatorSheet()
                            .showOperatorDialog(fragment.getActivity(), null, mOperatorList,
                                    new OperatorSelectionCallback(fragment, 3));
                }
            }
        }
    }
}

/*
 * Receives the result of the cart request made for ActiveGoalFragment and updates that fragment's
 * active-goal card. Success with data stores the cart in the fragment's static selectedCart and
 * binds it. Success without data, or with the fragment detached, hides the card. Failure and
 * unsuccessful responses both hide the shimmer and show a generic error toast when an activity is
 * attached.
 */
package app.ui;

import android.view.View;

import com.zaltelin.CentralBank.R;
import com.talletor.Utility.Utils;
import com.talletor.merchandise.models.CartModel;
import com.talletor.networking.model.CommonJsonObjModel;

public final class CartCallbackHandler implements ApiCallback {
    public final ActiveGoalFragment host;

    public CartCallbackHandler(ActiveGoalFragment activeGoalFragment) {
        host = activeGoalFragment;
    }

    @Override
    public void onFailure(AppException appException) {
        // getActivity is null once the fragment is detached, so the toast is skipped then, while
        // the shimmer is still hidden.
        if (host.getActivity() != null) {
            Utils.getToastMsg(host.getActivity(), host.getActivity().getResources().getString(R.string.elite_sdk_txt_something_went_wrong), 0);
        }
        host.binding.shimmerActiveGoal.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess(Object t) {
        CommonJsonObjModel commonJsonObjModel = (CommonJsonObjModel) t;
        if (host.getActivity() != null && commonJsonObjModel.getData() != null) {
            // selectedCart is static, so the last cart loaded is shared by every
            // ActiveGoalFragment instance.
            ActiveGoalFragment.selectedCart = (CartModel) commonJsonObjModel.getData();
            host.bindCart(ActiveGoalFragment.selectedCart);
            return;
        }

        host.binding.cvActiveGoal.setVisibility(View.GONE);
    }

    @Override
    public void onUnsuccessful(CommonJsonObjModel commonJsonObjModel) {
        if (host.getActivity() != null) {
            Utils.getToastMsg(host.getActivity(), host.getActivity().getResources().getString(R.string.elite_sdk_txt_something_went_wrong), 0);
        }
        host.binding.shimmerActiveGoal.setVisibility(View.GONE);
    }
}

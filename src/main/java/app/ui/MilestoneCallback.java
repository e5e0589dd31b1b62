/*
 * List-load callback for ActiveGoalFragment: on results it stops the shimmer placeholder, shows or
 * hides the product section, and installs a fresh ProductsAdapter; on an empty signal it shows a
 * failure toast. Both paths do nothing once the fragment has no activity.
 */
package app.ui;

import android.view.View;
import android.widget.Toast;

import com.zaltelin.CentralBank.R;
import com.talletor.Utility.Utils;

import java.util.ArrayList;
import java.util.List;

public final class MilestoneCallback implements ListLoadListener {
    public final ActiveGoalFragment fragment;

    public MilestoneCallback(ActiveGoalFragment activeGoalFragment) {
        fragment = activeGoalFragment;
    }

    @Override
    public void onLoaded(List result) {
        // getActivity() is null once the fragment is detached, and the adapter below needs it as
        // its context.
        if(fragment.getActivity()!=null) {
            fragment.binding.shimmerHighEndProducts.stopShimmer();
            fragment.binding.shimmerHighEndProducts.setVisibility(View.GONE);
            if (result != null && !result.isEmpty()) {
                fragment.binding.tvLableInterestedProduct.setVisibility(View.VISIBLE);
                fragment.binding.rvInterestedProds.setVisibility(View.VISIBLE);
            } else {
                fragment.binding.tvLableInterestedProduct.setVisibility(View.GONE);
                fragment.binding.rvInterestedProds.setVisibility(View.GONE);
            }
            // The adapter is rebuilt even for a null or empty result; the cast requires an
            // ArrayList, so any other List type throws ClassCastException.
            fragment.addressAdapter = new ProductsAdapter(fragment.getActivity(), (ArrayList) result, new
                    MerchandiseActionHandler(this));
            fragment.binding.rvInterestedProds.setAdapter(fragment.addressAdapter);
        }

    }

    @Override
    public void onEmpty() {
        if(fragment.getActivity()!=null) {
            Utils.getToastMsg(fragment.getActivity(),
                    fragment.getActivity().getResources().getString(R.string.elite_sdk_goal_failure_txt),
                    Toast.LENGTH_SHORT);
        }
    }
}

/*
 * Handles paged redemption history replies and appends each non-empty page to the fragment's
 * shared items list. Failures, unsuccessful replies, null replies and failed replies all go to the
 * fragment's static showError, which shows the server's message when one is given. After each
 * page, isLoading is set by comparing the items held with the server's total. An empty page shows
 * "no data" only when it is page 1.
 */
package app.ui;

import android.view.View;

import com.zaltelin.CentralBank.R;
import com.talletor.common.model.RedemptionHistoryModel;
import com.talletor.networking.model.CommonJsonObjModel;

import java.util.ArrayList;

public final class RedemptionHistoryCallback implements ApiCallback {
    public final RedeemHistoryFragment fragment;

    public RedemptionHistoryCallback(RedeemHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(AppException error) {
        RedeemHistoryFragment frag = fragment;
        if (frag.getActivity() == null)
            return;
        // The generic message is shown with the flag set to false. The flag is true only for the
        // no-data cases.
        RedeemHistoryFragment.showError(frag, frag.getString(R.string.elite_sdk_txt_something_went_wrong), false);
    }

    @Override
    public void onUnsuccessful(CommonJsonObjModel result) {
        RedeemHistoryFragment frag = fragment;
        if (frag.getActivity() == null)
            return;
        RedeemHistoryFragment.showError(frag, frag.getString(R.string.elite_sdk_txt_something_went_wrong), false);
    }

    @Override
    public void onSuccess(Object o) {
        CommonJsonObjModel result = (CommonJsonObjModel) o;
        RedeemHistoryFragment frag = fragment;

        // A detached fragment ends here with nothing shown. A null result and a failed result
        // end below. The server's message is shown when there is one.
        if (frag.getActivity() == null)
            return;
        if (frag.getActivity() == null || result == null || result.isSuccess() == false) {
            if (result != null && result.getMessage() != null)
                RedeemHistoryFragment.showError(frag, result.getMessage(), false);
            else
                RedeemHistoryFragment.showError(frag,
                        frag.getString(R.string.elite_sdk_txt_something_went_wrong), false);
            return;
        }

        // The reply is known to be non-null and successful here. This checks only that the page
        // holds at least one entry.
        if ((result != null && result.getData() != null
                && ((RedemptionHistoryModel) result.getData()).getRedemptionDtos() != null &&
                !((RedemptionHistoryModel) result.getData()).getRedemptionDtos().isEmpty())) {

            ArrayList items = frag.items;
            // Pages accumulate in items; nothing here clears them before a new page is added.
            items.addAll(((RedemptionHistoryModel) result.getData()).getRedemptionDtos());
            frag.adapter.notifyDataSetChanged();

            frag.binding.progressBar.setVisibility(View.GONE);
            if (!items.isEmpty()) {
                frag.binding.recyclerView.setVisibility(View.VISIBLE);
                if (frag.binding.emptyLayout.container.getVisibility() == View.VISIBLE) {
                    frag.binding.emptyLayout.container.setVisibility(View.GONE);
                }
                frag.binding.shimmerLayout.stopShimmer();
                frag.binding.shimmerLayout.setVisibility(View.GONE);
                frag.binding.rellayDateSearch.setVisibility(View.VISIBLE);
            } else {
                // This branch cannot run after a non-empty page is appended.
                RedeemHistoryFragment.showError(frag, frag.getString(R.string.elite_sdk_no_data_found), true);
            }

            // The count held is compared with the server total. For example, 20 of 45 sets
            // isLoading to true and 45 of 45 sets it to false. A count that ends up above the
            // total also sets it to true.
            if (items.size() == ((RedemptionHistoryModel) result.getData()).getTotal()) {
                frag.isLoading = false;
            } else {
                frag.isLoading = true;
            }
            if (frag.binding.emptyLayout.container.getVisibility() == View.VISIBLE)
                frag.binding.emptyLayout.container.setVisibility(View.GONE);

            frag.binding.shimmerLayout.stopShimmer();
            frag.binding.shimmerLayout.setVisibility(View.GONE);
            frag.binding.rellayDateSearch.setVisibility(View.VISIBLE);
        } else {
            // An empty later page leaves the rows already shown untouched.
            if (frag.pageNumber == 1)
                RedeemHistoryFragment.showError(frag, frag.getString(R.string.elite_sdk_no_data_found), true);
        }
    }
}

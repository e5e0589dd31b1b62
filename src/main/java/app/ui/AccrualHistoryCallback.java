/*
 * Handles the reply to a request for point accrual history on behalf of an EarnedPointsFragment,
 * reading and writing that fragment's list, adapter, binding and isLoadingPage flag directly. A
 * usable page is appended to the fragment's accruals list, the adapter is refreshed, loading
 * placeholders are hidden and the date search row is shown. A missing, unsuccessful or empty reply
 * goes to the fragment's static showEmptyState with a no-data text and true. Failures,
 * unsuccessful replies and the no-activity case go to showEmptyState with a message and false.
 */
package app.ui;

import android.view.View;
import com.zaltelin.CentralBank.R;
import com.talletor.common.model.AccrualModel;
import com.talletor.networking.model.CommonJsonObjModel;

public final class AccrualHistoryCallback implements ApiCallback {
    /**
     * Held so the callback can reach the fragment's fields after the request completes; the
     * fragment is not detached here.
     */
    public final EarnedPointsFragment fragment;

    public AccrualHistoryCallback(EarnedPointsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object object) {
        CommonJsonObjModel response = (CommonJsonObjModel) object;
        // When the fragment has no activity, the error branch runs and shows the response message,
        // or the generic text when there is none and a context is available to read it.
        if (this.fragment.getActivity() != null) {
            // Any one of these conditions sends the no-data state: a null response, a false
            // success flag, null data, or a null or empty accrual list. Only a non-empty page
            // reaches the append branch.
            if (response == null || !response.isSuccess() || response.getData() == null || ((AccrualModel) response.getData()).getPointAccrualHistoryDtos() == null || ((AccrualModel) response.getData()).getPointAccrualHistoryDtos().isEmpty()) {
                EarnedPointsFragment.showEmptyState(this.fragment, this.fragment.getString(R.string.elite_sdk_no_data_found), true);
            } else {
                // The page is appended rather than replacing the list, so accruals grows with each
                // successful reply.
                this.fragment.accruals.addAll(((AccrualModel) response.getData()).getPointAccrualHistoryDtos());
                this.fragment.adapter.notifyDataSetChanged();
                this.fragment.binding.progressBar.setVisibility(View.GONE);
                // Compares the running count with the server's total. With a total of 25 and pages
                // of 10, the count is 10 and then 20, so the flag stays true. After a last page of
                // 5 the count equals 25 and the flag becomes false.
                if (this.fragment.accruals.size() == ((AccrualModel) response.getData()).getTotal().intValue()) {
                    this.fragment.isLoadingPage = false;
                } else {
                    this.fragment.isLoadingPage = true;
                }
                if (!this.fragment.accruals.isEmpty()) {
                    this.fragment.binding.rvEarnedHistory.setVisibility(View.VISIBLE);
                    if (this.fragment.binding.shimmerLayout.getVisibility() == View.VISIBLE) {
                        this.fragment.binding.shimmerLayout.setVisibility(View.GONE);
                    }
                    this.fragment.binding.emptyLayout.layoutEmpty.setVisibility(View.GONE);
                    this.fragment.binding.shimmerLayout.setVisibility(View.GONE);
                    this.fragment.binding.rellayDateSearch.setVisibility(View.VISIBLE);
                } else {
                    EarnedPointsFragment.showEmptyState(this.fragment, this.fragment.getString(R.string.elite_sdk_no_data_found), true);
                }
                if (this.fragment.binding.shimmerLayout.getVisibility() == View.VISIBLE) {
                    this.fragment.binding.shimmerLayout.setVisibility(View.GONE);
                }
                this.fragment.binding.emptyLayout.layoutEmpty.setVisibility(View.GONE);
                this.fragment.binding.shimmerLayout.setVisibility(View.GONE);
                this.fragment.binding.rellayDateSearch.setVisibility(View.VISIBLE);
            }
        } else if (response == null || response.getMessage() == null) {
            if (this.fragment.getContext() != null) {
                EarnedPointsFragment.showEmptyState(this.fragment, this.fragment.getString(R.string.elite_sdk_txt_something_went_wrong), false);
            }
        } else {
            EarnedPointsFragment.showEmptyState(this.fragment, response.getMessage(), false);
        }
    }

    /**
     * The exception's own message is shown; false marks this as an error, unlike the true used for
     * no data.
     */
    @Override
    public void onFailure(AppException t) {
        EarnedPointsFragment.showEmptyState(this.fragment, t.getMessage(), false);
    }

    @Override
    public void onUnsuccessful(CommonJsonObjModel model) {
        // Unsuccessful replies show the message carried by the model.
        EarnedPointsFragment.showEmptyState(this.fragment, model.getMessage(), false);
    }
}

/*
 * Shows the member's earned-points history as a paged list. onResume starts the first load when
 * the list is empty. Reaching the bottom of the list while hasMorePages is set requests the next
 * page. AccrualResponse appends each page, recomputes hasMorePages against the server's total and
 * switches between the shimmer, the list and the empty/error layout. showEmptyState replaces the
 * list only when nothing has been loaded yet, so a failure on a later page just hides the progress
 * bar. The host must be an EliteHomeActivity, whose toolbar is adjusted on creation.
 */
package com.pelrolia.cboi.common.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.firebase.messaging.FcmExecutors;
import com.google.gson.reflect.TypeToken;
import com.pelrolia.cboi.R;
import com.pelrolia.cboi.R2;
import com.pelrolia.cboi.common.ApiConfiguration;
import com.pelrolia.cboi.common.SessionManager;
import com.pelrolia.cboi.common.activity.EliteHomeActivity;
import com.pelrolia.cboi.common.adapter.EarnPointAdapter;
import com.pelrolia.cboi.common.model.AccrualModel;
import com.pelrolia.cboi.common.model.PointAccrualHistoryDto;
import com.pelrolia.cboi.member.models.EliteSdkAccrualRequest;
import com.pelrolia.cboi.networking.interfaces.RetrofitListener;
import com.pelrolia.cboi.networking.model.CommonJsonObjModel;
import com.pelrolia.cboi.networking.service.NetworkService;
import com.pelrolia.cboi.networking.utility.RetrofitException;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class EarnedPointsFragment extends BaseFragment {

    @BindView(R2.id.rvEarnedHistory)
    public RecyclerView rvHistory;

    @BindView(R2.id.shimmerLayout)
    public ShimmerFrameLayout shimmerLayout;
    /**
     * Items requested per call. The page number starts at 1 and is advanced before each follow-up
     * request.
     */
    public int pageSize = 20;
    public int page = 1;
    @BindView(R2.id.progressBar)
    public ProgressBar progressBar;
    @BindView(R2.id.llBtnLayout)
    public LinearLayout llBtnLayout;
    @BindView(R2.id.tvErrorMsg)
    public TextView tvErrorMsg;

    @BindView(R2.id.llEmptyLayout)
    public LinearLayout llEmptyLayout;

    public EarnPointAdapter adapter;

    /**
     * The adapter shares this list; responses append to it and then notify the adapter.
     */
    public List<PointAccrualHistoryDto> accrualHistory = new ArrayList<>();
    /**
     * Set only after a successful response whose total differs from the loaded count. It is
     * cleared before a next-page request, so repeated scroll events cannot start a second load
     * while one is pending.
     */
    public boolean hasMorePages = false;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_elite_sdk_earned, container, false);
        ButterKnife.bind(this, v);
        // The casts require the host to be an EliteHomeActivity; any other host throws
        // ClassCastException here.
        if (getActivity() != null) {
            ((EliteHomeActivity) getActivity()).tvToolbarTitle.setVisibility(View.VISIBLE);
            ((EliteHomeActivity) getActivity()).tvToolbarTitle.setText(getString(R.string.elite_sdk_profile_earnings));
            ((EliteHomeActivity) getActivity()).ivBack.setVisibility(View.VISIBLE);
            ((EliteHomeActivity) getActivity()).ivActionBarLogo.setVisibility(View.GONE);
            ((EliteHomeActivity) getActivity()).rlUserProfile.setVisibility(View.GONE);
        }

        adapter = new EarnPointAdapter(getActivity(), accrualHistory);
        rvHistory.setAdapter(adapter);

        rvHistory.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // canScrollVertically(1) is false once the list cannot move further down. Example:
                // with pageSize 20 and a total of 45, page 1 loads 20 items and hasMorePages
                // becomes true. Reaching the bottom then requests page 2 (40 items) and page 3 (45
                // items). At 45, the count equals the total and paging stops.
                if (!rvHistory.canScrollVertically(1)) {
                    if (hasMorePages) {
                        hasMorePages = false;
                        page = page + 1;
                        loadAccrualHistory();
                        progressBar.setVisibility(View.VISIBLE);
                    }

                }
            }
        });
        return v;
    }
    @Override
    public void onResume() {
        super.onResume();
        // Loading only on an empty list keeps a return to this screen from appending the current
        // page a second time.
        if (accrualHistory.isEmpty()) {
            loadAccrualHistory();
        }
    }

    @OnClick(R2.id.btnRetry)
    public void onClickRetry() {
        // Brings back the shimmer and hides the error layout before reloading the current page
        // number.
        shimmerLayout.setVisibility(View.VISIBLE);
        llEmptyLayout.setVisibility(View.GONE);
        loadAccrualHistory();
    }

    @OnClick(R2.id.btnCancel)
    public void onClickCancel() {
        getActivity().onBackPressed();
    }

    /**
     * Requests every accrual from time 0 up to the current moment for the current page and size.
     * The request is sent through NetworkService.putRequest, and the result arrives in
     * AccrualResponse.
     */
    public final void loadAccrualHistory() {
        EliteSdkAccrualRequest request = new EliteSdkAccrualRequest();
        request.setmActivityContext((AppCompatActivity) getActivity());
        request.setResponseType(new TypeToken<CommonJsonObjModel<AccrualModel>>(){});
        request.setBaseUrl(ApiConfiguration.API_BASE_URL);
        request.setHeaders(FcmExecutors.m0());
        request.setUrl("Member/AccrualDetails");
        request.setStartDate(0L);
        request.setEndDate(Calendar.getInstance().getTimeInMillis());
        request.setPage(page);
        request.setSize(pageSize);
        request.setUniqueCustomerId(SessionManager.getInstance(getActivity()).getApplicationData().getUniqueCustomerId());
        NetworkService.getInstance().putRequest(request, new AccrualResponse(), false);
    }

    public class AccrualResponse implements RetrofitListener {
        @Override
        public void onSuccess(Object model) {
            CommonJsonObjModel responseModel = (CommonJsonObjModel) model;
            // Stops if the fragment has no activity, since getString and the view updates below
            // need one.
            if (getActivity() == null) {
                return;
            }
            // A missing or empty page counts as "no data"; showEmptyState then changes the screen
            // only if nothing had been loaded before.
            if (responseModel != null && responseModel.isSuccess() && responseModel.getData() != null
                && ((AccrualModel) responseModel.getData()).getPointAccrualHistoryDtos() != null
                && !((AccrualModel) responseModel.getData()).getPointAccrualHistoryDtos().isEmpty()) {
                accrualHistory.addAll(((AccrualModel) responseModel.getData()).getPointAccrualHistoryDtos());
                adapter.notifyDataSetChanged();
                progressBar.setVisibility(View.GONE);
            } else {
                showEmptyState(EarnedPointsFragment.this, getString(R.string.elite_sdk_no_data_found), true);
                return;
            }
            // Exact comparison of the loaded count with the server total: any difference keeps
            // paging enabled for the next scroll to the bottom.
            if (accrualHistory.size() == ((AccrualModel) responseModel.getData()).getTotal()) {
                hasMorePages = false;
            } else {
                hasMorePages = true;
            }
            shimmerLayout.setVisibility(View.GONE);
            llEmptyLayout.setVisibility(View.GONE);
            rvHistory.setVisibility(View.VISIBLE);
        }

        /**
         * An unsuccessful server response shows the server's message and leaves the button row as
         * it is.
         */
        @Override
        public void onResponse2(CommonJsonObjModel responseModel) {
            showEmptyState(EarnedPointsFragment.this, responseModel.getMessage(), false);
        }

        /**
         * A network or parsing failure shows the exception message in the same way.
         */
        @Override
        public void onError2(RetrofitException error) {
            showEmptyState(EarnedPointsFragment.this, error.getMessage(), false);
        }
    }

    /**
     * Always hides the progress bar. The other changes happen only when no items are loaded. A
     * true showButtons hides the retry/cancel row, as for "no data"; false leaves the row's
     * visibility unchanged.
     */
    public static void showEmptyState(EarnedPointsFragment fragment, String message, boolean showButtons) {
        fragment.progressBar.setVisibility(View.GONE);
        if (fragment.accrualHistory.isEmpty()) {
            fragment.shimmerLayout.setVisibility(View.GONE);
            fragment.rvHistory.setVisibility(View.GONE);
            fragment.llEmptyLayout.setVisibility(View.VISIBLE);
            fragment.tvErrorMsg.setText(message);
            if(showButtons) {
                fragment.llBtnLayout.setVisibility(View.GONE);
            }
        }
    }
}

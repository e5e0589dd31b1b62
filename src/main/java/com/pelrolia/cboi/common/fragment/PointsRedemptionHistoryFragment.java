/*
 * Shows the user's points redemption history as a paged list loaded from the member service.
 * onResume starts the first load when the list is empty. Reaching the bottom of the list requests
 * the next page only while hasMorePages is set, and the flag is cleared before each request so
 * repeated scroll events do not send duplicates. Each successful page is appended to redemptions,
 * which the adapter was built over, and hasMorePages is recomputed against the server's total.
 * Empty results and failures go through showError, which replaces the list with an empty-state
 * message.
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
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.firebase.messaging.FcmExecutors;
import com.google.gson.reflect.TypeToken;
import com.pelrolia.cboi.R;
import com.pelrolia.cboi.R2;
import com.pelrolia.cboi.common.ApiConfiguration;
import com.pelrolia.cboi.common.SessionManager;
import com.pelrolia.cboi.common.activity.EliteHomeActivity;
import com.pelrolia.cboi.common.adapter.RedeemHistoryAdapter;
import com.pelrolia.cboi.common.model.EarnRedeemPointRequest;
import com.pelrolia.cboi.common.model.PointRedemptionHistoryDto;
import com.pelrolia.cboi.common.model.RedemptionHistoryModel;
import com.pelrolia.cboi.networking.interfaces.RetrofitListener;
import com.pelrolia.cboi.networking.model.CommonJsonObjModel;
import com.pelrolia.cboi.networking.service.NetworkService;
import com.pelrolia.cboi.networking.utility.RetrofitException;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class PointsRedemptionHistoryFragment extends BaseFragment implements
        RedeemHistoryAdapter.OnClickRedeemedHistory {
    @BindView(R2.id.rv_history)
    public RecyclerView rvHistory;
    @BindView(R2.id.shimmer_layout)
    public ShimmerFrameLayout shimmerLayout;
    @BindView(R2.id.ll_empty_layout)
    public LinearLayout llEmptyLayout;
    @BindView(R2.id.tvErrorMsg)
    public TextView tvErrorMsg;
    @BindView(R2.id.ll_btn_layout)
    public LinearLayout llBtnLayout;
    @BindView(R2.id.progress)
    public ProgressBar progressBar;

    /**
     * This is the number of items per request. The page number starts at 1 and is only ever
     * incremented, so pages are appended rather than replaced.
     */
    public int pageSize = 20;
    public Integer page = 1;
    public RedeemHistoryAdapter redeemHistoryAdapter;
    public List<PointRedemptionHistoryDto> redemptions = new ArrayList<>();
    /**
     * The flag stays false until a page arrives, so scrolling cannot request page 2 before page 1
     * has loaded.
     */
    public boolean hasMorePages = false;

    public PointsRedemptionHistoryFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading runs only when nothing is held, so returning to this fragment does not refetch
        // rows already shown.
        if (redemptions.isEmpty()) {
            loadRedemptionHistory();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_elite_sdk_redeem_history, container, false);
        ButterKnife.bind(this, view);
        // This configures the host toolbar for this screen and assumes an EliteHomeActivity host.
        if(getActivity() != null){
            ((EliteHomeActivity)getActivity()).tvToolbarTitle.setVisibility(View.VISIBLE);
            ((EliteHomeActivity)getActivity()).tvToolbarTitle.setText(getString(R.string.elite_sdk_profile_redemptions));
            ((EliteHomeActivity)getActivity()).ivBack.setVisibility(View.VISIBLE);
            ((EliteHomeActivity)getActivity()).ivActionBarLogo.setVisibility(View.GONE);
            ((EliteHomeActivity)getActivity()).rlUserProfile.setVisibility(View.GONE);
        }
        redeemHistoryAdapter = new RedeemHistoryAdapter(getActivity(), redemptions, this);
        rvHistory.setAdapter(redeemHistoryAdapter);
        rvHistory.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                super.onScrolled(rv, dx, dy);
                // canScrollVertically(1) is false once the list cannot move further down, meaning
                // the last row is in view.
                if(!rvHistory.canScrollVertically(1)){
                    if(hasMorePages){
                        // The flag is cleared before loading so that further scroll callbacks
                        // during the request are ignored; a successful response sets it again.
                        hasMorePages = false;
                        page += 1;
                        loadRedemptionHistory();
                        progressBar.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        return view;
    }

    public final void loadRedemptionHistory(){
        shimmerLayout.b();
        EarnRedeemPointRequest request = new EarnRedeemPointRequest();
        request.setPage(page);
        request.setSize(pageSize);
        request.setmActivityContext((AppCompatActivity)getActivity());
        // The end date is the current time in epoch milliseconds, sent as a string.
        request.setEndDate("" + Calendar.getInstance().getTimeInMillis());
        request.setUniqueCustomerId(SessionManager.getInstance(getActivity()).getApplicationData().getUniqueCustomerId());
        request.setBaseUrl(ApiConfiguration.memberBaseUrl);
        request.setUrl("Member/RedemptionDetails");
        request.setHeaders(FcmExecutors.m0());
        request.setResponseType(new TypeToken<CommonJsonObjModel<RedemptionHistoryModel>>(){});
        NetworkService.getInstance().putRequest(request, new TransactionHistoryResponse(), false);
    }

    /**
     * Handles the three outcomes of the history request. Every path first checks getActivity(), so
     * a response arriving after the fragment is detached changes nothing.
     */
    public class TransactionHistoryResponse implements RetrofitListener {

        @Override
        public void onDataReceived(Object response) {
            CommonJsonObjModel<RedemptionHistoryModel> model = (CommonJsonObjModel<RedemptionHistoryModel>) response;
            if(getActivity() != null && model != null && model.isSuccess()){
                // A successful reply with no rows is shown as the no-data message, with hideBtn
                // true so the button row is hidden.
                if (model.getData() == null || model.getData().getRedemptionDtos() == null
                        || model.getData().getRedemptionDtos().isEmpty()) {
                    showError(PointsRedemptionHistoryFragment.this,
                            getString(R.string.elite_sdk_no_data_found), true);
                } else {
                    redemptions.addAll(model.getData().getRedemptionDtos());
                    redeemHistoryAdapter.notifyDataSetChanged();
                    progressBar.setVisibility(View.GONE);
                    // For example, with a total of 45 and 20 per page, 20 and then 40 differ from
                    // 45, so more pages remain; after page 3 the count is 45 and paging stops.
                    if(redemptions.size() == model.getData().getTotal())
                        hasMorePages = false;
                    else
                        hasMorePages = true;
                    shimmerLayout.c();
                    shimmerLayout.setVisibility(View.GONE);
                    rvHistory.setVisibility(View.VISIBLE);
                }
            } else if (getActivity() != null) {
                // The server's own message is preferred, with generic text when it has none;
                // hideBtn false leaves the button row as it is.
                if (model != null && model.getMessage() != null) {
                    showError(PointsRedemptionHistoryFragment.this, model.getMessage(), false);
                } else {
                    showError(PointsRedemptionHistoryFragment.this,
                            getString(R.string.elite_sdk_txt_something_went_wrong), false);
                }
            }
        }

        @Override
        public void onResponse2(CommonJsonObjModel body) {
            if (getActivity() == null) return;
            showError(PointsRedemptionHistoryFragment.this,
                    getString(R.string.elite_sdk_txt_something_went_wrong), false);
        }

        @Override
        public void onError2(RetrofitException error) {
            if (getActivity() == null) return;
            showError(PointsRedemptionHistoryFragment.this,
                    getString(R.string.elite_sdk_txt_something_went_wrong), false);
        }
    }

    /**
     * Hides the progress bar and shimmer view, shows llEmptyLayout with msg, and hides llBtnLayout
     * only when hideBtn is true. A false value never makes the button row visible again.
     */
    public static void showError(PointsRedemptionHistoryFragment fragment, String msg, boolean hideBtn) {
        fragment.progressBar.setVisibility(View.GONE);
        fragment.shimmerLayout.c();
        fragment.shimmerLayout.setVisibility(View.GONE);
        fragment.llEmptyLayout.setVisibility(View.VISIBLE);
        fragment.tvErrorMsg.setText(msg);
        if (hideBtn) {
                fragment.llBtnLayout.setVisibility(View.GONE); //hide button
        }
    }
}

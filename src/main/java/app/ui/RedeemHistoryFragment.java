/*
 * Shows a paged list of redemption history with an optional from/to date filter. onCreateView
 * checks the required views, builds the binding and attaches the adapter and an infinite-scroll
 * listener, which share the items list with this fragment. onResume sets up the host activity's
 * header and loads the first page when items is empty. fetchRedeemHistory sends a paged request
 * whose result goes to RedemptionHistoryCallback. The date pickers write the epoch fields through
 * onDateSelected, and a valid search resets paging and refetches. showError switches the screen to
 * the error layout, and an activity-scoped view model feeds PageResetObserver.
 */
package app.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.reflect.TypeToken;
import com.zaltelin.CentralBank.R;
import com.talletor.Utility.Utils;
import com.talletor.Utility.Validation;
import com.talletor.common.activity.EliteHomeActivity;
import com.talletor.common.customviews.CustomEditText;
import com.talletor.common.model.ApplicationDataManager;
import com.talletor.common.model.RedeemHistoryViewModel;
import com.talletor.member.models.EliteSdkAccrualRequest;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class RedeemHistoryFragment extends BaseFragment implements View.OnClickListener, ProgressCallback {
    public RedeemHistoryBinding binding;
    /**
     * Sent as the page size of every request.
     */
    public final int pageSize = 20;
    /**
     * Sent as the requested page; this class only resets it to 1, when a search is applied.
     */
    public Integer pageNumber = 1;
    /**
     * The same list instance is given to the adapter. When it is empty, fetchRedeemHistory shows
     * the first-page loading state and onResume triggers a fetch.
     */
    public final ArrayList items = new ArrayList<>();
    public RedeemHistoryAdapter adapter;
    public boolean isLoading = false;
    /**
     * Once set by a search, the date row stays visible both while loading a first page and in
     * showError.
     */
    public boolean isSearchApplied = false;
    /**
     * Defaults are 0 and the time the fragment was constructed, so an unfiltered fetch asks for
     * everything from epoch zero up to that moment. onDateSelected overwrites them.
     */
    public Long startEpochMillis = 0l, endEpochMillis = Calendar.getInstance().getTimeInMillis();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_elite_sdk_redeem_history, container, false);
        // Same labeled-block check as in other fragments: a missing view breaks out and its
        // resource name goes into the exception.
        int missingId;
        missingId:
        {
            missingId = R.id.empty_layout;
            View emptyLayoutView = ViewBindings.findChildViewById(view, missingId);
            if (emptyLayoutView == null) break missingId;
            // The error/empty area is an included layout with its own binding, which provides
            // container, errorMessage, buttonLayout and the retry and cancel buttons.
            EliteErrorBinding emptyLayout = EliteErrorBinding.bind(emptyLayoutView);

            missingId = R.id.et_date_from;
            CustomEditText etDateFrom = ViewBindings.findChildViewById(view, missingId);
            if (etDateFrom == null) break missingId;

            missingId = R.id.et_date_to;
            CustomEditText etDateTo = ViewBindings.findChildViewById(view, missingId);
            if (etDateTo == null) break missingId;

            missingId = R.id.img_btn_search;
            AppCompatImageButton imgBtnSearch = ViewBindings.findChildViewById(view, missingId);
            if (imgBtnSearch == null) break missingId;

            missingId = R.id.lin_date;
            // lin_date and linlay_product_list are only checked for presence and are not kept in
            // the binding.
            if (ViewBindings.findChildViewById(view, missingId) == null) break missingId;

            missingId = R.id.lin_date_from;
            LinearLayout linDateFrom = ViewBindings.findChildViewById(view, missingId);
            if (linDateFrom == null) break missingId;

            missingId = R.id.lin_date_to;
            LinearLayout linDateTo = ViewBindings.findChildViewById(view, missingId);
            if (linDateTo == null) break missingId;

            missingId = R.id.linlay_product_list;
            if (ViewBindings.findChildViewById(view, missingId) == null) break missingId;

            missingId = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(view, missingId);
            if (progressBar == null) break missingId;

            missingId = R.id.rellay_date_search;
            RelativeLayout rellayDateSearch = ViewBindings.findChildViewById(view, missingId);
            if (rellayDateSearch == null) break missingId;

            missingId = R.id.rvRedeemHistory;
            RecyclerView recyclerView = ViewBindings.findChildViewById(view, missingId);
            if (recyclerView == null) break missingId;

            missingId = R.id.shimmerLayout;
            ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(view, missingId);
            if (shimmerLayout == null) break missingId;

            missingId = R.id.til_date_from;
            TextInputLayout tilDateFrom = ViewBindings.findChildViewById(view, missingId);
            if (tilDateFrom == null) break missingId;

            missingId = R.id.til_date_to;
            TextInputLayout tilDateTo = ViewBindings.findChildViewById(view, missingId);
            if (tilDateTo == null) break missingId;

            // The cast requires the layout root to be a RelativeLayout.
            binding = new RedeemHistoryBinding((RelativeLayout) view, emptyLayout, etDateFrom, etDateTo, imgBtnSearch, linDateFrom, linDateTo, progressBar, rellayDateSearch, recyclerView, shimmerLayout, tilDateFrom, tilDateTo);
            adapter = new RedeemHistoryAdapter(getActivity(), items, this);
            binding.recyclerView.setAdapter(adapter);
            // The listener receives this fragment, so it can reach the paging fields and
            // fetchRedeemHistory.
            binding.recyclerView.addOnScrollListener(new InfiniteScrollListener(this));

            // A boolean resource chooses between filled and bordered backgrounds for both date
            // containers.
            if (getResources().getBoolean(R.bool.elite_sdk_edit_text_rounded_fill_gray)) {
                binding.linDateFrom.setBackgroundResource(R.drawable.elite_sdk_bg_fill_with_rounded_corner);
                binding.linDateTo.setBackgroundResource(R.drawable.elite_sdk_bg_fill_with_rounded_corner);
            } else {
                binding.linDateFrom.setBackgroundResource(R.drawable.bg_elite_sdk_spinner_rounded_border);
                binding.linDateTo.setBackgroundResource(R.drawable.bg_elite_sdk_spinner_rounded_border);
            }
            // Both each TextInputLayout and its edit text get the listener, and onClick treats
            // either one as the same date target.
            binding.tilDateTo.setOnClickListener(this);
            binding.tilDateFrom.setOnClickListener(this);
            binding.etDateTo.setOnClickListener(this);
            binding.etDateFrom.setOnClickListener(this);
            binding.imgBtnSearch.setOnClickListener(this);
            binding.emptyLayout.cancelButton.setOnClickListener(this);
            binding.emptyLayout.retryButton.setOnClickListener(this);

            return binding.rootView;
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The header is changed only while attached, because each line casts the activity to
        // EliteHomeActivity.
        if (getActivity() != null) {
            ((EliteHomeActivity) getActivity()).binding.titleText.setVisibility(View.VISIBLE);
            ((EliteHomeActivity) getActivity()).binding.titleText.setText(getString(R.string.elite_sdk_profile_redemptions));
            ((EliteHomeActivity) getActivity()).binding.titleLayout.setVisibility(View.VISIBLE);
            ((EliteHomeActivity) getActivity()).binding.searchButton.setVisibility(View.GONE);
            ((EliteHomeActivity) getActivity()).binding.notificationButton.setVisibility(View.GONE);
            ((EliteHomeActivity) getActivity()).binding.backButton.setVisibility(View.GONE);
            ((EliteHomeActivity) getActivity()).binding.menuButton.setVisibility(View.GONE);
            if (getResources().getBoolean(R.bool.elite_sdk_home_icon_available))
                ((EliteHomeActivity) getActivity()).binding.homeIcon.setVisibility(View.VISIBLE);
            else
                ((EliteHomeActivity) getActivity()).binding.homeIcon.setVisibility(View.GONE);
            ((EliteHomeActivity) getActivity()).binding.logoutButton.setVisibility(View.GONE);
            ((EliteHomeActivity) getActivity()).binding.headerLayout.setBackgroundColor(getResources().getColor(R.color.elite_sdk_white));
        }

        // Skips fetching when the list already holds data, so returning to this screen keeps the
        // loaded items.
        if (items.isEmpty()) {
            fetchRedeemHistory(startEpochMillis, endEpochMillis);
        }
    }

    public void fetchRedeemHistory(Long startDate, Long endDate) {
        // The shimmer/list swap happens only for a first page; later pages keep the list visible
        // while loading.
        if (items.isEmpty()) {
            if (binding.emptyLayout.container.getVisibility() == View.VISIBLE)
                binding.emptyLayout.container.setVisibility(View.GONE);
            if (isSearchApplied)
                binding.rellayDateSearch.setVisibility(View.VISIBLE);
            else
                binding.rellayDateSearch.setVisibility(View.GONE);

            binding.shimmerLayout.startShimmer();
            binding.shimmerLayout.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);
        }

        EliteSdkAccrualRequest request = new EliteSdkAccrualRequest();
        request.setPage(pageNumber);
        request.setSize(pageSize);
        // The request carries the activity, which must be an AppCompatActivity or the cast throws.
        request.setmActivityContext((AppCompatActivity) getActivity());
        // Dates are sent as epoch milliseconds, e.g. the default start is sent as 0.
        request.setStartDate(startDate);
        request.setEndDate(endDate);
        // The customer id is read from the app-wide ApplicationDataManager singleton at request
        // time.
        request.setUniqueCustomerId(ApplicationDataManager.getInstance().getApplicationData().getUniqueCustomerId());
        request.setBaseUrl(AppConfig.memberApiUrl);
        request.setUrl("Member/RedemptionDetails");
        request.setHeaders(ModuleIdParams.getHeaders());
        // Gives the expected response type for parsing the reply.
        request.setResponseType(new RedemptionHistoryTypeToken());

        ApiClient.getInstance().request(request, new RedemptionHistoryCallback(this), false);
    }

    @Override
    public void onDateSelected(int viewId, String date) {
        // viewId is the id passed to showSingleDatePicker, which tells which field picked the
        // date. The "dd-MM-yyyy" text is converted to epoch milliseconds for later requests.
        if (viewId == binding.etDateFrom.getId()) {
            binding.etDateFrom.setText(date);
            startEpochMillis = Utils.getEpochTime("dd-MM-yyyy", date);
        } else if (viewId == binding.etDateTo.getId()) {
            binding.etDateTo.setText(date);
            endEpochMillis = Utils.getEpochTime("dd-MM-yyyy", date);
        }
    }

    @Override
    public void onDateRangeSelected(String startDate, String endDate) {}

    @Override
    public void onClick(View v) {
        if (v.getId() == binding.tilDateTo.getId() || v.getId() == binding.etDateTo.getId()) {
            // The end-date picker opens only once a start date exists; otherwise an alert asks for
            // it.
            if (binding.etDateFrom.getText().toString().trim() == null || TextUtils.isEmpty(binding.etDateFrom.getText().toString().trim())) {
                Utils.showAlert(getActivity(), getString(R.string.elite_sdk_error_select_start_date), new DismissDialogListener());
                return;
            }

            // Prefills the picker with the current field text, converted from dd-MM-yyyy to dd MMM
            // yy, and tags the reply with etDateTo's id so that onDateSelected routes it.
            Utils.showSingleDatePicker(getActivity(), this, Utils.ConvertDateFormat(binding.etDateTo.getText().toString(), "dd-MM-yyyy", "dd MMM yy"), getResources().getString(R.string.elite_sdk_txt_date_picker), 0, 1, binding.etDateTo.getId(), false);
        }

        else if (v.getId() == binding.tilDateFrom.getId() || v.getId() == binding.etDateFrom.getId()) {
            Utils.showSingleDatePicker(getActivity(), this, Utils.ConvertDateFormat(binding.etDateFrom.getText().toString(), "dd-MM-yyyy", "dd MMM yy"), getResources().getString(R.string.elite_sdk_txt_date_picker), 0, 1, binding.etDateFrom.getId(), false);
        }

        else if (v.getId() == binding.imgBtnSearch.getId()) {
            // Search needs both fields, and the start date is checked first.
            if (binding.etDateFrom.getText().toString().trim().length() == 0) {
                Utils.getToastMsg(getActivity(), getString(R.string.elite_sdk_error_select_start_date), 0);
            }
            else if (binding.etDateTo.getText().toString().trim().length() == 0) {
                Utils.getToastMsg(getActivity(), getString(R.string.elite_sdk_error_select_end_date), 0);
            }
            else {
                // Both fields are parsed from dd-MM-yyyy and reformatted to dd MMM yy for the
                // validation call.
                SimpleDateFormat currentFormat = new SimpleDateFormat("dd-MM-yyyy");
                Date dateFrom = null, dateTo = null;
                try {
                    dateFrom = currentFormat.parse(binding.etDateFrom.getText().toString());
                } catch (ParseException ignored) {
                }
                try {
                    dateTo = currentFormat.parse(binding.etDateTo.getText().toString());
                } catch (ParseException ignored) {
                }

                SimpleDateFormat formatMicroSecond = new SimpleDateFormat("dd MMM yy");
                String startDate = formatMicroSecond.format(dateFrom);
                String endDate = formatMicroSecond.format(dateTo);
                boolean isValidDate = Validation.isValidmDateList(startDate, endDate, false);

                if (!isValidDate) {
                    Utils.getToastMsg(getActivity(), getString(R.string.elite_sdk_error_invalid_date), 0);
                } else {
                    // The fetch uses startEpochMillis and endEpochMillis, which onDateSelected
                    // already set, not the dates parsed above. Clearing items makes the fetch show
                    // the first-page loading state.
                    isSearchApplied = true;
                    pageNumber = 1;
                    items.clear();
                    fetchRedeemHistory(startEpochMillis, endEpochMillis);
                }
            }
        }

        else if (v.getId() == binding.emptyLayout.retryButton.getId()) {
            // Retries with the current page number and date range.
            binding.shimmerLayout.setVisibility(View.VISIBLE);
            binding.emptyLayout.container.setVisibility(View.GONE);
            fetchRedeemHistory(startEpochMillis, endEpochMillis);
        } else if (v.getId() == binding.emptyLayout.cancelButton.getId()) {
            // Cancel behaves like the back action, through the activity's dispatcher.
            getActivity().getOnBackPressedDispatcher().onBackPressed();
        }
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view model is scoped to the activity, while observation is tied to this view's
        // lifecycle, so the observer stops when the view is destroyed.
        new ViewModelProvider(getActivity()).get(RedeemHistoryViewModel.class).getSuccessOfCancellation().observe(getViewLifecycleOwner(), new PageResetObserver(this));
    }

    /**
     * Static and given the fragment to update. It hides progress, shimmer and list and shows the
     * message. missingJson hides the retry and cancel buttons.
     */
    public static void showError(RedeemHistoryFragment fragment, String message, boolean missingJson) {
        fragment.binding.progressBar.setVisibility(View.GONE);
        fragment.binding.shimmerLayout.stopShimmer();
        fragment.binding.shimmerLayout.setVisibility(View.GONE);
        fragment.binding.recyclerView.setVisibility(View.GONE);
        // This visibility is overwritten below by the isSearchApplied check, so that flag decides
        // the date row's final state.
        fragment.binding.rellayDateSearch.setVisibility(View.VISIBLE);
        fragment.binding.emptyLayout.container.setVisibility(View.VISIBLE);
        fragment.binding.emptyLayout.errorMessage.setText(message);
        if (missingJson) {
            fragment.binding.emptyLayout.buttonLayout.setVisibility(View.GONE);
        } else {
            fragment.binding.emptyLayout.buttonLayout.setVisibility(View.VISIBLE);
        }
        if (fragment.isSearchApplied) {
            fragment.binding.rellayDateSearch.setVisibility(View.VISIBLE);
        } else {
            fragment.binding.rellayDateSearch.setVisibility(View.GONE);
        }

    }
}

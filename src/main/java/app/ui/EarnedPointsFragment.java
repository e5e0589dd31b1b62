/*
 * Shows a paged history of earned points, which can be narrowed to a date range. onCreateView
 * binds the views by hand, sets up the host toolbar, and wires the adapter, scroll listener and
 * click handlers. onResume loads the first page while the list is empty. fetchAccrualDetails sends
 * one request for the current page and range, and AccrualHistoryCallback and
 * PaginationScrollListener4 each receive this fragment. Dates picked in the two fields are stored
 * as epoch milliseconds in startDate and endDate. A search clears the list and restarts at page
 * one, and the static showEmptyState switches callers holding the fragment to the empty layout.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.zaltelin.CentralBank.R;
import com.talletor.Utility.Utils;
import com.talletor.Utility.Validation;
import com.talletor.common.activity.EliteHomeActivity;
import com.talletor.common.customviews.CustomEditText;
import com.talletor.common.model.ApplicationDataManager;
import com.talletor.member.models.EliteSdkAccrualRequest;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class EarnedPointsFragment extends BaseFragment implements View.OnClickListener, ProgressCallback {

    /**
     * Set in onCreateView. Every other method reads its views through this binding, so none of
     * them may run before the view exists.
     */
    public EarnedPointsBinding binding;
    public EarnedPointsAdapter adapter;

    /**
     * Number of records asked for in each request.
     */
    public final int pageSize = 20;
    /**
     * One-based page sent with each request. It is reset to 1 whenever a new search starts.
     */
    public int pageNumber = 1;
    /**
     * Rows given to the adapter. Whether this list is empty decides three things: if a fetch shows
     * the shimmer placeholder, if onResume loads, and if showEmptyState changes the layout.
     */
    public final ArrayList accruals = new ArrayList<>();
    public boolean isLoadingPage = false;
    /**
     * Becomes true once a date search passes validation. From then on the date search row stays
     * visible while loading and on the empty state.
     */
    public boolean isSearching = false;
    /**
     * The default range runs from epoch 0 to the moment the fragment was constructed. Each picked
     * date replaces one end of it.
     */
    public Long startDate = 0L;
    public Long endDate = Calendar.getInstance().getTimeInMillis();

    public EarnedPointsFragment() {
    }

    /**
     * Inflates the layout and builds the binding by looking views up one at a time. It then styles
     * the host toolbar and wires the list and all click sources to this fragment.
     */
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_elite_sdk_earned, container, false);
        // Look up every required view; the id of the first missing one is reported
        EarnedPointsBinding createdBinding = null;
        // missingId is advanced before each lookup, so when a lookup returns null it already names
        // the view that failed.
        int missingId = R.id.empty_layout;
        View emptyView = ViewBindings.findChildViewById(root, R.id.empty_layout);
        if (emptyView != null) {
            EliteErrorBinding emptyLayout = EliteErrorBinding.bind(emptyView);
            missingId = R.id.et_date_from;
            CustomEditText etDateFrom = (CustomEditText) ViewBindings.findChildViewById(root, R.id.et_date_from);
            if (etDateFrom != null) {
                missingId = R.id.et_date_to;
                CustomEditText etDateTo = (CustomEditText) ViewBindings.findChildViewById(root, R.id.et_date_to);
                if (etDateTo != null) {
                    missingId = R.id.img_btn_search;
                    AppCompatImageButton imgBtnSearch = (AppCompatImageButton) ViewBindings.findChildViewById(root,
                            R.id.img_btn_search);
                    if (imgBtnSearch != null) {
                        missingId = R.id.lin_date;
                        // lin_date and linlay_product_list are only checked for presence; they are
                        // not kept in the binding.
                        if ((LinearLayout) ViewBindings.findChildViewById(root, R.id.lin_date) != null) {
                            missingId = R.id.lin_date_from;
                            LinearLayout linDateFrom = (LinearLayout) ViewBindings.findChildViewById(root,
                                    R.id.lin_date_from);
                            if (linDateFrom != null) {
                                missingId = R.id.lin_date_to;
                                LinearLayout linDateTo = (LinearLayout) ViewBindings.findChildViewById(root,
                                        R.id.lin_date_to);
                                if (linDateTo != null) {
                                    missingId = R.id.linlay_product_list;
                                    if ((LinearLayout) ViewBindings.findChildViewById(root, R.id.linlay_product_list)
                                            != null) {
                                        missingId = R.id.progressBar;
                                        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(root,
                                                R.id.progressBar);
                                        if (progressBar != null) {
                                            missingId = R.id.rellay_date_search;
                                            RelativeLayout rellayDateSearch = (RelativeLayout) ViewBindings
                                                    .findChildViewById(root, R.id.rellay_date_search);
                                            if (rellayDateSearch != null) {
                                                missingId = R.id.rvEarnedHistory;
                                                RecyclerView rvEarnedHistory = (RecyclerView) ViewBindings
                                                        .findChildViewById(root, R.id.rvEarnedHistory);
                                                if (rvEarnedHistory != null) {
                                                    missingId = R.id.shimmerLayout;
                                                    ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) ViewBindings
                                                            .findChildViewById(root, R.id.shimmerLayout);
                                                    if (shimmerLayout != null) {
                                                        missingId = R.id.til_date_from;
                                                        TextInputLayout tilDateFrom = (TextInputLayout) ViewBindings
                                                                .findChildViewById(root, R.id.til_date_from);
                                                        if (tilDateFrom != null) {
                                                            missingId = R.id.til_date_to;
                                                            TextInputLayout tilDateTo = (TextInputLayout) ViewBindings
                                                                    .findChildViewById(root, R.id.til_date_to);
                                                            if (tilDateTo != null) {
                                                                // Reached only when every lookup has returned a
                                                                // view.
                                                                createdBinding = new EarnedPointsBinding((RelativeLayout) root,
                                                                        emptyLayout, etDateFrom, etDateTo, imgBtnSearch,
                                                                        linDateFrom, linDateTo, progressBar,
                                                                        rellayDateSearch, rvEarnedHistory, shimmerLayout,
                                                                        tilDateFrom, tilDateTo);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Fails at once with the resource name of the first missing view instead of continuing
        // with a partial binding.
        if (createdBinding == null) {
            String resourceName = root.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        binding = createdBinding;
        // Whenever a host exists it is cast to EliteHomeActivity. The title text depends on the
        // elite_sdk_is_search boolean resource, and the search, cart and logo controls are hidden.
        if (getActivity() != null) {
            EliteHomeActivity homeActivity = ((EliteHomeActivity) getActivity());
            homeActivity.binding.tvTitle.setVisibility(View.VISIBLE);
            if (getResources().getBoolean(R.bool.elite_sdk_is_search)) {
                homeActivity.binding.tvTitle.setText(getString(R.string.elite_sdk_txt_point_detail));
            } else {
                homeActivity.binding.tvTitle.setText(getString(R.string.elite_sdk_profile_earnings));
            }
            homeActivity.binding.backButton.setVisibility(View.VISIBLE);
            homeActivity.binding.searchButton.setVisibility(View.GONE);
            homeActivity.binding.cartButton.setVisibility(View.GONE);
            homeActivity.binding.logoView.setVisibility(View.GONE);
            homeActivity.binding.toolbarLayout.setBackgroundColor(getResources().getColor(R.color.elite_sdk_white));
        }

        // The adapter is built over accruals, and the scroll listener is handed this fragment.
        adapter = new EarnedPointsAdapter(getActivity(), accruals);
        binding.rvEarnedHistory.setAdapter(adapter);
        binding.rvEarnedHistory.addOnScrollListener(new PaginationScrollListener4(this));
        // A boolean resource picks the background style of both date boxes.
        if (getResources().getBoolean(R.bool.elite_sdk_edit_text_rounded_fill_gray)) {
            binding.linDateFrom.setBackgroundResource(R.drawable.elite_sdk_bg_fill_with_rounded_corner);
            binding.linDateTo.setBackgroundResource(R.drawable.elite_sdk_bg_fill_with_rounded_corner);
        } else {
            binding.linDateFrom.setBackgroundResource(R.drawable.bg_elite_sdk_spinner_rounded_border);
            binding.linDateTo.setBackgroundResource(R.drawable.bg_elite_sdk_spinner_rounded_border);
        }

        // Every click is routed to onClick, which tells the sources apart by view id. A date field
        // and its input layout both open the same picker.
        binding.emptyLayout.btnRetry.setOnClickListener(this);
        binding.emptyLayout.btnBack.setOnClickListener(this);
        binding.tilDateTo.setOnClickListener(this);
        binding.tilDateFrom.setOnClickListener(this);
        binding.etDateTo.setOnClickListener(this);
        binding.etDateFrom.setOnClickListener(this);
        binding.imgBtnSearch.setOnClickListener(this);


        return binding.root;
    }

    /**
     * Builds and sends one accrual request with the current pageNumber and pageSize and the given
     * range in epoch milliseconds. The list is swapped for the shimmer placeholder only when it is
     * empty, so a later page loads without hiding the rows already shown.
     */
    public void fetchAccrualDetails(Long startDate, Long endDate) {

        if (accruals.isEmpty()) {
            if (binding.emptyLayout.layoutEmpty.getVisibility() == View.VISIBLE) {
                binding.emptyLayout.layoutEmpty.setVisibility(View.GONE);
            }
            // The date search row is shown during this first load only once a search has been
            // made.
            if (isSearching) {
                binding.rellayDateSearch.setVisibility(View.VISIBLE);
            } else {
                binding.rellayDateSearch.setVisibility(View.GONE);
            }
            binding.shimmerLayout.startShimmer();
            binding.shimmerLayout.setVisibility(View.VISIBLE);
            binding.rvEarnedHistory.setVisibility(View.GONE);
        }


        EliteSdkAccrualRequest apiRequest = new EliteSdkAccrualRequest();
        apiRequest.setmActivityContext((AppCompatActivity) getActivity());
        apiRequest.setResponseType(new AccrualResponseType());
        apiRequest.setBaseUrl(AppConfig.memberApiUrl);
        apiRequest.setHeaders(ModuleIdParams.getModuleIdParamsE());
        apiRequest.setUrl("Member/AccrualDetails");
        apiRequest.setStartDate(startDate);
        apiRequest.setEndDate(endDate);
        apiRequest.setPage(pageNumber);
        apiRequest.setSize(pageSize);
        apiRequest.setUniqueCustomerId(ApplicationDataManager.getInstance().getApplicationData().getUniqueCustomerId());
        // AccrualHistoryCallback receives this fragment to handle the reply.
        ApiClient.getInstance().request(apiRequest, new AccrualHistoryCallback(this), false);
    }


    /**
     * Intentionally empty, because the range is taken from onDateSelected instead.
     */
    @Override
    public void onDateRangeSelected(String startDate, String endDate) {

    }

    /**
     * Receives the picker result. viewId is the field id that was passed to showSingleDatePicker.
     * The from field is converted with getEpochTime and the to field with
     * getEpochTimeTillMidNight, both parsing dd-MM-yyyy. The result is stored for the next search,
     * and no fetch starts here.
     */
    @Override
    public void onDateSelected(int viewId, String date) {
        if (viewId == binding.etDateFrom.getId()) {
            binding.etDateFrom.setText(date);
            this.startDate = Utils.getEpochTime("dd-MM-yyyy", date);
        } else if (viewId == binding.etDateTo.getId()) {
            binding.etDateTo.setText(date);
            this.endDate = Utils.getEpochTimeTillMidNight("dd-MM-yyyy", date);
        }
    }

    /**
     * Tells the click sources apart by comparing the clicked view's id with each bound view.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == binding.emptyLayout.btnRetry.getId()) {
            // Retry fetches again using the stored range and the current page number.
            binding.shimmerLayout.setVisibility(View.VISIBLE);
            binding.emptyLayout.layoutEmpty.setVisibility(View.GONE);
            fetchAccrualDetails(startDate, endDate);
        } else if (view.getId() == binding.emptyLayout.btnBack.getId()) {
            // The back button goes through the activity's back dispatcher, so any registered back
            // callbacks run as well.
            getActivity().getOnBackPressedDispatcher().onBackPressed();
        } else if (view.getId() == binding.tilDateTo.getId() || view.getId() == binding.etDateTo.getId()) {
            // The picker is seeded with the field's text converted from dd-MM-yyyy to dd MMM yy.
            // The view id passed in comes back in onDateSelected to say which field to fill.
            Utils.showSingleDatePicker(getActivity(),
                    this,
                    Utils.ConvertDateFormat(binding.etDateTo.getText().toString(), "dd-MM-yyyy", "dd MMM yy"),
                    getResources().getString(R.string.elite_sdk_txt_date_picker),
                    0,
                    1,
                    binding.etDateTo.getId(),
                    false);
        } else if (view.getId() == binding.tilDateFrom.getId() || view.getId() == binding.etDateFrom.getId()) {
            Utils.showSingleDatePicker(getActivity(),
                    this,
                    Utils.ConvertDateFormat(binding.etDateFrom.getText().toString(), "dd-MM-yyyy", "dd MMM yy"),
                    getResources().getString(R.string.elite_sdk_txt_date_picker),
                    0,
                    1,
                    binding.etDateFrom.getId(),
                    false);
        } else if (view.getId() == binding.imgBtnSearch.getId()) {
            // Both fields must be non-blank before the range is validated; otherwise a short toast
            // names the missing end.
            if (binding.etDateFrom.getText().toString().trim().length() == 0) {
                Utils.getToastMsg(getActivity(),
                        getString(R.string.elite_sdk_error_select_start_date),
                        0);
            } else if (binding.etDateTo.getText().toString().trim().length() == 0) {
                Utils.getToastMsg(getActivity(),
                        getString(R.string.elite_sdk_error_select_end_date),
                        0);

            } else {


                // The field text is parsed from dd-MM-yyyy and reformatted as dd MMM yy, which is
                // the form passed to Validation.isValidmDateList.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy");

                Date fromDate = null;
                try {
                    fromDate =
                            simpleDateFormat.parse(binding.etDateFrom.getText().toString());
                } catch (ParseException e) {

                }

                Date toDate = null;
                try {
                    toDate =
                            simpleDateFormat.parse(binding.etDateTo.getText().toString());
                } catch (ParseException e) {
                }

                SimpleDateFormat format = new SimpleDateFormat("dd MMM yy");
                String dateFrom = format.format(fromDate);
                String dateTo = format.format(toDate);

                // When validation fails, a toast is shown and nothing is fetched.
                boolean isValid = Validation.isValidmDateList(dateFrom, dateTo, false);
                if (!isValid) {
                    Utils.getToastMsg(getActivity(),
                            getString(R.string.elite_sdk_error_invalid_date),
                            0);
                } else {
                    // A valid search restarts paging at page 1 with an empty list, so the shimmer
                    // shows. It fetches with startDate and endDate as set in onDateSelected, not
                    // with the text that was just checked.
                    isSearching = true;
                    pageNumber = 1;
                    accruals.clear();
                    fetchAccrualDetails(startDate, endDate);
                }
            }
        }
    }

    /**
     * On every resume, the search row visibility is reset from the elite_sdk_is_search flag. The
     * first page loads only while nothing is listed, so returning to a filled list does not fetch
     * again.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (getResources().getBoolean(R.bool.elite_sdk_is_search)) {
            binding.rellayDateSearch.setVisibility(View.VISIBLE);
        } else {
            binding.rellayDateSearch.setVisibility(View.GONE);
        }
        if (accruals.isEmpty()) {
            fetchAccrualDetails(startDate, endDate);
        }
    }


    /**
     * Static helper for code that holds the fragment. The paging progress bar is always hidden,
     * but the empty layout replaces the list only when no accruals are listed, so a failure on a
     * later page leaves earlier rows visible. message fills the empty text, and hideRetry hides
     * the retry row; nothing here shows that row again.
     */
    public static void showEmptyState(EarnedPointsFragment fragment, String message, boolean hideRetry) {
        fragment.binding.progressBar.setVisibility(View.GONE);
        if (fragment.accruals.isEmpty()) {
            fragment.binding.shimmerLayout.setVisibility(View.GONE);
            fragment.binding.rvEarnedHistory.setVisibility(View.GONE);
            fragment.binding.emptyLayout.layoutEmpty.setVisibility(View.VISIBLE);
            fragment.binding.rellayDateSearch.setVisibility(View.VISIBLE);
            fragment.binding.emptyLayout.tvEmptyMessage.setText(message);
            if (hideRetry) {
                fragment.binding.emptyLayout.retryLayout.setVisibility(View.GONE);
            }
            // This overrides the VISIBLE set a few lines above, so the row ends up visible only
            // after a search.
            if (fragment.isSearching) {
                fragment.binding.rellayDateSearch.setVisibility(View.VISIBLE);
            } else {
                fragment.binding.rellayDateSearch.setVisibility(View.GONE);
            }
        }
    }
}

/*
 * Receives the result of a bus search request for a BusDetailListFragment and writes straight into
 * the fragment's binding and fields. Each response path first returns if the fragment has lost its
 * activity. Failures and unsuccessful replies hide the shimmer loader, show the list view, then
 * show the fragment's no-bus state. A successful reply with data resets sort and filter state,
 * refills displayedBuses from the departure buses, binds or refreshes the adapter, and sorts the
 * list. onClick hides the loader and sends the host activity back through its back-press
 * dispatcher.
 */
package app.ui;

import android.content.DialogInterface;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zaltelin.CentralBank.R;
import com.talletor.Utility.Utils;
import com.talletor.bus.model.BusListResponseModel;
import com.talletor.bus.model.SelectBusFilterHolderModel;
import com.talletor.common.activity.BaseActivity;
import com.talletor.networking.model.CommonJsonObjModel;

import java.util.Collections;

public final class BusListCallback implements ApiCallback, DialogInterface.OnClickListener {

    /**
     * Fragment whose binding, bus lists, sort toggles and adapter every callback here reads and
     * writes.
     */
    public final BusDetailListFragment fragment;

    public BusListCallback(BusDetailListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(AppException exception) {
        // The response can arrive after the fragment has left its activity, so no view is touched
        // in that case.
        if (fragment.getActivity() == null) {
            return;
        }

        fragment.binding.loadingView.setVisibility(View.GONE);
        fragment.binding.busRecyclerView.setVisibility(View.VISIBLE);
        fragment.binding.loadingView.stopShimmer();

        // Passes false here; only a successful reply whose data is null passes true.
        BusDetailListFragment.showNoBusState(fragment, false);
    }

    @Override
    public void onUnsuccessful(CommonJsonObjModel model) {
        if (fragment.getActivity() == null) {
            return;
        }

        fragment.binding.loadingView.setVisibility(View.GONE);
        fragment.binding.busRecyclerView.setVisibility(View.VISIBLE);
        fragment.binding.loadingView.stopShimmer();

        BusDetailListFragment.showNoBusState(fragment, false);
    }

    @Override
    public void onSuccess(Object o) {
        // A successful reply is a CommonJsonObjModel whose data is a BusListResponseModel.
        CommonJsonObjModel model = (CommonJsonObjModel) o;
        if (fragment.getActivity() == null) {
            return;
        }

        if (model != null && model.isSuccess()) {
            fragment.binding.loadingView.setVisibility(View.GONE);
            fragment.binding.busRecyclerView.setVisibility(View.VISIBLE);
            fragment.binding.loadingView.stopShimmer();
            if (model.getData() != null) {
                // Marks the list for refresh and rebuilds the filter view from the current filter
                // bundle; the numeric arguments go to setupFilterView unchanged.
                fragment.shouldRefreshList = true;
                fragment.setupFilterView(2, fragment.buildFilterBundle(), 1, "");
                fragment.isFilterEnabled = true;
                // BusFilterFragment keeps its holder in a static field, so assigning a fresh one
                // drops filters chosen against the previous result.
                BusFilterFragment.filterHolder = new SelectBusFilterHolderModel();
                BusListResponseModel busListResponse = (BusListResponseModel) model.getData();
                fragment.busListResponse = busListResponse;
                try {

                    // All three sort toggles start cleared for the new list, which is ordered only
                    // by the two comparators below.
                    fragment.durationSortToggled = false;
                    fragment.priceSortToggled = false;
                    fragment.timeSortToggled = false;
                    DateTimeUtils.tintCompoundDrawables(fragment.binding.headerText, R.color.elite_sdk_tertiary_text_color);
                    // A null departure model or bus list throws here and is caught below, which
                    // ends in the no-bus state.
                    fragment.allBuses = busListResponse.getmDepartureModel().getBuses();
                    fragment.filterResult.setFilterApply(false);
                    // displayedBuses is cleared and refilled in place rather than replaced, so an
                    // adapter already wrapping that list keeps the same reference the check below
                    // compares against.
                    if (fragment.displayedBuses.size() > 0)
                        fragment.displayedBuses.clear();
                    fragment.displayedBuses.addAll(fragment.allBuses);

                    if (fragment.allBuses.size() > 0) {
                        // The adapter and layout manager are set up only once, and again when a
                        // filter left the adapter over its own list. Later responses only notify
                        // the adapter.
                        if (fragment.adapter == null || fragment.adapter.buses != fragment.displayedBuses) {
                            // The new adapter wraps displayedBuses itself, so later changes to
                            // that list appear after a notify.
                            fragment.adapter = new BusDetailsAdapter(fragment.activity, fragment.displayedBuses, fragment);
                            LinearLayoutManager layoutManager = new LinearLayoutManager(fragment.activity);
                            fragment.binding.busRecyclerView.setLayoutManager(layoutManager);
                            fragment.binding.busRecyclerView.setHasFixedSize(true);
                            fragment.binding.busRecyclerView.setAdapter(fragment.adapter);
                        } else {
                            // The adapter already holds displayedBuses, so a refresh is enough.
                            fragment.adapter.notifyDataSetChanged();
                        }

                        // Collections.sort is stable, so after both passes the list is ordered by
                        // comparator 9, and buses that tie under it keep their comparator 8 order.
                        Collections.sort(fragment.displayedBuses, new SortComparator(8));
                        Collections.sort(fragment.displayedBuses, new SortComparator(9));
                    } else {
                        // An empty result shows an alert with the fragment as its listener; pressing
                        // it navigates back (BusDetailListFragment.onClick(DialogInterface, int)).
                        Utils.showAlert(fragment.activity, fragment.getString(R.string.elite_sdk_no_buses_found), fragment);
                    }
                } catch (Exception e) {
                    // Any exception while applying the result ends in the no-bus state instead of
                    // propagating.
                    BusDetailListFragment.showNoBusState(fragment, false);
                }
            } else {
                // A successful reply with null data is the one case that passes true.
                BusDetailListFragment.showNoBusState(fragment, true);
            }
        } else {
            BusDetailListFragment.showNoBusState(fragment, false);
        }
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Clears the loader before leaving; the cast requires the host activity to be a
        // BaseActivity.
        fragment.binding.loadingView.setVisibility(View.GONE);
        fragment.binding.busRecyclerView.setVisibility(View.VISIBLE);
        fragment.binding.loadingView.stopShimmer();
        ((BaseActivity) fragment.getActivity()).getOnBackPressedDispatcher().onBackPressed();
    }
}

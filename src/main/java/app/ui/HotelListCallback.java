/*
 * Receives the result of a hotel destination search and moves the dialog out of its loading state.
 * Every outcome, whether failure, unsuccessful reply, empty data or data, ends the same way: the
 * shimmer is stopped and hidden and the content layout is shown. Only success with a non-empty
 * list fills the shared destinations list. Every other outcome clears that list and shows an error
 * message through the dialog's static showError. A per-request sequence number, shared with the
 * dialog, makes replies to superseded searches do nothing.
 */
package app.ui;

import android.view.View;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zaltelin.CentralBank.R;
import com.talletor.networking.model.CommonJsonArrayModel;
import com.talletor.networking.model.CommonJsonObjModel;

public final class HotelListCallback implements ApiCallback {
    public final HotelDestinationDialog fragment;
    /**
     * The request number this callback belongs to. It is compared with the dialog's current
     * requestSeq on every reply.
     */
    public final int seq;

    public HotelListCallback(HotelDestinationDialog fragment) {
        this.fragment = fragment;
        // Each construction increments the dialog's counter. Create one callback per request sent.
        // For example, if searches 1 and 2 are started, requestSeq becomes 2, and a late reply
        // carrying seq 1 is dropped.
        this.seq = ++fragment.requestSeq;
    }

    @Override
    public void onFailure(AppException error) {
        HotelDestinationDialog frag = fragment;
        // The response can arrive after the dialog is detached. getString on a detached fragment
        // throws, so nothing is touched then, nor for a reply to an earlier search.
        if (frag.getActivity() == null || seq != frag.requestSeq) return;

        // The list is emptied so results from an earlier search do not stay visible under the
        // error.
        frag.destinations.clear();
        frag.adapter.notifyDataSetChanged();
        ShimmerFrameLayout shimmer = frag.binding.shimmerLayout;
        // stopShimmer is only called when the shimmer is visible, but the layout is hidden in both
        // cases.
        if (shimmer.isShimmerVisible()) {
            shimmer.stopShimmer();
        }
        frag.binding.shimmerLayout.setVisibility(View.GONE);
        frag.binding.contentLayout.setVisibility(View.VISIBLE);
        // The error text is the generic one, and the flag is false. Only the empty-result case
        // passes true.
        HotelDestinationDialog.showError(frag, frag.getString(R.string.elite_sdk_error_text), false);
    }

    @Override
    public void onUnsuccessful(CommonJsonObjModel result) {
        HotelDestinationDialog frag = fragment;
        // This uses the same detach and stale-request guard as onFailure.
        if (frag.getActivity() == null || seq != frag.requestSeq) return;

        frag.destinations.clear();
        frag.adapter.notifyDataSetChanged();
        ShimmerFrameLayout shimmer = frag.binding.shimmerLayout;
        if (shimmer.isShimmerVisible()) {
            shimmer.stopShimmer();
        }
        frag.binding.shimmerLayout.setVisibility(View.GONE);
        frag.binding.contentLayout.setVisibility(View.VISIBLE);
        HotelDestinationDialog.showError(frag, frag.getString(R.string.elite_sdk_error_text), false);
    }

    @Override
    public void onSuccess(Object o) {
        // The reply is expected to be a CommonJsonArrayModel; a null reply falls through to the
        // error branch.
        CommonJsonArrayModel result = (CommonJsonArrayModel) o;
        HotelDestinationDialog frag = fragment;
        if (frag.getActivity() == null || seq != frag.requestSeq) return;

        if (result != null && result.isSuccess()) {
            // A non-empty list replaces the previous destinations in full rather than appending to
            // them, and it hides the empty view.
            if (result.getData() != null && !result.getData().isEmpty() && result.getData().size() > 0) {
                frag.destinations.clear();
                frag.destinations.addAll(result.getData());
                frag.adapter.notifyDataSetChanged();
                ShimmerFrameLayout shimmer = frag.binding.shimmerLayout;
                if (shimmer.isShimmerVisible()) {
                    shimmer.stopShimmer();
                }
                frag.binding.shimmerLayout.setVisibility(View.GONE);
                frag.binding.layoutEmptyView.rootView.setVisibility(View.GONE);
                frag.binding.contentLayout.setVisibility(View.VISIBLE);
            } else {
                frag.destinations.clear();
                frag.adapter.notifyDataSetChanged();
                ShimmerFrameLayout shimmer = frag.binding.shimmerLayout;
                if (shimmer.isShimmerVisible()) {
                    shimmer.stopShimmer();
                }
                frag.binding.shimmerLayout.setVisibility(View.GONE);
                frag.binding.contentLayout.setVisibility(View.VISIBLE);
                HotelDestinationDialog.showError(frag,
                        frag.getString(R.string.elite_sdk_no_hotel_location_found), true);
            }
        } else {
            frag.destinations.clear();
            frag.adapter.notifyDataSetChanged();
            ShimmerFrameLayout shimmer = frag.binding.shimmerLayout;
            if (shimmer.isShimmerVisible()) {
                shimmer.stopShimmer();
            }
            frag.binding.shimmerLayout.setVisibility(View.GONE);
            frag.binding.contentLayout.setVisibility(View.VISIBLE);
            HotelDestinationDialog.showError(frag, frag.getString(R.string.elite_sdk_error_text), false);
        }
    }
}

/*
 * Receives the flight details response for FlightResultsFragment and chooses between showing
 * results and an empty state. Every path first returns if the fragment no longer has an activity.
 * Data with two or more routes goes to onDetailsLoaded only when routes 0 and 1 both have
 * solutions; a single route is passed on unchecked. Missing data gives the empty state with true,
 * and every failure gives it with false. As a dialog listener, it dismisses the dialog and sends a
 * back press to the flight activity.
 */
package app.ui;

import android.content.DialogInterface;

import com.talletor.flights.activity.FlightActivity;
import com.talletor.flights.model.FlightDetailsResponseModel;
import com.talletor.flights.model.Route;
import com.talletor.networking.model.CommonJsonObjModel;

/**
 * Callback for flight details API
 */
public final class FlightDetailsCallback implements ApiCallback,DialogInterface.OnClickListener {

    public FlightDetailsCallback(FlightResultsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object response) {
        CommonJsonObjModel result = (CommonJsonObjModel) response;
        // Stops here when the fragment has no activity, so no UI is touched after it detaches.
        if (fragment.getActivity() == null) {
            return;
        }
        if (result != null && result.isSuccess()) {
            fragment.hideShimmer();
            if (result.getData() != null) {
                // A round trip needs solutions on both routes
                if (((FlightDetailsResponseModel)result.getData()).getRoutes().size() > 1){
                    if (((Route) ((FlightDetailsResponseModel)result.getData()).getRoutes().get(0)).getSolutions().size() > 0
                            && ((Route) ((FlightDetailsResponseModel)result.getData()).getRoutes().get(1)).getSolutions().size() > 0){
                        fragment.onDetailsLoaded(result);
                    }else {
                        FlightResultsFragment.showEmptyState(fragment,false);
                    }
                } else{
                    // One route or none is passed on without any check of its solutions.
                    fragment.onDetailsLoaded(result);
                }
            } else {
                fragment.hideShimmer();
                // This is the only path that passes true.
                FlightResultsFragment.showEmptyState(fragment,true);
            }
        } else {
            fragment.hideShimmer();
            FlightResultsFragment.showEmptyState(fragment,false);
        }
    }

    @Override
    public void onUnsuccessful(CommonJsonObjModel result1) {
        if (fragment.getActivity() == null) {

            return;
        }


            fragment.hideShimmer();
            FlightResultsFragment.showEmptyState(fragment,false);

    }

    @Override
    public void onFailure(AppException error) {
        if (fragment.getActivity() == null) {

            return;
        }


            fragment.hideShimmer();
            FlightResultsFragment.showEmptyState(fragment,false);

    }

           public final FlightResultsFragment fragment;

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        ((FlightActivity) fragment.getActivity()).getOnBackPressedDispatcher().onBackPressed();
    }
}

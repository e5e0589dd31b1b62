/*
 * Opens the details screen for one flight result when its row is tapped. It builds fresh arguments
 * on the owning results fragment and adds the chosen solution and the fragment's isViewAttached
 * flag. It then adds a FlightDetailsFragment over the flight container and puts the transaction on
 * the back stack.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.zaltelin.CentralBank.R;
import com.talletor.flights.activity.FlightActivity;
import com.talletor.flights.model.FlightDetailsResponseModel;

public final class FlightDetailsClickListener implements View.OnClickListener {

    public final FlightResultsFragment fragment;
    public final FlightDetailsResponseModel solution;

    public FlightDetailsClickListener(FlightResultsFragment fragment, FlightDetailsResponseModel solution) {
        this.fragment = fragment;
        this.solution = solution;
    }

    @Override
    public void onClick(View view) {
        boolean isOutbound = FlightResultsFragment.outboundAscending;


        // The arguments are stored on the results fragment in detailsArgs, and each click replaces
        // them.
        fragment.detailsArgs = fragment.buildArguments();
        fragment.detailsArgs.putParcelable("main_solution_list", solution);
        fragment.detailsArgs.putBoolean("isFilterApply", fragment.isViewAttached);
        FlightActivity activity = (FlightActivity) fragment.getActivity();
        FlightDetailsFragment filterFragment = new FlightDetailsFragment(fragment.detailsArgs);
        FragmentTransaction transaction = activity.getSupportFragmentManager()
                .beginTransaction();
        // Because the transaction is on the back stack, Back removes the details screen. Using add
        // rather than replace keeps the results fragment beneath it.
        transaction.addToBackStack(null);
        transaction.add(R.id.flight_containerBase, filterFragment).commit();


    }
}

package app.ui;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.talletor.flights.model.FlightHomeModel;

import java.util.ArrayList;

/**
 * The flight home's pages: one search form per tab (one-way, return), in the order of items.
 */
public final class FlightHomePagerAdapter extends FragmentStateAdapter {
    public final ArrayList<FlightHomeModel> items;

    public FlightHomePagerAdapter(FragmentActivity activity, ArrayList<FlightHomeModel> items) {
        super(activity);
        this.items = items;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return items.get(position).getFragment();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}

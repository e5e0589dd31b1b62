/*
 * Supplies ViewPager2 pages from a list of models, each carrying its own fragment. The page count
 * is the list size.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.talletor.flights.model.FlightHomeModel;

import java.util.ArrayList;

public final class FlightTabsAdapter extends FragmentStateAdapter {
    @Override
    public Fragment createFragment(int position) {
        // Returns the fragment instance held by the model rather than building a new one.
        Fragment fragment = ((FlightHomeModel) this.items.get(position)).getFragment();
        return fragment;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public final ArrayList items;

    public FlightTabsAdapter(FragmentActivity fa, ArrayList items) {
        super(fa);
        this.items = items;
    }
}

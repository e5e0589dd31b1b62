/*
 * ViewPager2 adapter that creates one MilestonePointsFragment per item and passes the item as a
 * Parcelable under "mileStonePoints" in the fragment's arguments. The page count follows the list
 * size.
 */
package app.ui;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

public class MileStonePagerAdapter extends FragmentStateAdapter {

    public final ArrayList items;

    public MileStonePagerAdapter(FragmentManager manager,
                                 Lifecycle lifecycle,
                                 ArrayList items) {

        super(manager, lifecycle);
        this.items = items;
    }

    @Override
    public Fragment createFragment(int position) {
        // Each item must be Parcelable; any other type throws ClassCastException when its page is
        // created.
        Parcelable points = (Parcelable) items.get(position);
        Fragment fragment = new MilestonePointsFragment();

        Bundle bundle = new Bundle();
        bundle.putParcelable("mileStonePoints", points);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}

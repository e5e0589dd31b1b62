/*
 * Hosts two tabs, a share-QR page and a dynamic-QR page, in a ViewPager for one list of UPI
 * numbers. onCreate reads the position and list from the arguments and shows a toast when the
 * position falls outside the list. onCreateView then returns the bare layout in that case.
 * Otherwise it gives both child fragments the same Bundle and registers them with QrPagerAdapter
 * in tab order.
 */
package com.zaltelin.centralbankupi.upinumber;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbankupi.UPIFragments.DBC;

import java.util.ArrayList;

public class ShareQrTabsFragment extends Fragment {

    public View rootView;
    public TabLayout resultTabs;
    public ViewPager viewPager;
    public ArrayList upiNumbers;
    public int position;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getInt without a default yields 0 when the key is missing.
        position=getArguments().getInt("position");
        upiNumbers=getArguments().getParcelableArrayList("AllUPINumberArrayList");
        // This check shows a toast; the tabs are not built when the data is invalid.
        if(upiNumbers==null||upiNumbers.size()<=position)
        {
            Toast.makeText(getContext(),getString(R.string.invalid_data),Toast.LENGTH_SHORT).show();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        DBC.showTitle(getResources().getString(R.string.title_share_qr_code));

        rootView = inflater.inflate(R.layout.fragment_share_qr_code, container, false);

        resultTabs = rootView.findViewById(R.id.result_tabs);
        viewPager = rootView.findViewById(R.id.viewpager);

        if(upiNumbers==null||upiNumbers.size()<=position)
        {
            return rootView;
        }

        // Both pages receive this same Bundle instance, so they start on the same list and index.
        Bundle bundle = new Bundle();
        bundle.putInt("position",position);
        bundle.putParcelableArrayList("AllUPINumberArrayList",upiNumbers);
        Fragment upiFragment = new ShareUpiQrFragment();
        upiFragment.setArguments(bundle);
        Fragment dynamicUpiQrFragment = new DynamicUpiQrFragment();
        dynamicUpiQrFragment.setArguments(bundle);

        // The child fragment manager ties the pages' lifecycle to this fragment rather than to the
        // activity.
        QrPagerAdapter pagerAdapter = new QrPagerAdapter(getChildFragmentManager());
        pagerAdapter.addFragment(upiFragment,"Share QR");
        pagerAdapter.addFragment(dynamicUpiQrFragment,"Dynamic QR");
        viewPager.setAdapter(pagerAdapter);

        resultTabs.setupWithViewPager(viewPager);

        ProgressDialog progressDialog = new ProgressDialog(getContext());
        progressDialog.setCancelable(false);
        return rootView;
    }

    /**
     * Keeps fragments and titles in two parallel lists that only addFragment fills, so index i in
     * each belongs to the same tab; getCount follows the fragment list.
     */
    public static class QrPagerAdapter extends FragmentPagerAdapter {
        public final ArrayList<Fragment> fragments = new ArrayList<>();
        public final ArrayList<String> titles = new ArrayList<>();

        public QrPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }

}

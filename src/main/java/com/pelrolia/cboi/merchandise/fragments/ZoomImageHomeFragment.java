/*
 * Shows a set of image URLs as a swipeable pager with one ProductImagesFragment per image, and a
 * tab strip whose tabs show the same images. onCreate reads the URL list from the "PRODUCT_IMAGES"
 * argument, and onCreateView builds the pages and tabs from it. The arguments must therefore be
 * set before the fragment is created.
 */
package com.pelrolia.cboi.merchandise.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.pelrolia.cboi.R;
import com.pelrolia.cboi.R2;
import com.pelrolia.cboi.common.adapter.HomePageAdapter;
import com.pelrolia.cboi.common.customviews.CustomImageView;
import com.pelrolia.cboi.common.customviews.ExtendedViewPager;

import java.util.ArrayList;

public class ZoomImageHomeFragment extends Fragment {

    @BindView(R2.id.viewPager)
    public ExtendedViewPager viewPager;
    @BindView(R2.id.tabLayout)
    public TabLayout tabLayout;
    public ArrayList<String> imageUrls;


    public ZoomImageHomeFragment() {
        imageUrls = new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_elite_sdk_zoom_image_home, container, false);
        ButterKnife.bind(this, view);
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page is resumed; the other
        // pages stay started.
        HomePageAdapter adapter = new HomePageAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        ProductImagesFragment fragment;
        // Pages are added in URL order, so page i matches URL i; each page receives its URL under
        // "PRODUCT_IMAGE".
        for (int i = 0; i < imageUrls.size(); i++) {
            String imgUrl=imageUrls.get(i);
            fragment = new ProductImagesFragment();
            Bundle bundle =new Bundle();
            bundle.putString("PRODUCT_IMAGE",imgUrl);
            fragment.setArguments(bundle);
            adapter.fragments.add(fragment);
        }

        viewPager.setAdapter(adapter);
        // The tabs are created here from the adapter, so the custom tab views can be set only
        // after this call.
        tabLayout.setupWithViewPager(viewPager);

        for (int i = 0; i < imageUrls.size(); i++) {
            // Inflated without a parent because the tab becomes its parent once set as the custom
            // view; the lint warning about this is suppressed.
            @SuppressLint("InflateParams") RelativeLayout view1 = (RelativeLayout) LayoutInflater.from(getActivity()).inflate(R.layout.elite_sdk_custom_image_tab, null);
            CustomImageView tabImage = view1.findViewById(R.id.tab_image);
            // Each tab loads the same URL as its page, with the merchandise placeholder drawable
            // passed in.
            tabImage.loadImageWithPlaceholder(getActivity(),imageUrls.get(i), R.drawable.ic_elite_sdk_merchandise_placeholder);
            tabLayout.getTabAt(i).setCustomView(view1);
        }
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs before onCreateView, so the pager is built from the passed list; without
        // arguments the empty list from the constructor stays.
        if (getArguments()!=null)
            imageUrls=getArguments().getStringArrayList("PRODUCT_IMAGES");
    }
}

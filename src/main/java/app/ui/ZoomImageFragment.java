/*
 * Product image gallery. It takes image URLs from the PRODUCT_IMAGES argument list, builds one
 * ProductImageFragment per URL inside a ViewPager2, and links a TabLayout whose tabs show
 * thumbnails of the same images. Page i and tab i both come from imageUrls entry i.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.zaltelin.CentralBank.R;
import com.talletor.common.customviews.CustomImageView;

import java.util.ArrayList;

public class ZoomImageFragment extends Fragment {

    public static final int INITIAL_TAB = 0;

    public ZoomImageBinding binding;


    /**
     * Stays empty when no arguments are set, giving a pager with no pages and no tabs. When
     * arguments exist they must carry PRODUCT_IMAGES, since onCreateView calls size on this list.
     */
    public ArrayList imageUrls = new ArrayList();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            imageUrls = getArguments().getStringArrayList("PRODUCT_IMAGES");

        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_elite_sdk_zoom_image_home, container, false);
        // missingId tracks the lookup in progress, so the exception names the view that was not
        // found.
        int missingId = R.id.tabLayout;
        TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, R.id.tabLayout);
        if (tabLayout != null) {
            missingId = R.id.viewPager;
            ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(view, R.id.viewPager);
            if (viewPager != null) {
                binding = new ZoomImageBinding((RelativeLayout) view, tabLayout, viewPager);


                FragmentPageAdapter pagerAdapter = new FragmentPageAdapter(getActivity());
                for (int i = 0; i < imageUrls.size(); i++) {
                    String imageUrl = (String) imageUrls.get(i);
                    Fragment fragment = new ProductImageFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("PRODUCT_IMAGE", imageUrl);
                    fragment.setArguments(bundle);
                    // Pages go into the adapter's fragments list before setAdapter, so the pager
                    // sees all of them from the start.
                    pagerAdapter.fragments.add(fragment);
                }
                binding.viewPager.setAdapter(pagerAdapter);


                // attach creates one tab per page straight away, which is why getTabAt(i) below
                // finds a tab for each image. The empty configurer leaves the tab text unset.
                new TabLayoutMediator(binding.tabLayout, binding.viewPager, (tab, position) -> {
                }).attach();

                // Each tab shows a thumbnail of its image
                for (int i = 0; i < imageUrls.size(); i++) {
                    // Inflated without a parent and cast to RelativeLayout, so the custom tab
                    // layout's root must be a RelativeLayout.
                    View tabView = (RelativeLayout) LayoutInflater.from(getActivity()).inflate(R.layout.elite_sdk_custom_image_tab, null);
                    CustomImageView imageView = tabView.findViewById(R.id.tab_image);
                    imageView.loadImageWithPlaceholder(getActivity(), R.drawable.ic_elite_sdk_merchandise_placeholder, (String) imageUrls.get(i));
                    binding.tabLayout.getTabAt(i).setCustomView(tabView);
                }

                return binding.rootView;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}

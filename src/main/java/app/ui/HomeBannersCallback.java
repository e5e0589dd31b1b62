/*
 * Fills the dashboard banner slider from static content. The banners come from the first module
 * named "home". With at least one banner it builds a BannerIndicator over the pager, dots and
 * scroll view, sets the slider adapter and dots, listens for page changes and schedules
 * auto-scrolling. With no banners, or on failure, the banner frame is hidden.
 */
package app.ui;

import android.os.Handler;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.talletor.common.model.StaticContentResponseModel;

import java.util.ArrayList;
import java.util.List;

/** Listens for home banner loading events. */
public final class HomeBannersCallback implements ListCallback2 {
    public final EliteDashboardFragment fragment;

    public HomeBannersCallback(EliteDashboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(List list) {
        // Clearing first means a repeated response replaces the banners instead of adding to them.
        fragment.pendingOffers.clear();
        for (int i = 0; i < list.size(); i++) {
            // The module name is matched ignoring case, and the loop stops at the first match, so
            // banners from any later "home" entry are ignored.
            if (((StaticContentResponseModel) list.get(i)).getModuleName().equalsIgnoreCase("home")) {
                fragment.pendingOffers.addAll(((StaticContentResponseModel) list.get(i)).getBanners());
                break;
            }
        }
        if (fragment.pendingOffers.size() > 0) {
            EliteDashboardFragment eliteDashboardFragment = fragment;
            ArrayList pendingOffers = eliteDashboardFragment.pendingOffers;
            // A new indicator and Handler are created on every response that has banners, and each
            // one is stored on the fragment.
            eliteDashboardFragment.hotelSearchBinding = new BannerIndicator(eliteDashboardFragment.getActivity(), pendingOffers,
                    eliteDashboardFragment.binding.vpBanner, eliteDashboardFragment.binding.indicator, eliteDashboardFragment.binding.horizontalScrollView);
            BannerIndicator bannerIndicator = eliteDashboardFragment.hotelSearchBinding;
            ViewPager2 viewPager = bannerIndicator.pager;
            if (!pendingOffers.isEmpty()) {
                viewPager.setAdapter(new BannerSliderAdapter(bannerIndicator.activity, pendingOffers));
                bannerIndicator.createDots(bannerIndicator.items.size());
            } else {
                viewPager.setVisibility(View.GONE);
            }
            // The page listener is registered on the same pager each time this runs.
            viewPager.registerOnPageChangeCallback(new IndicatorPageListener(bannerIndicator));
            bannerIndicator.handler = new Handler();
            // Starts automatic banner scrolling after a 3 second delay
            bannerIndicator.handler.postDelayed(new AutoScrollTask2(bannerIndicator), 3000L);
        } else {
            fragment.binding.flBanner.setVisibility(View.GONE);
        }
        // The dots show only when there is more than one banner: with one banner the indicator is
        // hidden; with two it is visible.
        if (fragment.pendingOffers.size() > 1) {
            fragment.binding.indicator.setVisibility(View.VISIBLE);
        } else {
            fragment.binding.indicator.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailure(String errorMsg) {
        // Any load failure hides the whole banner frame, whatever was shown before.
        fragment.binding.flBanner.setVisibility(View.GONE);
    }
}

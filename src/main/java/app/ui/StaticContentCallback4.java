/*
 * Handles the static-content banner response for an EliteOfferHomeFragment and clears its
 * bannersRequested flag in both outcomes. On success it shows the offers banners; on failure it
 * hides the banner frame, pager and indicator.
 */
package app.ui;

import android.view.View;

import com.talletor.common.model.StaticContentResponseModel;

import java.util.List;

public final class StaticContentCallback4 implements ListCallback2 {
    public final EliteOfferHomeFragment fragment;

    public StaticContentCallback4(EliteOfferHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(List list) {
        List<StaticContentResponseModel> response = list;
        fragment.bannersRequested = false;
        for (int i = 0; i < response.size(); i++) {
            if (response.get(i).getModuleName().equalsIgnoreCase("offers")) {
                // Only the first module named offers, in any letter case, is used; its banners are
                // appended to offerBanners rather than replacing them, and showBanners runs even
                // when no module matches.
                fragment.offerBanners.addAll(response.get(i).getBanners());
                break;
            }
        }
        fragment.showBanners(fragment.offerBanners);
    }

    @Override
    public void onFailure(String message) {
        fragment.bannersRequested = false;
        fragment.binding.flBanner.setVisibility(View.GONE);
        fragment.binding.pagerPrimary.setVisibility(View.GONE);
        fragment.binding.indicator.setVisibility(View.GONE);
    }
}

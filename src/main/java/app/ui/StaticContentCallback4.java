package app.ui;

import android.view.View;

import com.talletor.common.model.StaticContentResponseModel;

import java.util.List;

public final class StaticContentCallback4 implements StaticContentApiCallback {
    public final EliteOfferHomeFragment fragment;

    public StaticContentCallback4(EliteOfferHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(List<StaticContentResponseModel> response) {
        // The flag is reset on success and on failure alike.
        fragment.bannersRequested = false;
        for (int i = 0; i < response.size(); i++) {
            // Only the first module named "offers", in any case, contributes. Its banners are
            // appended to the existing list.
            if (response.get(i).getModuleName().equalsIgnoreCase("offers")) {
                fragment.offerBanners.addAll(response.get(i).getBanners());
                break;
            }
        }
        // Called even when no offers module matched, and then shows the list as it was.
        fragment.showBanners(fragment.offerBanners);
    }

    @Override
    public void onFailure(String message) {
        fragment.bannersRequested = false;
        fragment.binding.bannerTitle.setVisibility(View.GONE);
        fragment.binding.bannerPager.setVisibility(View.GONE);
        fragment.binding.bannerIndicator.setVisibility(View.GONE);
    }
}

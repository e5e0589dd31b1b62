/*
 * Handles the banner content request started in the fragment's onResume. Both outcomes clear
 * bannersRequested so a later resume may ask again. A failure hides the primary and secondary
 * banner frames. A response adds the banners of the module named offers, compared ignoring case,
 * to allBanners and binds them.
 */
package com.pelrolia.cboi.eliteoffers.fragements;

import android.view.View;

import com.pelrolia.cboi.common.apimanager.StaticContentApiManager;
import com.pelrolia.cboi.common.model.StaticContentResponseModel;

import java.util.List;

public class EliteOfferHomeFragment$2 implements StaticContentApiManager.StaticContentListener {
    public final EliteOfferHomeFragment fragment;

    public EliteOfferHomeFragment$2(EliteOfferHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(String errorMsg) {
        fragment.bannersRequested = false;
        fragment.flBanner.setVisibility(View.GONE);
        fragment.flBannerSceondary.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(List<StaticContentResponseModel> dataList) {
        fragment.bannersRequested = false;
        // The loop stops at the first matching module, so only its banners are taken.
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).getModuleName().equalsIgnoreCase("offers")) {
                fragment.allBanners.addAll(dataList.get(i).getBanners());
                break;
            }
        }
        fragment.bindBanners(fragment.allBanners);
    }
}

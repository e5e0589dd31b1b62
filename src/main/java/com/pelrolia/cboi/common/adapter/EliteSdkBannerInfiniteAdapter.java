/*
 * Banner carousel built on the looping base adapter. The base maps pager positions to banner
 * indices and calls createPageView, which inflates or reuses a page, loads the banner's mobile
 * image through Glide with a BannerShimmerRequestListener attached, and wires a tap to
 * onBannerClick. A tap dispatches on the banner's action key to a popup, a redemption screen, a
 * merchandise screen or a web dialog. The same list is held here and in the base class, so both
 * see any later change to it.
 */
package com.pelrolia.cboi.common.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.ObjectKey;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.pelrolia.cboi.R;
import com.pelrolia.cboi.R2;
import com.pelrolia.cboi.Utility.Utils;
import com.pelrolia.cboi.common.RedemptionOptionsList;
import com.pelrolia.cboi.common.activity.BaseActivity;
import com.pelrolia.cboi.common.activity.EliteHomeActivity;
import com.pelrolia.cboi.common.customviews.CustomImageView;
import com.pelrolia.cboi.common.fragment.WebDialogFragment;
import com.pelrolia.cboi.common.model.StaticContentResponseModel;
import com.pelrolia.cboi.merchandise.activities.MerchandiseActivity;

import java.util.ArrayList;

public class EliteSdkBannerInfiniteAdapter extends EliteSdkLoopingViewPagerAdapter<StaticContentResponseModel.Banners> {
    public ArrayList<StaticContentResponseModel.Banners> banners;
    /**
     * Chooses between the offer banner layout and the plain banner layout whenever a page is
     * inflated.
     */
    public boolean offerLayout;

    /**
     * Bound by ButterKnife.bind in createPageView to the views of the page inflated most recently.
     */
    @BindView(R2.id.ivBanner)
    public CustomImageView ivBanner;

    @BindView(R2.id.shimmerLayout)
    public ShimmerFrameLayout shimmerFrameLayout;

    public EliteSdkBannerInfiniteAdapter(Context context, ArrayList<StaticContentResponseModel.Banners> banners, boolean loop, boolean offerLayout) {
        super(context, banners, loop);
        this.banners = banners;
        this.offerLayout = offerLayout;
    }

    @Override
    public View createPageView(View container, int position, ViewPager pager) {

        // A null container means this pager position has no cached view. The new page is inflated
        // without a parent and then added to the pager by hand.
        if (container == null) {
            container = LayoutInflater.from(context).inflate(offerLayout ? R.layout.item_elite_sdk_offer_banner_layout : R.layout.item_elite_sdk_banner_layout, null);
            ButterKnife.bind(this, container);
            pager.addView(container);
        }
        shimmerFrameLayout.b();
        // The ObjectKey built from EliteHomeActivity.createdAtMillis goes along with the request.
        // The listener holds the shimmer layout so it can update it when the load ends.
        Glide.d(context).r(banners.get(position).getMobileImgURL()).z(new ObjectKey(EliteHomeActivity.createdAtMillis))
                .M(new BannerShimmerRequestListener(shimmerFrameLayout)).L(ivBanner);
        // Here position is already the real banner index, so both copies of a looped banner open
        // the same action.
        ivBanner.setOnClickListener(v -> onBannerClick(position, v));
        return container;
    }

    public final void onBannerClick(int position, View view) {
        // Both the action key and the action value must be present. If either is missing, or the
        // key is not one listed below, a tap does nothing.
        if (banners.get(position).getActionKey() != null && banners.get(position).getActionValue() != null) {
            switch (banners.get(position).getActionKey()) {
                case "POPUP":
                    String message = banners.get(position).getActionValue();
                    Utils.showAlert(context, message, (dialog, which) -> {
                        dialog.dismiss();
                    });
                    break;
                case "REDCHANNEL":
                    String redemptionOption = banners.get(position).getActionValue();
                    // Each fixed ID selects one RedemptionOptionsList opener, and an unlisted ID
                    // does nothing.
                    switch (redemptionOption) {
                        case "df7691da-282f-11e8-931f-00155dc905b9":
                            RedemptionOptionsList.openAirVoucher(context);
                            break;
                        case "f5bd690b-d9cd-11e7-960e-00155dc90735":
                            RedemptionOptionsList.openCashVoucher(context);
                            break;
                        case "ba28f740-da29-11e7-960e-00155dc90735":
                            RedemptionOptionsList.openDepartmentalVoucher(context);
                            break;
                        case "3a0d3ee2-e422-11e8-9b38-00155dc9974a":
                            RedemptionOptionsList.openFlipkartVoucher(context);
                            break;
                        case "e1427d3b-db3f-11e7-960e-00155dc90735":
                            RedemptionOptionsList.openGoldVoucher(context);
                            break;
                        case "825362de-db45-11e7-960e-00155dc90735":
                            RedemptionOptionsList.openGcVoucher(context);
                            break;
                        case "99aff46f-bdfa-11e7-8376-00155d0a0867":
                            RedemptionOptionsList.openIrctcVoucher(context);
                            break;
                    }
                    break;

                case "PRODUCT":
                    String subCategoryId = banners.get(position).getActionValue();
                    Intent intent = new Intent(context, MerchandiseActivity.class);
                    // The action value travels to MerchandiseActivity under the extra key
                    // subCategoryId.
                    intent.putExtra("subCategoryId", subCategoryId);
                    context.startActivity(intent);
                    break;

                case "WEBLINK":
                    String url = banners.get(position).getActionValue();
                    // Requires the adapter's context to be a BaseActivity, since any other context
                    // makes this cast throw ClassCastException.
                    BaseActivity baseActivity = (BaseActivity) context;
                    WebDialogFragment.showWebDialog(baseActivity.getSupportFragmentManager(), url, null, null);
                    break;

            }
        }
    }
}

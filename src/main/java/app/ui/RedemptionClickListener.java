/*
 * Opens the redemption screen for the tapped item. It reads the item's name string resource id at
 * the stored position, then compares that id with known string ids and starts the matching
 * activity from the binder's activity. Shopping opens the merchandise screen with no extras, while
 * charity opens it with a fixed sub-category id and a charity title. Movie opens no activity and
 * loads static content instead. An id matching none of the cases does nothing.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.zaltelin.CentralBank.R;
import com.talletor.bus.activity.BusActivity;
import com.talletor.common.model.RedemptionModel;
import com.talletor.egiftcard.activities.GiftCardActivity;
import com.talletor.eliteoffers.activities.EliteOfferActivity;
import com.talletor.flights.activity.FlightActivity;
import com.talletor.hotel.activity.HotelActivity;
import com.talletor.merchandise.activities.MerchandiseActivity;
import com.talletor.recharge.activity.RechargeBaseActivity;

public final class RedemptionClickListener implements View.OnClickListener {
    public final RedemptionAdapter owner;
    /**
     * Captured when the listener is created and used to index adapter.items at click time, so it
     * must still be a valid position when the tap happens.
     */
    public final int position;

    public RedemptionClickListener(RedemptionAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        RedemptionAdapter adapter = owner;
        RedemptionListBinder binder = adapter.clickListener;
        int redemptionNameId = ((RedemptionModel) adapter.items.get(this.position)).getRedemptionNameId();
        binder.getClass();
        FragmentActivity fragmentActivity = binder.activity;
        if (redemptionNameId == R.string.elite_sdk_e_voucher) {
            fragmentActivity.startActivity(new Intent(fragmentActivity, GiftCardActivity.class));
        } else {
            // Shopping skips this whole block and reaches the plain MerchandiseActivity start at
            // the end.
            if (redemptionNameId != R.string.elite_sdk_shopping) {
                if (redemptionNameId == R.string.elite_sdk_charity) {
                    // Charity reuses the merchandise screen, narrowed by a fixed sub-category id
                    // and titled with the charity string.
                    Intent putExtra = new Intent(fragmentActivity, MerchandiseActivity.class).putExtra("subCategoryId", "3bc5e206-0347-11e8-81ce-00155d0a100b");
                    fragmentActivity.startActivity(putExtra.putExtra("title", fragmentActivity.getResources().getString(R.string.elite_sdk_charity)));
                    return;
                } else if (redemptionNameId == R.string.elite_sdk_hotel) {
                    fragmentActivity.startActivity(new Intent(fragmentActivity, HotelActivity.class));
                    return;
                } else if (redemptionNameId == R.string.elite_sdk_Flight) {
                    fragmentActivity.startActivity(new Intent(fragmentActivity, FlightActivity.class));
                    return;
                } else if (redemptionNameId == R.string.elite_sdk_bus) {
                    fragmentActivity.startActivity(new Intent(fragmentActivity, BusActivity.class));
                    return;
                } else {
                    // Mobile and recharge both skip the inner block and share the mobile recharge
                    // start below.
                    if (redemptionNameId != R.string.elite_sdk_mobile) {
                        if (redemptionNameId != R.string.elite_sdk_recharge) {
                            if (redemptionNameId == R.string.elite_sdk_dth) {
                                // DTH opens the same recharge activity as mobile but asks for the
                                // dth fragment through the FragmentName extra.
                                fragmentActivity.startActivity(new Intent(fragmentActivity, RechargeBaseActivity.class).putExtra("FragmentName", "dth"));
                                return;
                            } else if (redemptionNameId == R.string.elite_sdk_movie) {
                                // Movie requests the movie-booking static page by short name and
                                // type, and hands the result to a StaticContentCallback built on
                                // the activity.
                                new StaticContentLoader().loadStaticContent(fragmentActivity, fragmentActivity.getString(R.string.elite_sdk_static_content_short_name), fragmentActivity.getString(R.string.elite_sdk_static_content_movie_booking), fragmentActivity.getResources().getString(R.string.elite_sdk_static_content_type_page), true, new StaticContentCallback(fragmentActivity));
                                return;
                            } else if (redemptionNameId == R.string.elite_sdk_offers_title) {
                                fragmentActivity.startActivity(new Intent(fragmentActivity, EliteOfferActivity.class));
                                return;
                            } else {
                                // Any other name id is ignored without feedback.
                                return;
                            }
                        }
                    }
                    fragmentActivity.startActivity(new Intent(fragmentActivity, RechargeBaseActivity.class).putExtra("FragmentName", "mobile"));
                    return;
                }
            }
            fragmentActivity.startActivity(new Intent(fragmentActivity, MerchandiseActivity.class));
        }
    }
}

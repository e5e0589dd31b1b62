/*
 * Fills a RecyclerView with redemption options and provides static helpers that open each option's
 * screen. The constructor reads resource ids from R.array.elite_sdk_redemption_title and maps each
 * one through getRedemptionModel to a title and icon pair. It then passes the list to
 * HomeRedemptionListAdapter with itself as the OnClickRedemptionOption. Unmapped ids are dropped,
 * so the array's order sets the on-screen order. The recharge launchers share one activity and
 * differ only in the "FragmentName" extra.
 */
package com.pelrolia.cboi.common;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;

import androidx.recyclerview.widget.RecyclerView;

import com.pelrolia.cboi.R;
import com.pelrolia.cboi.bus.activity.BusActivity;
import com.pelrolia.cboi.common.adapter.HomeRedemptionListAdapter;
import com.pelrolia.cboi.common.interfaces.OnClickRedemptionOption;
import com.pelrolia.cboi.common.model.RedemptionModel;
import com.pelrolia.cboi.egiftcard.activities.GiftCardActivity;
import com.pelrolia.cboi.flights.activity.FlightActivity;
import com.pelrolia.cboi.hotel.activity.HotelActivity;
import com.pelrolia.cboi.merchandise.activities.MerchandiseActivity;
import com.pelrolia.cboi.recharge.activity.RechargeBaseActivity;

import java.util.ArrayList;

public class RedemptionOptionsList implements OnClickRedemptionOption {
    public Context context;
    public RecyclerView recyclerView;

    public RedemptionOptionsList(Context context, RecyclerView recyclerView) {

        this.context = context;
        this.recyclerView = recyclerView;
        ArrayList<RedemptionModel> list = new ArrayList<RedemptionModel>();
        // Each entry is read as a resource id, with -1 when it has none. A -1 matches no case in
        // getRedemptionModel and is skipped.
        TypedArray imagesIcons = this.context.getResources().obtainTypedArray(R.array.elite_sdk_redemption_title);
        for (int i = 0; i < imagesIcons.length(); i++) {
            // getRedemptionModel runs twice per entry, once for the null test and once to build
            // the model that is added.
            if (getRedemptionModel(imagesIcons.getResourceId(i, -1)) != null)
                list.add(getRedemptionModel(imagesIcons.getResourceId(i, -1)));
        }
        // The TypedArray is recycled only after every id has been turned into a model, since it
        // must not be read after recycling.
        imagesIcons.recycle();
        recyclerView.setAdapter(new HomeRedemptionListAdapter(context, list, this));
    }


    /**
     * Maps a string resource id to a model pairing that same id with an icon. For example,
     * R.string.elite_sdk_bus gives (R.string.elite_sdk_bus, R.drawable.ic_elite_sdk_bus). Any id
     * outside the eight listed returns null, and the constructor filters those out.
     */
    public final RedemptionModel getRedemptionModel(int image) {
        if (image ==R.string.elite_sdk_shopping) {

            return new RedemptionModel(R.string.elite_sdk_shopping, R.drawable.ic_elite_sdk_shopping);
        } else if (image ==R.string.elite_sdk_mobile) {

            return new RedemptionModel(R.string.elite_sdk_mobile, R.drawable.ic_elite_sdk_mobile);
        } else if (image ==R.string.elite_sdk_dth) {

            return new RedemptionModel(R.string.elite_sdk_dth, R.drawable.ic_elite_sdk_dth);
        } else if (image ==R.string.elite_sdk_e_voucher) {

            return new RedemptionModel(R.string.elite_sdk_e_voucher, R.drawable.ic_elite_sdk_e_voucher);
        } else if (image ==R.string.elite_sdk_Flight) {

            return new RedemptionModel(R.string.elite_sdk_Flight, R.drawable.ic_elite_sdk_flight);
        } else if (image ==R.string.elite_sdk_hotel) {

            return new RedemptionModel(R.string.elite_sdk_hotel, R.drawable.ic_elite_sdk_redeem_hotel);
        } else if (image ==R.string.elite_sdk_bus) {

            return new RedemptionModel(R.string.elite_sdk_bus, R.drawable.ic_elite_sdk_bus);
        } else if (image ==R.string.elite_sdk_movie) {

            return new RedemptionModel(R.string.elite_sdk_movie, R.drawable.ic_elite_sdk_movie);
        }
        return null;

    }

    /**
     * These launchers are static and use only the context passed in, not this instance's fields.
     */
    public static void startMerchandiseActivity(Context mContext) {
       mContext.startActivity(new Intent(mContext, MerchandiseActivity.class));
    }

    public static void startRechargeMobileActivity(Context mContext) {
        // Mobile and DTH both open RechargeBaseActivity and are told apart only by the
        // "FragmentName" extra, "mobile" here and "dth" below.
        mContext.startActivity(new Intent(mContext, RechargeBaseActivity.class).putExtra("FragmentName","mobile"));
    }

    public static void startRechargeDthActivity(Context mContext) {
        mContext.startActivity(new Intent(mContext, RechargeBaseActivity.class).putExtra("FragmentName","dth"));
    }

    public static void startGiftCardActivity(Context mContext) {
        mContext.startActivity(new Intent(mContext, GiftCardActivity.class));
    }

    public static void startFlightActivity(Context mContext) {
        mContext.startActivity(new Intent(mContext, FlightActivity.class));
    }

    public static void startHotelActivity(Context mContext) {
        mContext.startActivity(new Intent(mContext, HotelActivity.class));
    }

    public static void startBusActivity(Context mContext) {
        mContext .startActivity(new Intent(mContext, BusActivity.class));
    }

}

/*
 * Routes a tap on a home banner by the banner's action key. A popup shows the action value in an
 * alert. An internal channel opens one of several app screens, chosen by an id held in the action
 * value. A web link shows the value in a web view dialog. A product opens the merchandise screen
 * with the value as its sub-category id. Each tap reads the adapter's banner list and host
 * activity at the position fixed when the listener was built, so the list must still hold an entry
 * at that position.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.talletor.Utility.Utils;
import com.talletor.bus.activity.BusActivity;
import com.talletor.common.activity.BaseActivity;
import com.talletor.common.model.StaticContentResponseModel;
import com.talletor.egiftcard.activities.GiftCardActivity;
import com.talletor.flights.activity.FlightActivity;
import com.talletor.hotel.activity.HotelActivity;
import com.talletor.merchandise.activities.MerchandiseActivity;
import com.talletor.recharge.activity.RechargeBaseActivity;

import java.util.ArrayList;

public final class BannerClickListener implements View.OnClickListener {
    public final BannerSliderAdapter adapterData;
    /**
     * Index into adapterData.banners, captured when the row was bound; it is final, so it is never
     * refreshed on click.
     */
    public final int position;

    public BannerClickListener(BannerSliderAdapter adapterData, int position) {
        this.adapterData = adapterData;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        BannerSliderAdapter adapterData = this.adapterData;
        ArrayList<StaticContentResponseModel.Banners> arrayList = adapterData.banners;
        int i = this.position;
        // A banner lacking either the key or the value does nothing, which also keeps null out of
        // the switches below.
        if (arrayList.get(i).getActionKey() == null || arrayList.get(i).getActionValue() == null) {
            return;
        }
        String actionKey = arrayList.get(i).getActionKey();
        actionKey.getClass();
        // Keys are matched case-sensitively, and any key other than the four listed falls to
        // default and is ignored.
        switch (actionKey) {
            case "POPUP":
                Utils.showAlert(adapterData.activity, arrayList.get(i).getActionValue(), new NoOpClickListener());
                return;
            case "REDCHANNEL":
                String actionValue = arrayList.get(i).getActionValue();
                Context context = adapterData.activity;
                actionValue.getClass();
                // Each listed id starts its own activity from the adapter's context; an id not in
                // the list is ignored.
                switch (actionValue) {
                    case "825362de-db45-11e7-960e-00155dc90735":
                        context.startActivity(new Intent(context, (Class<?>) MerchandiseActivity.class));
                        return;
                    case "e1427d3b-db3f-11e7-960e-00155dc90735":
                        context.startActivity(new Intent(context, (Class<?>) HotelActivity.class));
                        return;
                    case "f5bd690b-d9cd-11e7-960e-00155dc90735":
                        Intent intent = new Intent(context, (Class<?>) RechargeBaseActivity.class);
                        // The two recharge cases both open RechargeBaseActivity and differ only in
                        // the FragmentName extra, which is dth here and mobile further down.
                        intent.putExtra("FragmentName", "dth");
                        context.startActivity(intent);
                        return;
                    case "3a0d3ee2-e422-11e8-9b38-00155dc9974a":
                        context.startActivity(new Intent(context, (Class<?>) GiftCardActivity.class));
                        return;
                    case "99aff46f-bdfa-11e7-8376-00155d0a0867":
                        Intent mobileIntent = new Intent(context, (Class<?>) RechargeBaseActivity.class);
                        mobileIntent.putExtra("FragmentName", "mobile");
                        context.startActivity(mobileIntent);
                        return;
                    case "df7691da-282f-11e8-931f-00155dc905b9":
                        context.startActivity(new Intent(context, (Class<?>) BusActivity.class));
                        return;
                    case "ba28f740-da29-11e7-960e-00155dc90735":
                        context.startActivity(new Intent(context, (Class<?>) FlightActivity.class));
                        return;
                    default:
                        return;
                }
            case "WEBLINK":
                // Casts the adapter's activity to BaseActivity to reach its support fragment
                // manager, so this branch needs a BaseActivity host. The dialog gets the action
                // value as its first argument and null for the other two.
                WebViewDialogFragment.newInstance(arrayList.get(i).getActionValue(), null, null).show(((BaseActivity) adapterData.activity).getSupportFragmentManager(), "Constraints");
                return;
            case "PRODUCT":
                String productValue = arrayList.get(i).getActionValue();
                Intent productIntent = new Intent(adapterData.activity, (Class<?>) MerchandiseActivity.class);
                // Unlike the channel ids, the product value is not checked against a list; any
                // value is forwarded as subCategoryId.
                productIntent.putExtra("subCategoryId", productValue);
                adapterData.activity.startActivity(productIntent);
                return;
            default:
                return;
        }
    }
}

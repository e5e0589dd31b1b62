/*
 * Routes a home-screen offer to a screen chosen by its SKU prefix. A blank SKU, or one with none
 * of the listed prefixes, does nothing. Only the "MER" branch honours startActivity: true starts
 * MerchandiseActivity, false adds a ProductListFragment to the current activity's
 * fragmentContainer on the back stack. Every other prefix always starts an activity.
 */
package app.ui;

import android.content.Intent;
import android.text.TextUtils;

import com.zaltelin.CentralBank.R;
import com.talletor.bus.activity.BusActivity;
import com.talletor.common.activity.BaseActivity;
import com.talletor.egiftcard.activities.GiftCardActivity;
import com.talletor.eliteoffers.models.HomeOffersModel;
import com.talletor.flights.activity.FlightActivity;
import com.talletor.hotel.activity.HotelActivity;
import com.talletor.merchandise.activities.MerchandiseActivity;
import com.talletor.recharge.activity.RechargeBaseActivity;

public abstract class OfferNavigator {
        public static void openOffer(HomeOffersModel model, BaseActivity context, boolean startActivity) {
        if (!TextUtils.isEmpty(model.getSKU())) {

            if (model.getSKU().startsWith("MER")) {
                if (startActivity) {
                    Intent merchandiseIntent = new Intent(context, MerchandiseActivity.class);
                    // The deals value is the SKU text after the last '_': "MER_X_42" gives "42". A
                    // SKU with no '_' gives lastIndexOf -1, so the whole SKU is passed.
                    merchandiseIntent.putExtra("deals_url", model.getSKU().substring(model.getSKU().lastIndexOf("_") + 1));
                    context.startActivity(merchandiseIntent);
                } else {
                    String deals_url = model.getSKU().substring(model.getSKU().lastIndexOf("_") + 1);
                    ProductListFragment fragment = new ProductListFragment();
                    fragment.queryUrl = deals_url;
                    // add rather than replace keeps the current fragment beneath; the back-stack
                    // entry lets back remove the list.
                    context.getSupportFragmentManager().beginTransaction().addToBackStack(null)
                            .add(R.id.fragmentContainer, fragment).commit();
                }


            } else if (model.getSKU().startsWith("EGV")) {
                // "product" is checked before "categoryId", so a URL containing both opens the
                // product. The id is the text after the last '/' here, or after the last '=' in
                // the category branch.
                if (!TextUtils.isEmpty(model.getOnlineUrl()) && model.getOnlineUrl().contains("product")) {
                    Intent egv = new Intent(context, GiftCardActivity.class);
                    egv.putExtra("egvId", model.getOnlineUrl().substring(model.getOnlineUrl().lastIndexOf("/") + 1));
                    context.startActivity(egv);
                } else if (!TextUtils.isEmpty(model.getOnlineUrl()) && model.getOnlineUrl().contains("categoryId")) {
                    Intent egv = new Intent(context, GiftCardActivity.class);
                    egv.putExtra("category_id", model.getOnlineUrl().substring(model.getOnlineUrl().lastIndexOf("=") + 1));
                    context.startActivity(egv);
                } else {
                    // With no usable online URL, the gift-card screen opens with no extras.
                    context.startActivity(new Intent(context, GiftCardActivity.class));
                }

            } else if (model.getSKU().startsWith("FLT")) {
                context.startActivity(new Intent(context, FlightActivity.class));
            } else if (model.getSKU().startsWith("HTL")) {
                context.startActivity(new Intent(context, HotelActivity.class));
            } else if (model.getSKU().startsWith("REC")) {
                // Recharge and DTH share one activity and differ only in the "FragmentName" extra.
                context.startActivity(new Intent(context, RechargeBaseActivity.class).putExtra("FragmentName", "mobile"));
            } else if (model.getSKU().startsWith("DTH")) {
                context.startActivity(new Intent(context, RechargeBaseActivity.class).putExtra("FragmentName", "dth"));
            } else if (model.getSKU().startsWith("BUS")) {
                context.startActivity(new Intent(context, BusActivity.class));
            }
        }
    }
}

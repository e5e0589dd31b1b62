/*
 * Builds the list of redemption categories, all inside the constructor, and sets it on the given
 * RecyclerView through a RedemptionAdapter. Each entry of R.array.elite_sdk_redemption_title is
 * read as a string resource ID and mapped by getRedemptionModel to a model that pairs the title
 * with its icon. Entries with no mapping are dropped, and the others keep the array's order.
 */
package app.ui;

import android.content.res.TypedArray;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltelin.CentralBank.R;
import com.talletor.common.model.RedemptionModel;

import java.util.ArrayList;
import java.util.List;

public final class RedemptionListBinder {

    public final FragmentActivity activity;

    public RedemptionListBinder(FragmentActivity activity, RecyclerView recyclerView) {
        this.activity = activity;

        ArrayList<RedemptionModel> redemptionModels = new ArrayList<>();

        TypedArray typedArray = activity.getResources().obtainTypedArray(R.array.elite_sdk_redemption_title);

        // getResourceId returns the default -1 for an entry that is not a resource, which maps to
        // null and is skipped. Each kept entry is mapped twice, and only the second model is
        // added.
        for (int i = 0; i < typedArray.length(); i++) {
            if (getRedemptionModel(typedArray.getResourceId(i, -1)) != null) {
                redemptionModels.add(getRedemptionModel(typedArray.getResourceId(i, -1)));
            }
        }
        // The TypedArray must not be read after recycle, so this comes after the loop.
        typedArray.recycle();
        // The adapter also gets this binder along with the activity and the built list.
        recyclerView.setAdapter(new RedemptionAdapter(activity, redemptionModels, this));
    }

    /**
     * Maps a title string ID to a new model, e.g. R.string.elite_sdk_hotel gives a model with the
     * ic_elite_sdk_redeem_hotel drawable. Any ID not in the chain below, -1 included, gives null.
     */
    public static RedemptionModel getRedemptionModel(int titleId) {

        RedemptionModel model = null;

        if (titleId == R.string.elite_sdk_shopping)
            model = new RedemptionModel(R.string.elite_sdk_shopping, R.drawable.ic_elite_sdk_shopping);

        else if (titleId == R.string.elite_sdk_charity)
            model = new RedemptionModel(R.string.elite_sdk_charity, R.drawable.ic_elite_sdk_charity);

        else if (titleId == R.string.elite_sdk_mobile)
            model = new RedemptionModel(R.string.elite_sdk_mobile, R.drawable.ic_elite_sdk_mobile);

        else if (titleId == R.string.elite_sdk_recharge)
            model = new RedemptionModel(R.string.elite_sdk_recharge, R.drawable.ic_elite_sdk_recharge);

        else if (titleId == R.string.elite_sdk_dth)
            model = new RedemptionModel(R.string.elite_sdk_dth, R.drawable.ic_elite_sdk_dth);

        else if (titleId == R.string.elite_sdk_e_voucher)
            model = new RedemptionModel(R.string.elite_sdk_e_voucher, R.drawable.ic_elite_sdk_e_voucher);

        else if (titleId == R.string.elite_sdk_Flight)
            model = new RedemptionModel(R.string.elite_sdk_Flight, R.drawable.ic_elite_sdk_flight);

        else if (titleId == R.string.elite_sdk_hotel)
            model = new RedemptionModel(R.string.elite_sdk_hotel, R.drawable.ic_elite_sdk_redeem_hotel);

        else if (titleId == R.string.elite_sdk_bus)
            model = new RedemptionModel(R.string.elite_sdk_bus, R.drawable.ic_elite_sdk_bus);

        else if (titleId == R.string.elite_sdk_movie)
            model = new RedemptionModel(R.string.elite_sdk_movie, R.drawable.ic_elite_sdk_movie);

        else if (titleId == R.string.elite_sdk_offers_title)
            model = new RedemptionModel(R.string.elite_sdk_offers_title, R.drawable.ic_elite_sdk_collected_offers);

        // A null result tells the constructor to leave the entry out.
        return model;
    }
}

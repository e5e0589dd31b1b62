/*
 * Opens the offer list for a tapped category card. The click reads the card's adapter position and
 * looks up that category in the adapter's items. It builds an offer-list fragment from the
 * category's id, name and banners. The container the fragment is added to depends on the host
 * activity type, and any other host gets no navigation.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.zaltelin.CentralBank.R;
import com.talletor.common.activity.EliteHomeActivity;
import com.talletor.eliteoffers.activities.EliteOfferActivity;
import com.talletor.eliteoffers.models.EliteOfferCategoriesResponse;

import java.util.ArrayList;

public final class EliteCategoryClickListener
        implements View.OnClickListener {
    public final CardViewHolder owner;

    public EliteCategoryClickListener(CardViewHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        CardViewHolder owner = this.owner;
        // The holder's owner is the category adapter, which holds both the host activity and the
        // category list.
        EliteCategoryAdapter2 adapter = owner.owner;
        FragmentActivity activityContext = adapter.activity;
        ArrayList items = adapter.items;
        // A negative position, such as NO_POSITION (-1) for a holder that is no longer bound,
        // means the tap is ignored.
        if (owner.getAdapterPosition() < 0) {
            return;
        }
        if (activityContext instanceof EliteHomeActivity) {
            FragmentActivity activity = (EliteHomeActivity) activityContext;
            // Both branches build the same fragment with the same fixed trailing arguments; only
            // the container id differs.
            EliteOfferListFragment fragment = EliteOfferListFragment.newInstance(
                    ((EliteOfferCategoriesResponse.ElitePageData) items.get(owner.getAdapterPosition())).getId(),
                    ((EliteOfferCategoriesResponse.ElitePageData) owner.owner.items.get(owner.getAdapterPosition())).getName(),
                    ((EliteOfferCategoriesResponse.ElitePageData) owner.owner.items.get(owner.getAdapterPosition())).getBanners(),
                    false, false, null, false, null, null, 20);
            FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
            // The fragment is added on top of the current screen rather than replacing it, and it
            // is put on the back stack so back returns to the categories.
            transaction.addToBackStack(null);
            transaction.add(R.id.containerBase, fragment).commit();
        } else if (activityContext instanceof EliteOfferActivity) {
            FragmentActivity activity = (EliteOfferActivity) activityContext;
            EliteOfferListFragment fragment = EliteOfferListFragment.newInstance(
                    ((EliteOfferCategoriesResponse.ElitePageData) items.get(owner.getAdapterPosition())).getId(),
                    ((EliteOfferCategoriesResponse.ElitePageData) owner.owner.items.get(owner.getAdapterPosition())).getName(),
                    ((EliteOfferCategoriesResponse.ElitePageData) owner.owner.items.get(owner.getAdapterPosition())).getBanners(),
                    false, false, null, false, null, null, 20);
            FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
            transaction.addToBackStack(null);
            // Offer screens host fragments in fragmentContainer instead of containerBase.
            transaction.add(R.id.fragmentContainer, fragment).commit();
        }
    }
}

/*
 * Opens the offer list for a tapped category. It reads the category at the holder's adapter
 * position from the owning EliteCategoryAdapter. It then adds a new EliteOfferListFragment on the
 * host activity's back stack. The host type decides the container: containerBase for
 * EliteHomeActivity, fragmentContainer for EliteOfferActivity. Any other host makes the tap do
 * nothing.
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

public final class OfferCategoryClickListener implements View.OnClickListener {
    /**
     * Supplies the tapped position and, through owner, the adapter's activity and categories list.
     */
    public final ClickableViewHolder2 holder;

    public OfferCategoryClickListener(ClickableViewHolder2 holder) {
        this.holder = holder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ClickableViewHolder2 viewHolder = this.holder;
        EliteCategoryAdapter eliteCategoryAdapter = viewHolder.owner;
        FragmentActivity fragmentActivity = eliteCategoryAdapter.activity;
        boolean isHomeActivity = fragmentActivity instanceof EliteHomeActivity;
        ArrayList arrayList = eliteCategoryAdapter.categories;
        // This check runs before both host branches, so neither host opens a fragment for an
        // unbound row.
        if (viewHolder.getAdapterPosition() < 0) {
            return;
        }
        if (isHomeActivity) {
            EliteHomeActivity eliteHomeActivity = (EliteHomeActivity) fragmentActivity;
            // arrayList and owner.categories are the same list, read three times at the same
            // position. When the holder is unbound its position is -1, and the click is
            // ignored above.
            EliteOfferCategoriesResponse.ElitePageData elitePageData = (EliteOfferCategoriesResponse.ElitePageData) arrayList.get(viewHolder.getAdapterPosition());
            EliteOfferCategoriesResponse.ElitePageData elitePageData2 = (EliteOfferCategoriesResponse.ElitePageData) viewHolder.owner.categories.get(viewHolder.getAdapterPosition());
            EliteOfferCategoriesResponse.ElitePageData elitePageData3 = (EliteOfferCategoriesResponse.ElitePageData) viewHolder.owner.categories.get(viewHolder.getAdapterPosition());
            // Only the category's id, name and banners vary. The other arguments are fixed: false,
            // false, null, false, null, null and 20.
            EliteOfferListFragment listFragment = EliteOfferListFragment.newInstance(elitePageData.getId(), elitePageData2.getName(), elitePageData3.getBanners(), false, false, null, false, null, null, 20);
            FragmentTransaction transaction = eliteHomeActivity.getSupportFragmentManager().beginTransaction();
            // The transaction goes on the back stack before commit, so Back pops it and removes
            // the added list fragment.
            transaction.addToBackStack(null);
            // add, not replace, leaves the current fragment in the container beneath the new one.
            transaction.add(R.id.containerBase, listFragment).commit();
            return;
        }
        // Checked only when the host is not EliteHomeActivity, so each tap commits at most one
        // transaction.
        if (fragmentActivity instanceof EliteOfferActivity) {
            EliteOfferActivity eliteOfferActivity = (EliteOfferActivity) fragmentActivity;
            EliteOfferCategoriesResponse.ElitePageData elitePageData4 = (EliteOfferCategoriesResponse.ElitePageData) arrayList.get(viewHolder.getAdapterPosition());
            EliteOfferCategoriesResponse.ElitePageData elitePageData5 = (EliteOfferCategoriesResponse.ElitePageData) viewHolder.owner.categories.get(viewHolder.getAdapterPosition());
            EliteOfferCategoriesResponse.ElitePageData elitePageData6 = (EliteOfferCategoriesResponse.ElitePageData) viewHolder.owner.categories.get(viewHolder.getAdapterPosition());
            EliteOfferListFragment listFragment = EliteOfferListFragment.newInstance(elitePageData4.getId(), elitePageData5.getName(), elitePageData6.getBanners(), false, false, null, false, null, null, 20);
            FragmentTransaction transaction = eliteOfferActivity.getSupportFragmentManager().beginTransaction();
            transaction.addToBackStack(null);
            // The fragment is built with the same arguments as in the home branch; only the
            // container id differs.
            transaction.add(R.id.fragmentContainer, listFragment).commit();
        }
    }
}

package app.ui;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.zaltelin.CentralBank.R;
import com.talletor.common.activity.EliteHomeActivity;
import com.talletor.eliteoffers.activities.EliteOfferActivity;
import com.talletor.eliteoffers.models.EliteOfferCategoriesResponse;

import java.util.ArrayList;

/**
 * Opens the offer list for the tapped category, layered over the current screen of whichever
 * activity hosts the adapter.
 */
public final class OfferCategoryClickListener implements View.OnClickListener {
    public final ClickableViewHolder2 holder;

    public OfferCategoryClickListener(ClickableViewHolder2 clickableViewHolder2) {
        this.holder = clickableViewHolder2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ClickableViewHolder2 clickableViewHolder2 = this.holder;
        EliteCategoryAdapter eliteCategoryAdapter = clickableViewHolder2.owner;
        FragmentActivity fragmentActivity = eliteCategoryAdapter.activity;
        // Only these two host types are handled; under any other activity the click does nothing.
        boolean z = fragmentActivity instanceof EliteHomeActivity;
        ArrayList arrayList = eliteCategoryAdapter.categories;
        if (clickableViewHolder2.getAdapterPosition() < 0) {
            return;
        }
        if (z) {
            EliteHomeActivity eliteHomeActivity = (EliteHomeActivity) fragmentActivity;
            // arrayList and owner.categories are the same list, read three times at the same
            // position. When the holder is unbound its position is -1, and the click is
            // ignored above.
            EliteOfferCategoriesResponse.ElitePageData elitePageData = (EliteOfferCategoriesResponse.ElitePageData) arrayList.get(clickableViewHolder2.getAdapterPosition());
            EliteOfferCategoriesResponse.ElitePageData elitePageData2 = (EliteOfferCategoriesResponse.ElitePageData) clickableViewHolder2.owner.categories.get(clickableViewHolder2.getAdapterPosition());
            EliteOfferCategoriesResponse.ElitePageData elitePageData3 = (EliteOfferCategoriesResponse.ElitePageData) clickableViewHolder2.owner.categories.get(clickableViewHolder2.getAdapterPosition());
            EliteOfferListFragment newInstance = EliteOfferListFragment.newInstance(elitePageData.getId(), elitePageData2.getName(), elitePageData3.getBanners(), false, false, null, false, null, null, 20);
            FragmentTransaction m = eliteHomeActivity.getSupportFragmentManager().beginTransaction();
            // add rather than replace keeps the category screen underneath, and the back-stack
            // entry makes Back remove the list and show the categories again.
            m.addToBackStack(null);
            m.add(R.id.containerBase, newInstance).commit();
            return;
        }
        if (fragmentActivity instanceof EliteOfferActivity) {
            EliteOfferActivity eliteOfferActivity = (EliteOfferActivity) fragmentActivity;
            EliteOfferCategoriesResponse.ElitePageData elitePageData4 = (EliteOfferCategoriesResponse.ElitePageData) arrayList.get(clickableViewHolder2.getAdapterPosition());
            EliteOfferCategoriesResponse.ElitePageData elitePageData5 = (EliteOfferCategoriesResponse.ElitePageData) clickableViewHolder2.owner.categories.get(clickableViewHolder2.getAdapterPosition());
            EliteOfferCategoriesResponse.ElitePageData elitePageData6 = (EliteOfferCategoriesResponse.ElitePageData) clickableViewHolder2.owner.categories.get(clickableViewHolder2.getAdapterPosition());
            EliteOfferListFragment newInstance2 = EliteOfferListFragment.newInstance(elitePageData4.getId(), elitePageData5.getName(), elitePageData6.getBanners(), false, false, null, false, null, null, 20);
            FragmentTransaction transaction = eliteOfferActivity.getSupportFragmentManager().beginTransaction();
            transaction.addToBackStack(null);
            // Same steps as the EliteHomeActivity branch, but into fragmentContainer, the
            // container that this activity uses.
            transaction.add(R.id.fragmentContainer, newInstance2).commit();
        }
    }
}

/*
 * Handles a tap on a merchandise sub-category child row. It finds the Group at the tapped child
 * index inside the sub-category entry chosen at construction. It then adds a
 * MerchandiseListFragment for that group's id, titled with the merchandise title string, to the
 * activity's fragment container. The fragment whose activity is used comes from the
 * ListResponseCallback held by the adapter's options listener.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.zaltelin.CentralBank.R;
import com.talletor.merchandise.activities.MerchandiseActivity;
import com.talletor.merchandise.models.Group;
import com.talletor.merchandise.models.SubCategories;

import java.util.List;

public final class MerchandiseChildClickListener implements ExpandableListView.OnChildClickListener {
    public final MerchandiseCategoryAdapter listener;
    public final int subCategoryPosition;
    // The adapter's list when this row was bound, so a click reads this row's group.
    public final List subCategories;

    public MerchandiseChildClickListener(MerchandiseCategoryAdapter listener, int subCategoryPosition) {
        this.listener = listener;
        this.subCategoryPosition = subCategoryPosition;
        this.subCategories = listener.subCategories;
    }

    @Override
    public final boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int subCategoryPosition, long id) {
        // The constructor's index picks the entry, and the callback's child index picks the Group
        // within it. Example: built with 2, a tap on child 0 reads entry 2, child 0.
        Group categoryModel = (Group) ((SubCategories) this.subCategories.get(this.subCategoryPosition)).getSubCategories().get(subCategoryPosition);
        MerchandiseOptionsListener merchandiseOptionsListener = this.listener.merchandiseOptionsListener;
        // The cast assumes the options listener's callback is a ListResponseCallback; any other
        // callback type throws ClassCastException.
        Fragment activity = ((ListResponseCallback) merchandiseOptionsListener.callback).fragment;
        // A detached fragment has no activity, so the tap opens nothing.
        if (activity.getActivity() != null) {
            String id2 = categoryModel.getId();
            String title = activity.getActivity().getResources().getString(R.string.elite_sdk_merchandise_title);
            Bundle args = new Bundle();
            MerchandiseListFragment myFragment = new MerchandiseListFragment();
            args.putString("subCategoryId", id2);
            args.putString("title", title);
            myFragment.setArguments(args);
            FragmentTransaction ft = ((MerchandiseActivity) activity.getActivity()).getSupportFragmentManager().beginTransaction();
            // The transaction goes on the back stack, so Back removes the list fragment. Using add
            // keeps the current fragment underneath instead of replacing it.
            ft.addToBackStack(null);
            ft.add(R.id.fragmentContainer, myFragment).commit();
        }
        // Returning false tells the ExpandableListView that the click was not consumed.
        return false;
    }
}

/*
 * Fragment that shows the stored categories in a RecyclerView. onCreateView inflates the layout,
 * checks its two required children and keeps a RelativeRecyclerBinding. onResume, which runs after
 * onCreateView, loads and sorts the categories once and attaches a GroupAdapter over that list.
 * The categories list outlives view recreation, while binding is replaced each time the view is
 * built.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.zaltelin.CentralBank.R;
import com.talletor.common.SessionManager;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.merchandise.models.Group;

import java.util.ArrayList;
import java.util.Collections;

public class PopularCategoriesFragment extends BaseFragment {
    public final ArrayList<Group> categories = new ArrayList<>();
    public RelativeRecyclerBinding binding;

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        View view = inflater.inflate(R.layout.fragment_elite_sdk_popular_categories, container, false);
        // missingId tracks the id being checked, so the exception names whichever view is absent;
        // text_categories is checked but not stored.
        int missingId = R.id.rv_popular_categories;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_popular_categories);
        if (recyclerView != null) {
            missingId = R.id.text_categories;
            if ((CustomTextView) ViewBindings.findChildViewById(view, R.id.text_categories) != null) {
                RelativeLayout root = (RelativeLayout) view;
                binding = new RelativeRecyclerBinding(root, recyclerView);
                return root;
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onResume() {

        super.onResume();
        // Loads only while the list is empty, so later resumes neither reload nor duplicate
        // entries; if storage returns nothing, the next resume tries again.
        if (categories.isEmpty()) {
            categories.addAll(SessionManager.getInstance(getActivity()).getCategories());
            Collections.sort(categories, new Group.CategoryComparator());
        }
        // A recreated view brings a new RecyclerView with no adapter, so a new GroupAdapter is
        // built over the same list; otherwise the existing adapter stays.
        if (binding.recyclerView.getAdapter() == null) {
            GroupAdapter adapter = new GroupAdapter(getActivity(), categories);
            binding.recyclerView.setAdapter(adapter);
        }
    }
}

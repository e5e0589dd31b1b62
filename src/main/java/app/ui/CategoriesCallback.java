/*
 * Fills the dashboard's popular-categories section from a reply listing category groups. A
 * successful reply with data does four things: it replaces the fragment's categories, stores them
 * as JSON under CATEGORIES_LIST through PreferencesHelper, sorts them with
 * Group.CategoryComparator and shows them through a new PopularCategoryAdapter. A reply without
 * success or data, a failure and an unsuccessful reply all stop and hide the shimmer placeholder,
 * show the list and its surrounding view, and hide the view-all link. A null reply or a detached
 * fragment leaves the section untouched in onSuccess.
 */
package app.ui;

import android.view.View;

import com.google.gson.Gson;
import com.talletor.common.SessionManager;
import com.talletor.merchandise.models.Group;
import com.talletor.networking.model.CommonJsonArrayModel;
import com.talletor.networking.model.CommonJsonObjModel;

import java.util.Collections;
import java.util.List;

public final class CategoriesCallback implements ApiCallback {

    public final EliteDashboardFragment fragment;

    public CategoriesCallback(EliteDashboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object response) {
        CommonJsonArrayModel<Group> model = (CommonJsonArrayModel<Group>) response;
        if(model!=null && fragment.getActivity()!=null) {
            if (model.isSuccess() && model.getData() != null) {
                // Clearing first means a repeated reply replaces the list instead of adding the
                // same groups again.
                fragment.categories.clear();
                fragment.categories.addAll(model.getData());

                SessionManager.getInstance(fragment.getActivity());
                List data = model.getData();
                // Keep the category list as JSON in the stored preferences
                if (data != null) {
                    // The JSON is built from the reply's data before the sort below, so it keeps
                    // the order the reply gave.
                    String json = new Gson().toJson(data);
                    PreferencesHelper.saveString("CATEGORIES_LIST", json);
                }

                fragment.binding.txtViewAllPopularCategories.setVisibility(View.VISIBLE);

                // Sorting happens after the list is saved and before the adapter is built, so only
                // the shown list is reordered.
                Collections.sort(fragment.categories, new Group.CategoryComparator());

                PopularCategoryAdapter adapter = new PopularCategoryAdapter(fragment.getActivity(),
                        fragment.categories);
                fragment.binding.rvPopularCategories.setAdapter(adapter);
                // The shimmer is hidden and stopped in the same step that reveals the real list,
                // so the placeholder never shows beside the loaded categories.
                fragment.binding.shimmerPopularCategories.setVisibility(View.GONE);
                fragment.binding.rvPopularCategories.setVisibility(View.VISIBLE);
                fragment.binding.viewPopularCategories.setVisibility(View.VISIBLE);
                fragment.binding.shimmerPopularCategories.stopShimmer();
                fragment.binding.txtViewAllPopularCategories.setVisibility(View.VISIBLE);
            } else {
                fragment.binding.shimmerPopularCategories.setVisibility(View.GONE);
                fragment.binding.rvPopularCategories.setVisibility(View.VISIBLE);
                fragment.binding.viewPopularCategories.setVisibility(View.VISIBLE);
                fragment.binding.shimmerPopularCategories.stopShimmer();
                // With no usable data the view-all link is hidden, while the list area is still
                // shown.
                fragment.binding.txtViewAllPopularCategories.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onFailure(AppException e) {
        fragment.binding.shimmerPopularCategories.setVisibility(View.GONE);
        fragment.binding.rvPopularCategories.setVisibility(View.VISIBLE);
        fragment.binding.viewPopularCategories.setVisibility(View.VISIBLE);
        fragment.binding.shimmerPopularCategories.stopShimmer();
        fragment.binding.txtViewAllPopularCategories.setVisibility(View.GONE);
    }

    @Override
    public void onUnsuccessful(CommonJsonObjModel commonJsonObjModel) {
        fragment.binding.shimmerPopularCategories.setVisibility(View.GONE);
        fragment.binding.rvPopularCategories.setVisibility(View.VISIBLE);
        fragment.binding.viewPopularCategories.setVisibility(View.VISIBLE);
        fragment.binding.shimmerPopularCategories.stopShimmer();
        fragment.binding.txtViewAllPopularCategories.setVisibility(View.GONE);
    }
}

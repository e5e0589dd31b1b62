/*
 * View binding for a search result row. inflate builds the row from its layout, checks that the
 * divider and both text views exist, and returns a binding over the root and the two text views.
 * The root also serves as the container, so root, container and rootView all refer to the same
 * ConstraintLayout.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltelin.CentralBank.R;
import com.talletor.common.customviews.CustomTextView;

public final class SearchProductItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final CustomTextView tvProductCategory;

    @NonNull
    public final CustomTextView tvSearchName;
    /** Names other code uses for views of this binding. */
    @NonNull
    public final ConstraintLayout rootView;


    public SearchProductItemBinding(@NonNull ConstraintLayout rootView,
                                    @NonNull ConstraintLayout container, @NonNull CustomTextView tvProductCategory,
                                    @NonNull CustomTextView tvSearchName) {
        this.root = rootView;
        this.container = container;
        this.tvProductCategory = tvProductCategory;
        this.tvSearchName = tvSearchName;
        // Assigned from root, which was set just above from the first argument, so rootView and
        // root hold the same view.
        this.rootView = root;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static SearchProductItemBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent) {
        // attachToParent is false, so parent only supplies layout parameters and the caller adds
        // the row.
        View root = inflater.inflate(R.layout.elite_sdk_item_search_product, parent, false);
        int id;
        missingId:
        {
            // The container is the inflated root itself, so the layout's root must be a
            // ConstraintLayout or this cast throws.
            ConstraintLayout container = (ConstraintLayout) root;
            // The divider must be present, but it is not kept in the binding.
            if (ViewBindings.findChildViewById(root, R.id.divider) == null) {
                id = R.id.divider;
                break missingId;
            }
            CustomTextView tvProductCategory = ViewBindings.findChildViewById(root, R.id.tvProductCategory);
            if (tvProductCategory == null) {
                id = R.id.tvProductCategory;
                break missingId;
            }
            CustomTextView tvSearchName = ViewBindings.findChildViewById(root, R.id.tvSearchName);
            if (tvSearchName == null) {
                id = R.id.tvSearchName;
                break missingId;
            }
            return new SearchProductItemBinding((ConstraintLayout) root, container,
                    tvProductCategory, tvSearchName);
        }
        // Reached only when a lookup breaks out of the block, and the message names the first
        // missing view in lookup order.
        throw new NullPointerException("Missing required view with ID: "
                .concat(root.getResources().getResourceName(id)));
    }

}

/*
 * Binds a points row made of a LinearLayout root and one CustomTextView, with getRoot returning
 * the root.
 */
package app.ui;

import androidx.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.talletor.common.customviews.CustomTextView;

public final class PointsItemBinding implements ViewBinding {
    public final LinearLayout root;
    public final CustomTextView nameView;
    /** Names other code uses for views of this binding. */
    @NonNull
    public final LinearLayout rootView;


    public PointsItemBinding(LinearLayout root, CustomTextView nameView) {
        this.root = root;
        this.nameView = nameView;
        // rootView is the same object as root, so either field reaches the row's layout.
        this.rootView = root;
    }

    @Override
    public View getRoot() {
        return root;
    }
}

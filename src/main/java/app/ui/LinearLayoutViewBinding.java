/*
 * Pairs a LinearLayout root with a nested ContentBinding. getRoot returns the LinearLayout, so the
 * nested views are reached through contentBinding.
 */
package app.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class LinearLayoutViewBinding implements ViewBinding {
    public final LinearLayout root;
    public final ContentBinding contentBinding;

    public LinearLayoutViewBinding(LinearLayout root, ContentBinding contentBinding) {
        this.root = root;
        this.contentBinding = contentBinding;
    }

    @Override
    public View getRoot() {
        return root;
    }
}

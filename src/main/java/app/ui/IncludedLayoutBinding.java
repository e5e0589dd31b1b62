/*
 * View binding that holds a linear layout root and a nested toolbar binding. getRoot returns the
 * linear layout, not the nested binding's view.
 */
package app.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class IncludedLayoutBinding implements ViewBinding {
    public final LinearLayout root;
    public final ToolbarBinding2 content;

    public IncludedLayoutBinding(LinearLayout root, ToolbarBinding2 content) {
        this.root = root;
        this.content = content;
    }

    @Override
    public View getRoot() {
        return root;
    }
}

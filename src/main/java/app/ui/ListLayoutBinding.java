/*
 * View binding for a layout whose root is a RelativeLayout holding one RecyclerView. The
 * constructor takes views already found, and getRoot returns the root for attaching.
 */
package app.ui;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ListLayoutBinding implements ViewBinding {
    public final RelativeLayout rootView;

    public final RecyclerView recyclerView;

    public ListLayoutBinding(RelativeLayout rootView,
                             RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

}

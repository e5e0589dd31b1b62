/*
 * Holds a layout whose ConstraintLayout root contains a RecyclerView, and returns that root from
 * getRoot.
 */
package app.ui;

import androidx.annotation.NonNull;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RecyclerLayoutBinding implements ViewBinding {
    public final RecyclerView recyclerView;
    public final ConstraintLayout root;
    /** Names other code uses for views of this binding. */
    @NonNull
    public final ConstraintLayout rootView;


    /**
     * root and rootView receive the same object, so either field reaches the same view.
     */
    public RecyclerLayoutBinding(ConstraintLayout root, RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.rootView = root;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.root;
    }
}

/*
 * View binding for a FrameLayout holding one RecyclerView. It returns the FrameLayout from getRoot
 * and exposes the RecyclerView under two field names.
 */
package app.ui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ListLayoutBinding2 implements ViewBinding {

        public final FrameLayout root;
        public final RecyclerView list;
        /** The list under the name OffersCallback uses. */
        public final RecyclerView recyclerView;

        public ListLayoutBinding2(FrameLayout root,
                                  RecyclerView list) {
            this.root = root;
            this.list = list;
            // Both fields point at one RecyclerView, so an adapter set through either one shows in
            // the same list.
            this.recyclerView = list;
        }

        @Override
        public View getRoot() {
            return root;
        }
    }

/*
 * Redraws the fragment's product list each time the observed value changes. The value is cast to
 * String, so any other type throws ClassCastException, but its content is never used.
 */
package app.ui;

import androidx.lifecycle.Observer;

public final class AdapterRefreshObserver3 implements Observer {

    public final ProductListFragment3 fragment;

    public AdapterRefreshObserver3(ProductListFragment3 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object msg) {
        String message = (String) msg;
        if (this.fragment.productAdapter != null) {
            this.fragment.productAdapter.notifyDataSetChanged();
        }
    }

}

/*
 * Observer that redraws the wishlist fragment's whole list whenever the observed value changes;
 * the value's content is never used.
 */
package app.ui;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

public final class AdapterRefreshObserver implements Observer
{
	public final WishlistFragment fragment;

	@Override
	public final void onChanged(Object value) {
		String str = (String) value;
		RecyclerView.Adapter adapter = this.fragment.adapter;
		// A change that arrives before the fragment has an adapter is ignored.
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}

	public AdapterRefreshObserver(WishlistFragment wishlistFragment) {
		super();
		this.fragment = wishlistFragment;
	}
}

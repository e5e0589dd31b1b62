/*
 * Redraws a fragment's list each time the observed LiveData emits. The emitted status string plays
 * no part; the change alone triggers the refresh, and it is skipped while no adapter exists.
 */
package app.ui;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

public final class AdapterRefreshObserver2 implements Observer {

    public final MerchandiseListFragment host;

    public AdapterRefreshObserver2(MerchandiseListFragment host) {
        this.host = host;
    }

    @Override
    public final void onChanged(Object o) {
        String status = (String) o;
        RecyclerView.Adapter adapter = host.adapter;
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }
}

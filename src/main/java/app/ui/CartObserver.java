/*
 * Receives cart updates from observed lifecycle data. It stores the latest cart in a static field
 * on ActiveGoalFragment, which all its instances share, rebinds the fragment to that cart and
 * refreshes the address list if its adapter exists.
 */
package app.ui;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.talletor.merchandise.models.CartModel;

public final class CartObserver implements Observer {
    public final ActiveGoalFragment viewModel;

    public CartObserver(ActiveGoalFragment goalViewModel) {
        viewModel = goalViewModel;
    }

    @Override
    public final void onChanged(Object t) {
        CartModel cartModel = (CartModel) t;
        ActiveGoalFragment.selectedCart = cartModel;
        ActiveGoalFragment goalViewModel = viewModel;
        goalViewModel.bindCart(cartModel);
        RecyclerView.Adapter adapter = goalViewModel.addressAdapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}

/*
 * Handles each changed cart. It first stores the cart in the shared static
 * ActiveGoalFragment.selectedCart. Then, if the fragment holds a callback, it shows a confirmation
 * toast, closes that callback's bottom sheet and passes the cart to the owner's view model. Last,
 * it refreshes the products list so it reflects the new cart.
 */
package app.ui;

import android.content.Context;

import androidx.lifecycle.Observer;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.zaltelin.CentralBank.R;
import com.talletor.Utility.Utils;
import com.talletor.merchandise.models.CartModel;
import com.talletor.rpgoals.models.MilestoneViewModel;

/**
 * Stores the changed cart in ActiveGoalFragment.selectedCart before any UI work, so the session updates even when no
 * callback is set.
 */
public final class CartChangeObserver implements Observer<CartModel> {
    public final MilestonePointsFragment fragment;

    public CartChangeObserver(MilestonePointsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(CartModel cart) {
        ActiveGoalFragment.selectedCart = cart;

        MilestonePointsFragment frag = fragment;

        if (frag.callback != null) {
            // The callback must be a BottomSheetHolder; any other implementation fails this cast
            // before the toast.
            BottomSheetHolder callback = (BottomSheetHolder) frag.callback;
            Context ctx = callback.context;
            BottomSheetDialog dialog = callback.dialog;

            Utils.getToastMsg(ctx,
                    ctx.getResources().getString(R.string.elite_sdk_goal_added_txt), 0);

            // The dialog is dismissed only while it is showing.
            if (dialog.isShowing())
                dialog.dismiss();

            MilestoneViewModel viewModel = callback.owner.viewModel;
            // The owner's view model can be unset, in which case the cart only reaches the static
            // field and the adapter.
            if (viewModel != null)
                viewModel.setMileStoneViewModel(cart);
        }

        // The refresh runs whether or not a callback exists, as long as the adapter has been
        // created.
        if (frag.productsAdapter != null)
            frag.productsAdapter.notifyDataSetChanged();
    }
}

/*
 * Restores the check box after a selection step and hides the progress view on both outcomes.
 * Cancelling leaves the box checked, while selecting unchecks it.
 */
package app.ui;

import android.view.View;
import com.talletor.Utility.Utils;

public final class CheckboxCallback implements StringCallback {
    public final WishListClickListener fragment;

    @Override
    public void onCancel() {
        // Cancel puts the box back to checked and visible, and shows no message.
        WishListClickListener listener = this.fragment;
        listener.holder.binding.wishListProgress.setVisibility(View.GONE);
        listener.holder.binding.wishListCheckBox.setVisibility(View.VISIBLE);
        listener.holder.binding.wishListCheckBox.setChecked(true);
    }

    @Override
    public void onSelect(String message) {
        WishListClickListener listener = this.fragment;
        // Selection hides the progress view, shows the box unchecked and shows the returned text
        // as a toast.
        listener.holder.binding.wishListProgress.setVisibility(View.GONE);
        listener.holder.binding.wishListCheckBox.setVisibility(View.VISIBLE);
        listener.holder.binding.wishListCheckBox.setChecked(false);
        Utils.getToastMsg(listener.adapter.activity, message, 0);
    }

    public CheckboxCallback(WishListClickListener listener) {
        this.fragment = listener;
    }
}

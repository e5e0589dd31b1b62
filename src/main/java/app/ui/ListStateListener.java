/*
 * Updates WishlistFragment's views. onSelect shows the given message in place of the list.
 * onCancel shows the list again, or an empty message when WishListManager holds no items, and then
 * hides the progress view. Both do nothing unless the fragment has an activity and is added, so
 * they leave its views alone once it has been detached.
 */
package app.ui;

import android.view.View;

import com.zaltelin.CentralBank.R;

public final class ListStateListener implements StringCallback {

    public final WishlistFragment fragment;

    public ListStateListener(WishlistFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelect(String message) {
        if (fragment.getActivity() != null && fragment.isAdded()) {
            fragment.binding.listLayout.setVisibility(View.GONE);
            fragment.binding.statusLayout.messageLayout.setVisibility(View.VISIBLE);
            fragment.binding.statusLayout.messageText.setText(message);
        }
    }

    @Override
    public void onCancel() {
        WishlistFragment f = fragment;
        if (f.getActivity() != null && f.isAdded()) {
            // Reads the shared static item list in WishListManager rather than state kept by the
            // fragment.
            if (WishListManager.items.size() != 0) {
                f.refreshList();
            } else {
                f.showEmptyMessage(f.getString(R.string.elite_sdk_no_data_found));
                f.binding.statusLayout.noDataView.setVisibility(View.VISIBLE);
            }

            f.binding.progressView.setVisibility(View.GONE);
        }
    }
}

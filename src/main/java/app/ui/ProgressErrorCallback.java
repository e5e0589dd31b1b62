/*
 * Restores a wish-list row after its request ends: both outcomes hide the progress spinner and
 * show the checkbox again.
 */
package app.ui;

import android.view.View;
import com.talletor.Utility.Utils;

public final class ProgressErrorCallback implements StringCallback {

  public final WishListClickListener owner;

  public ProgressErrorCallback(WishListClickListener itemViewHolder) {
    this.owner = itemViewHolder;
  }

  /**
   * Hides the spinner, brings back the wish-list button checked and shows str as a toast.
   */
  @Override
  public final void onSelect(String message) {
    // The holder and adapter are read from the owning listener when the callback fires, not when
    // this object is made.
    ItemViewHolder itemViewHolder = owner.holder;
    itemViewHolder.binding.wishListProgress.setVisibility(View.GONE);
    itemViewHolder.binding.wishListCheckBox.setVisibility(View.VISIBLE);
    itemViewHolder.binding.wishListCheckBox.setChecked(true);
    Utils.getToastMsg(owner.adapter.activity, message, 0);
  }

  @Override
  public final void onCancel() {
    // Cancelling leaves the checkbox unchecked, unlike onSelect, and shows no message.
    ItemViewHolder itemViewHolder = owner.holder;
    itemViewHolder.binding.wishListProgress.setVisibility(View.GONE);
    itemViewHolder.binding.wishListCheckBox.setVisibility(View.VISIBLE);
    itemViewHolder.binding.wishListCheckBox.setChecked(false);
  }
}

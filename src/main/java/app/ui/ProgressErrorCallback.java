package app.ui;

import com.talletor.Utility.Utils;

public final class ProgressErrorCallback implements StringCallback {

  public final WishListClickListener owner;

  public ProgressErrorCallback(WishListClickListener wishListViewHolder) {
    this.owner = wishListViewHolder;
  }

  /**
   * Keeps the wish-list button checked and shows str as a toast.
   */
  @Override
  public final void onSelect(String str) {
    WishListViewHolder wishListViewHolder = owner.holder;
    wishListViewHolder.binding.wishListButton.setChecked(true);
    Utils.getToastMsg(owner.parent.context, str, 0);
  }

  /**
   * 8 is GONE and 0 is VISIBLE: hides the spinner and brings back the unchecked button.
   */
  @Override
  public final void onCancel() {
    WishListViewHolder wishListViewHolder = owner.holder;
    wishListViewHolder.binding.progressView.setVisibility(8);
    wishListViewHolder.binding.wishListButton.setVisibility(0);
    wishListViewHolder.binding.wishListButton.setChecked(false);
  }
}

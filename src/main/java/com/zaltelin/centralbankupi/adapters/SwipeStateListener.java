package com.zaltelin.centralbankupi.adapters;

import com.zaltelin.centralbankupi.Utils.SwipeLayout;

/**
 * Turns the three action views of a favourites row on and off as the row's SwipeLayout reports
 * swipe events. onSwipeStart always disables the left action, and in the FAVOURITE list it
 * disables send and receive too. onSwipeStateChanged turns all three back on when the reported
 * state is 1 or 2.
 */
class SwipeStateListener implements SwipeLayout.SwipeListener {
    public final FavouriteAdapter.FavouriteViewHolder favouriteHolder;

    @Override
    public void onSwipeStateChanged(int state) {
        // Any other state value leaves the views as onSwipeStart set them.
        if (state == 2 || state == 1) {
            favouriteHolder.actionView.setClickable(true);
            favouriteHolder.actionView.setEnabled(true);

            favouriteHolder.sendView.setClickable(true);
            favouriteHolder.sendView.setEnabled(true);

            favouriteHolder.receiveView.setClickable(true);
            favouriteHolder.receiveView.setEnabled(true);
        }
    }

    public SwipeStateListener(FavouriteAdapter.FavouriteViewHolder favouriteHolder){
        this.favouriteHolder=favouriteHolder;
    }

    @Override
    public void onSwipeStart() {
        // listType is compared exactly, so only FAVOURITE counts here.
        boolean isFav = this.favouriteHolder.adapter.listType.equals("FAVOURITE");
        // The left action is disabled in both lists; send/receive stay usable only outside favourites
        this.favouriteHolder.actionView.setClickable(false);
        this.favouriteHolder.actionView.setEnabled(false);

        this.favouriteHolder.sendView.setClickable(!isFav);
        this.favouriteHolder.sendView.setEnabled(!isFav);

        this.favouriteHolder.receiveView.setClickable(!isFav);
        this.favouriteHolder.receiveView.setEnabled(!isFav);
    }
}

/*
 * Pairs a fragment activity with the gift card search fragment in one immutable holder, so both
 * travel together as a single argument.
 */
package app.ui;

import androidx.fragment.app.FragmentActivity;

public final class ActivityContext {
   public final FragmentActivity activity;
   public final GiftCardSearchFragment presenter;

   public ActivityContext(FragmentActivity activity, GiftCardSearchFragment presenter) {
      this.activity = activity;
      this.presenter = presenter;
   }
}

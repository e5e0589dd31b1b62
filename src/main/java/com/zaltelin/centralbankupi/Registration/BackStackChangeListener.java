/*
 * Runs on each back-stack change of RHA. It hides the soft keyboard for whatever view has focus,
 * then shows the action bar's Up button only while the back stack holds at least one entry.
 */
package com.zaltelin.centralbankupi.Registration;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.FragmentManager;

class BackStackChangeListener implements FragmentManager.OnBackStackChangedListener {

  public final RHA activity;

  public BackStackChangeListener(RHA activity) {
    this.activity = activity;
  }

  @Override
  public void onBackStackChanged() {
    View currentFocusedView = activity.getCurrentFocus();
    if (currentFocusedView != null) {
      InputMethodManager imm =
          (InputMethodManager) (activity.getSystemService(Context.INPUT_METHOD_SERVICE));
      imm.hideSoftInputFromWindow(currentFocusedView.getWindowToken(), 0);
    }

    // A count of 0, as on the first screen, hides the Up button; a count of 1 or more shows it.
    boolean enable = activity.getSupportFragmentManager().getBackStackEntryCount() > 0;
    activity.getSupportActionBar().setHomeButtonEnabled(enable);
    activity.getSupportActionBar().setDisplayHomeAsUpEnabled(enable);
    activity.getSupportActionBar().setDisplayShowHomeEnabled(enable);
  }
}

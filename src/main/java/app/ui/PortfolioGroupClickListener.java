/*
 * Group click listener that always returns false, leaving the list to expand or collapse the group
 * as usual.
 */
package app.ui;

import android.view.View;
import android.widget.ExpandableListView;


public final class PortfolioGroupClickListener implements ExpandableListView.OnGroupClickListener {

  @Override
  public final boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
    return false;
  }
}

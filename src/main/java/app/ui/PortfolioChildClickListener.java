/*
 * Handles child clicks in an expandable list by returning false, which reports each click as not
 * handled so default handling continues.
 */
package app.ui;

import android.view.View;
import android.widget.ExpandableListView;


public final class PortfolioChildClickListener implements ExpandableListView.OnChildClickListener {
    @Override
    public final boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long id) {
        return false;
    }
}

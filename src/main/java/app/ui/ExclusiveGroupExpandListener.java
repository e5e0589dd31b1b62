/*
 * Expand listener for the owning fragment's expandable list that remembers which group opened
 * last.
 */
package app.ui;

import android.widget.ExpandableListView;

// Keeps at most one group expanded by collapsing the previously expanded one.
public final class ExclusiveGroupExpandListener implements ExpandableListView.OnGroupExpandListener {
    /**
     * Starts at -1 because no group has been expanded yet.
     */
    public int expandedGroup = -1;
    public final ListResponseCallback owner;

    public ExclusiveGroupExpandListener(ListResponseCallback listResponseCallback) {
        this.owner = listResponseCallback;
    }

    @Override public final void onGroupExpand(int groupPosition) {
        if (groupPosition != expandedGroup) {
            owner.fragment.binding.expandableListView.collapseGroup(expandedGroup);
        }
        // Recorded even when the same group is expanded again, so the next different group
        // collapses it.
        expandedGroup = groupPosition;
    }
}

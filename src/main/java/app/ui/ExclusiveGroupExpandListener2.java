/*
 * Keeps one SubCategoryListView group open at a time. When a group expands, the group recorded
 * before it is collapsed and the new position is stored.
 */
package app.ui;

import android.widget.ExpandableListView;

public final class ExclusiveGroupExpandListener2 implements ExpandableListView.OnGroupExpandListener {
    public final SubCategoryListView adapter;
    /**
     * -1 means nothing has been recorded yet; on the first expansion it is passed to collapseGroup
     * as it is.
     */
    public int expandedGroup = -1;

    public ExclusiveGroupExpandListener2(SubCategoryListView subCategoryListView) {
        this.adapter = subCategoryListView;
    }

    @Override // android.widget.ExpandableListView.OnGroupExpandListener
    public final void onGroupExpand(int groupPosition) {
        int previousGroup = this.expandedGroup;
        SubCategoryListView subCategoryListView = this.adapter;
        // Expanding 2 and then 5 collapses 2 and stores 5; re-expanding the recorded group skips
        // the collapse.
        if (groupPosition != previousGroup) {
            subCategoryListView.collapseGroup(previousGroup);
        }
        this.expandedGroup = groupPosition;
    }
}

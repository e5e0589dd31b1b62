package app.ui;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

/**
 * The second level of the category list: an expandable list nested in a row of the first, which
 * measures itself to its full height so that the outer list shows all of it.
 */
public final class SubCategoryListView extends ExpandableListView {
    public final MerchandiseCategoryAdapter owner;
    public final ViewGroup parentView;

    public SubCategoryListView(MerchandiseCategoryAdapter owner, Context context, ViewGroup parentView) {
        super(context);
        this.owner = owner;
        this.parentView = parentView;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int expandedHeight = MeasureSpec.makeMeasureSpec(owner.screenHeight, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandedHeight);
    }
}

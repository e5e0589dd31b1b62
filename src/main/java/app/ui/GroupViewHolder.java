package app.ui;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.talletor.common.customviews.CustomTextView;

/**
 * Views of one category group row of the merchandise category list, kept as the row tag.
 */
public final class GroupViewHolder {
    public final ConstraintLayout root;
    public final ImageView expandIcon;
    public final CustomTextView categoryName;

    public GroupViewHolder(ConstraintLayout root, ImageView expandIcon, CustomTextView categoryName) {
        this.root = root;
        this.expandIcon = expandIcon;
        this.categoryName = categoryName;
    }
}

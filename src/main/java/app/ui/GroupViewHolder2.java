package app.ui;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.talletor.common.customviews.CustomTextView;

/**
 * Views of one sub-category group row, kept as the row tag.
 */
public final class GroupViewHolder2 {
    public final ConstraintLayout root;
    public final ImageView ivSubExpand;
    public final CustomTextView tvSubCategory;

    public GroupViewHolder2(ConstraintLayout root, ImageView ivSubExpand, CustomTextView tvSubCategory) {
        this.root = root;
        this.ivSubExpand = ivSubExpand;
        this.tvSubCategory = tvSubCategory;
    }
}

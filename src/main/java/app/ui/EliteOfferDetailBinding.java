package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;

/**
 * Holds the views of the elite offer detail screen. Instances are built by passing each view to
 * the constructor.
 */
public final class EliteOfferDetailBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final CustomButton primaryButton;
    public final CustomButton secondaryButton;
    public final AppCompatCheckBox termsCheckBox;
    public final ConstraintLayout headerLayout;
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout footerLayout;
    public final ImageView logoImage;
    public final CustomImageView icon1;
    public final CustomImageView icon2;
    public final CustomImageView icon3;
    public final CustomImageView icon4;
    public final CustomImageView icon5;
    public final CustomImageView icon6;
    public final NestedScrollView scrollView;
    public final LinearLayout section1;
    public final LinearLayout section2;
    public final LinearLayout section3;
    public final LinearLayout section4;
    public final LinearLayout section5;
    public final ShimmerFrameLayout shimmerLayout;
    public final CustomTextView textView1;
    public final CustomTextView textView2;
    public final CustomTextView textView3;
    public final CustomTextView textView4;
    public final CustomTextView textView5;
    public final CustomTextView textView6;
    public final CustomTextView textView7;
    public final CustomTextView textView8;
    public final CustomTextView textView9;
    public final CustomTextView textView10;
    public final CustomTextView textView11;
    public final CustomTextView textView12;
    public final CustomTextView textView13;
    public final CustomTextView textView14;
    public final CustomTextView textView15;
    public final CustomTextView textView16;

    /**
     * Arguments must follow this exact order. Many neighbours share a type: six CustomImageView,
     * five LinearLayout and sixteen CustomTextView. A swapped pair still compiles and silently
     * binds the wrong view.
     */
    public EliteOfferDetailBinding(ConstraintLayout root, CustomButton primaryButton, CustomButton secondaryButton, AppCompatCheckBox termsCheckBox, ConstraintLayout headerLayout, ConstraintLayout contentLayout, ConstraintLayout footerLayout, ImageView logoImage, CustomImageView icon1, CustomImageView icon2, CustomImageView icon3, CustomImageView icon4, CustomImageView icon5, CustomImageView icon6, NestedScrollView scrollView, LinearLayout section1, LinearLayout section2, LinearLayout section3, LinearLayout section4, LinearLayout section5, ShimmerFrameLayout shimmerLayout, CustomTextView textView1, CustomTextView textView2, CustomTextView textView3, CustomTextView textView4, CustomTextView textView5, CustomTextView textView6, CustomTextView textView7, CustomTextView textView8, CustomTextView textView9, CustomTextView textView10, CustomTextView textView11, CustomTextView textView12, CustomTextView textView13, CustomTextView textView14, CustomTextView textView15, CustomTextView textView16) {
        this.root = root;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.termsCheckBox = termsCheckBox;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.logoImage = logoImage;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.icon3 = icon3;
        this.icon4 = icon4;
        this.icon5 = icon5;
        this.icon6 = icon6;
        this.scrollView = scrollView;
        this.section1 = section1;
        this.section2 = section2;
        this.section3 = section3;
        this.section4 = section4;
        this.section5 = section5;
        this.shimmerLayout = shimmerLayout;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.textView9 = textView9;
        this.textView10 = textView10;
        this.textView11 = textView11;
        this.textView12 = textView12;
        this.textView13 = textView13;
        this.textView14 = textView14;
        this.textView15 = textView15;
        this.textView16 = textView16;
    }

    /**
     * Returns the ConstraintLayout root, which is the view to attach or to return from
     * onCreateView.
     */
    @Override
    public View getRoot() {
        return root;
    }
}

package app.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Insets;
import android.util.AttributeSet;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Static wrappers around platform view, styleable attribute and window insets setters.
 */
public abstract class InsetsHelper {
    /**
     * Sets the transition visibility of the view.
     */
    public static void setViewTransitionVisibility(int visibility, View view) {
        // Delegates directly with no null check, so a null view throws NullPointerException.
        view.setTransitionVisibility(visibility);
    }

    /**
     * Creates a new inset builder from another WindowInsets.
     *
     * @param insets to represent the initial values of the builder.
     */
    public static WindowInsets.Builder createInsetsBuilderFrom(
            WindowInsets insets) {

        // The builder starts with every inset type copied from the given insets; the setters below
        // then override one type at a time.
        return new WindowInsets.Builder(insets);
    }

    /**
     * Wraps {@link WindowInsets.Builder}.
     */
    public static WindowInsets.Builder createInsetsBuilder() {
        return new WindowInsets.Builder();
    }

    /**
     * Sets only the tappable element insets; every other type on the builder keeps its current
     * value.
     */
    public static void setTappableElementInsets(
            WindowInsets.Builder builder,
            Insets insets) {

        builder.setTappableElementInsets(insets);

    }

    /**
     * Replaces whatever display cutout the builder held.
     */
    public static void applyDisplayCutout(
            WindowInsets.Builder builder,
            DisplayCutout cutout) {

        builder.setDisplayCutout(cutout);

    }

    /**
     * The two trailing zeros are the default style attribute and default style resource, so no
     * theme or style defaults are recorded with the saved attribute data.
     */
    public static void saveStyleableAttributes(ViewPager2 viewPager2,
            Context context,
            int[] attrs,
            AttributeSet set,
            TypedArray data) {

        viewPager2.saveAttributeDataForStyleable(
                context,
                attrs,
                set,
                data,
                0,
                0);
    }


    /**
     * Wraps {@link WindowInsets.Builder}.
     */
    public static void applySystemWindowInsets(
            WindowInsets.Builder builder,
            Insets insets) {

        builder.setSystemWindowInsets(insets);

    }

    /**
     * Wraps {@link WindowInsets.Builder}.
     */
    public static void applyStableInsets(
            WindowInsets.Builder builder,
            Insets insets) {

        builder.setStableInsets(insets);

    }

    /**
     * Wraps {@link WindowInsets.Builder}.
     */
    public static void applyMandatorySystemGestureInsets(
            WindowInsets.Builder builder,
            Insets insets) {

        builder.setMandatorySystemGestureInsets(insets);

    }

    /**
     * Wraps {@link WindowInsets.Builder}.
     */
    public static void applySystemGestureInsets(
            WindowInsets.Builder builder,
            Insets insets) {

        builder.setSystemGestureInsets(insets);
    }
}

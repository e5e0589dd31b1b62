package app.badge;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TabWidget;
import android.widget.TextView;

public class BadgeView extends TextView {

    public View target;
    public int position;
    public Context context;
    public ShapeDrawable backgroundDrawable;

    /** True when this badge is currently displayed. */
    public boolean shown;

    /** Index to be used when getting the target when its a TabWidget*/
    public int tabIndex;

    public int badgeBackgroundColor;

    /**
     * These are static, so every new badge replaces the shared instances, and all badges use the
     * last ones created.
     */
    public static AlphaAnimation showAnimation;
    public static AlphaAnimation hideAnimation;

    /**
     * The colour is in AARRGGBB form, so the CC alpha makes a partly transparent red.
     */
    public static final int defaultBadgeColor = Color.parseColor("#CCFF0000");
    public int horizontalMargin;
    public int verticalMargin;

    /**
     * Constructs a badge anchored to the specified {@link View}, aligned at the specified location.
     *
     * @param context The context.
     * @param target The View to display this badge within.
     */
    public BadgeView(Context context, LinearLayout target) {
        super(context, null, android.R.attr.textViewStyle);
        this.context = context;
        this.target = target;
        tabIndex = 0;
        // top right
        position = 2;
        // The 5dp margin is converted to pixels, for example 10px at density 2.0.
        horizontalMargin = verticalMargin =
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics());
        badgeBackgroundColor = defaultBadgeColor;

        this.setTypeface(Typeface.DEFAULT_BOLD);
        /**
         * Set padding to pixels using DisplayMetrics
         */
        int paddingPixels = (int)
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics());
        this.setPadding(paddingPixels, 0, paddingPixels, 0);
        this.setTextColor(Color.WHITE);

        showAnimation = new AlphaAnimation(0, 1);
        showAnimation.setInterpolator(new DecelerateInterpolator());
        showAnimation.setDuration(200);

        hideAnimation = new AlphaAnimation(1, 0);
        hideAnimation.setInterpolator(new AccelerateInterpolator());
        hideAnimation.setDuration(200);

        this.shown = false;

        if (this.target != null) {
            ViewGroup.LayoutParams lp = target.getLayoutParams();
            ViewParent parent = target.getParent();
            FrameLayout container = new FrameLayout(this.context);

            // TabWidget extends LinearLayout, so this branch can run. The tab child at tabIndex,
            // always 0 here, must itself be a ViewGroup.
            if (target instanceof TabWidget) {
                this.target = ((TabWidget) target).getChildTabViewAt(tabIndex);

                ((ViewGroup) this.target).addView(container, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

                this.setVisibility(BadgeView.GONE);
                container.addView(this);

            } else {
                //Gets the parent viewgroup and the layout params of the target
                ViewGroup group = (ViewGroup) parent;
                int index = group.indexOfChild(target);

                group.removeView(target);
                group.addView(container, index, lp);

                // The target is added to the container before the badge, so the FrameLayout draws
                // the badge on top of it.
                container.addView(target);

                // The badge stays hidden here; only applyBadgeLayout makes it visible, and the
                // constructor calls that only when there is no target.
                this.setVisibility(BadgeView.GONE);
                container.addView(this);

                group.invalidate();
            }
        } else {
            applyBadgeLayout();
        }
    }

    private ShapeDrawable getDefaultBackground() {
        // The 8dp radius is converted to pixels, for example 16px at density 2.0. The eight values
        // are x and y for each of the four corners.
        int radius = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        float[] radii = {radius, radius, radius, radius, radius, radius, radius, radius};
        RoundRectShape r = new RoundRectShape(radii, null, null);
        ShapeDrawable drawable = new ShapeDrawable(r);
        drawable.getPaint().setColor(badgeBackgroundColor);
        return drawable;
    }

    /**
     * Applies the background, gravity and margins for the current position
     * and makes the badge visible.
     */
    public final void applyBadgeLayout()
    {
        // See if we need to apply background, either the one from background
        // or the default, if we are not already called.
        if (this.getBackground() == null) {
            // The background is only set when the view has none. A later colour change will not
            // show until the background is cleared.
            if (backgroundDrawable == null) {
                backgroundDrawable = getDefaultBackground();
            }
            this.setBackgroundDrawable(backgroundDrawable);
        }

        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // 1 top left, 2 top right, 3 bottom left, 4 bottom right, 5 center
        switch (this.position) {
            case 3:
                lp.gravity = Gravity.BOTTOM | Gravity.LEFT;
                lp.setMargins(horizontalMargin, 0, 0, verticalMargin);
                break;
            case 4:
                lp.gravity = Gravity.BOTTOM | Gravity.RIGHT;
                lp.setMargins(0, 0, horizontalMargin, verticalMargin);
                break;
            case 1:
                lp.gravity = Gravity.TOP | Gravity.LEFT;
                lp.setMargins(horizontalMargin, verticalMargin, 0, 0);
                break;
            case 2:
                lp.gravity = Gravity.TOP | Gravity.RIGHT;
                lp.setMargins(0, verticalMargin, horizontalMargin, 0);
                break;
            case 5:
                lp.gravity = Gravity.CENTER;
                lp.setMargins(0, 0, 0, 0);
                break;
        }

        this.setLayoutParams(lp);
        this.setVisibility(View.VISIBLE);


        shown = true;
    }

    /** Get the background color of the badge */
    public int getBadgeBackgroundColor() {
        return badgeBackgroundColor;
    }

    /** Get position of the badge */
    public int getBadgePosition() {
        return position;
    }

    /** Get horizontal margin of badge. In pixels. */
    public int getHorizontalBadgeMargin() {
        return horizontalMargin;
    }

    /** Returns the target view that this badge has been attached to. */
    public View getTarget() {
        return target;
    }

    /** Get vertical margin of badge. In pixels. */
    public int getVerticalBadgeMargin() {
        return verticalMargin;
    }

    /** Returns true if this badge is shown. */
    @Override
    public final boolean isShown() {
        return shown;
    }

    /** Set the background color of the badge. */
    public void setBadgeBackgroundColor(int badgeColor) {
        badgeBackgroundColor = badgeColor;
        // This only rebuilds the drawable; applyBadgeLayout uses it only if no background is set
        // yet.
        backgroundDrawable = getDefaultBackground();
    }

    /** Set both vertical and horizontal margins for the badge. In pixels. */
    public void setBadgeMargin(int badgeMargin) {
        // Margins and position take effect on the next applyBadgeLayout call.
        horizontalMargin = badgeMargin;
        verticalMargin = badgeMargin;
    }

    /** Set the position of the badge. */
    public void setBadgePosition(int layoutPosition) {
        position = layoutPosition;
    }

}

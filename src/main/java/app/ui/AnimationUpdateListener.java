/*
 * Animator update listener that sends each frame to one of two static handlers, chosen by mode.
 * Mode 0 calls AppBarLayout.b with the layout, a MaterialShapeDrawable and the animator. Any other
 * mode calls ExpandCollapseAnimationHelper.a with the helper, a Rect and the animator. target and
 * extra are cast again on every frame, so their runtime types must match the mode given at
 * construction.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.graphics.Rect;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.internal.ExpandCollapseAnimationHelper;
import com.google.android.material.shape.MaterialShapeDrawable;

public final class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int mode;
    public final Object target;
    public final Object extra;

    public AnimationUpdateListener(int i, Object obj, Object obj2) {
        this.mode = i;
        this.target = obj;
        this.extra = obj2;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.mode) {
            case 0:
                AppBarLayout.b((AppBarLayout) this.target, (MaterialShapeDrawable) this.extra, valueAnimator);
                return;
            default:
                ExpandCollapseAnimationHelper.a((ExpandCollapseAnimationHelper) this.target, (Rect) this.extra, valueAnimator);
                return;
        }
    }
}

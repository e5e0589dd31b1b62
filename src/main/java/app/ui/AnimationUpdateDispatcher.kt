/*
 * Forwards each animation frame to one of three targets picked by kind. Kind 0 sets a
 * ClippableRoundedCornerLayout's corner radius, kind 1 hands the frame to the drawer's scrim close
 * listener, and any other value animates a PinView's text paint. Target must be the view type that
 * kind expects, or the cast throws.
 */
package app.ui

import android.animation.ValueAnimator
import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.material.internal.ClippableRoundedCornerLayout
import com.google.android.material.navigation.DrawerLayoutUtils
import com.zaltelin.centralbank.utils.pinview.PinView

class AnimationUpdateDispatcher(
    val kind: Int, val target: View
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> (target as ClippableRoundedCornerLayout).updateCornerRadius(animation.animatedValue as Float)

            1 -> DrawerLayoutUtils.getScrimCloseAnimatorUpdateListener(target as DrawerLayout).onAnimationUpdate(animation)

            else -> {
                val pinView = target as PinView
                val progress = animation.animatedValue as Float
                val paint = pinView.animationTextPaint!!
                // Progress scales size and opacity together: at 0.5, 20px text draws at 10px with
                // alpha 127.
                paint.textSize = pinView.textSize * progress
                paint.alpha = (255 * progress).toInt()
                pinView.postInvalidate()
            }
        }
    }
}

/*
 * Applies each animation frame from a ValueAnimator to the PIN field's paint. Action 0 sets alpha
 * from an Int value; any other action sets text size from a Float value and redraws. The
 * animator's value type must match the action, or the cast throws.
 */
package app.ui

import android.animation.ValueAnimator

import com.zaltelin.centralbank.registration.customviews.PinEntryEditText

class PinEntryAnimationListener(val view: PinEntryEditText, val action:Int) : ValueAnimator.AnimatorUpdateListener {
    companion object {
        const val ALPHA_CHANGE = 0
    }

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when(action){
            ALPHA_CHANGE -> {
                view.paint!!.alpha = animation.animatedValue as Int
            }
            // every other action animates the text size
            else -> {
                view.paint!!.textSize = animation.animatedValue as Float
                view.invalidate()
            }
        }
    }
}

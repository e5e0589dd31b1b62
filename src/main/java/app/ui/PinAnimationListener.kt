/*
 * Feeds each animation frame's Float value into the slot of the pin view's animatedFractions given
 * by index, then redraws. animatedFractions must be non-null and index within it.
 */
package app.ui

import android.animation.ValueAnimator
import com.zaltelin.centralbank.registration.customviews.PinEntryEditText

class PinAnimationListener(val pinEntry: PinEntryEditText, index: Int) :
    ValueAnimator.AnimatorUpdateListener {
    val index: Int

    init {
        this.index = index
    }

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value = animation.animatedValue as Float
        pinEntry.animatedFractions!![index] = value
        pinEntry.invalidate()
    }
}

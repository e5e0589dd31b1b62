/*
 * Animates ViewPager pages by scroll position. Pages more than one width off screen are hidden.
 * Pages within one width shrink toward 90% size, fade toward half opacity and slide inward to
 * close the gap the shrinking leaves.
 */
package com.zaltelin.centralbank.registration.adapter

import android.view.View
import androidx.viewpager.widget.ViewPager
import kotlin.math.abs
import kotlin.math.max

class ZoomOutPageTransformer : ViewPager.PageTransformer {

    override fun transformPage(view: View, pos: Float) {
        val pageWidth = view.width
        val pageHeight = view.height

        when {
            pos < -1f -> view.alpha = 0f
            pos <= 1f -> {
                val minScale = 0.9f
                // Scale follows distance from centre, clamped at 0.9: pos 0.05 gives 0.95, while
                // pos 0.5 gives 0.9.
                val scaleFactor = max(minScale, 1 - abs(pos))
                val verticalMargin = pageHeight * (1 - scaleFactor) / 2
                val horizontalMargin = pageWidth * (1 - scaleFactor) / 2

                when {
                    pos < 0f -> view.translationX = horizontalMargin - verticalMargin / 2
                    else -> view.translationX = -horizontalMargin + verticalMargin / 2
                }

                view.scaleX = scaleFactor
                view.scaleY = scaleFactor

                val alphaFactor = 0.5f
                // Maps scale 0.9..1 onto alpha 0.5..1, so scale 0.95 gives 0.5 + 0.5 * 0.5 = 0.75.
                view.alpha = alphaFactor + (scaleFactor - minScale) / (1 - minScale) * alphaFactor
            }
            else -> view.alpha = 0f
        }
    }
}

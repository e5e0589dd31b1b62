package com.zaltelin.centralbank.registration.customviews

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.InputFilter
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import app.ui.ClickRouter
import app.ui.PinAnimationListener
import app.ui.PinLongClickListener

/**
 * A PIN field drawn as a row of slots: an underline per digit and a dot for each digit typed.
 * A new dot grows in (PinAnimationListener animates its slot's fraction). A tap keeps the caret
 * after the last digit and is then handed to [externalListener] (ClickRouter 14); a long press
 * does the same without the text menu (PinLongClickListener).
 */
class PinEntryEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatEditText(context, attrs) {

    var maxLength = attrs?.getAttributeIntValue("http://schemas.android.com/apk/res/android", "maxLength", 4) ?: 4
    /** How far each slot's dot has grown, 0..1. */
    var animatedFractions: FloatArray? = FloatArray(maxLength) { 1f }
    var externalListener: View.OnClickListener? = null
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { strokeWidth = 3f; color = currentTextColor }
    private val dotPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = currentTextColor }

    init {
        filters = arrayOf(InputFilter.LengthFilter(maxLength))
        isCursorVisible = false
        setBackgroundResource(0)
        super.setOnClickListener(ClickRouter(this, 14))
        setOnLongClickListener(PinLongClickListener(this))
    }

    override fun setOnClickListener(l: View.OnClickListener?) {
        externalListener = l
    }

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        val fractions = animatedFractions ?: return
        if (lengthAfter > lengthBefore && start + lengthAfter - 1 < fractions.size) {
            val slot = start + lengthAfter - 1
            fractions[slot] = 0f
            ValueAnimator.ofFloat(0f, 1f).apply {
                duration = 150
                addUpdateListener(PinAnimationListener(this@PinEntryEditText, slot))
                start()
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        val n = maxLength.coerceAtLeast(1)
        val slotWidth = (width - paddingLeft - paddingRight) / n.toFloat()
        val bottom = height - paddingBottom.toFloat()
        val typed = text?.length ?: 0
        for (i in 0 until n) {
            val left = paddingLeft + i * slotWidth
            canvas.drawLine(left + slotWidth * 0.15f, bottom, left + slotWidth * 0.85f, bottom, linePaint)
            if (i < typed) {
                val fraction = animatedFractions?.getOrNull(i) ?: 1f
                canvas.drawCircle(left + slotWidth / 2, bottom / 2, slotWidth * 0.12f * fraction, dotPaint)
            }
        }
    }
}

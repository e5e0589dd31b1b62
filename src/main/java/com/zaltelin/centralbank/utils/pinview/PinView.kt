package com.zaltelin.centralbank.utils.pinview

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import app.ui.AnimationUpdateDispatcher

/**
 * A PIN field: [itemCount] boxes (four unless set), one digit each, drawn as a dot. The text is
 * the PIN typed so far (at most one digit a box). With animation on, a newly typed digit grows into
 * its box.
 */
class PinView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    var itemCount = 4
        set(value) {
            field = value
            filters = arrayOf(InputFilter.LengthFilter(value))
            invalidate()
        }
    private val boxPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 2f * resources.displayMetrics.density
        color = Color.GRAY
    }
    private val dotPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.BLACK }

    /** The paint of the digit being animated; the animator's listener scales it. */
    var animationTextPaint: Paint? = null
        private set

    /** Whether the digits show as dots (true) or as themselves (false); the eye icons toggle it. */
    var passwordHidden = true
        set(value) { field = value; invalidate() }
    private val digitPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.BLACK; textAlign = Paint.Align.CENTER }
    private var animationEnabled = false
    private val animator = ValueAnimator.ofFloat(0.5f, 1f).apply {
        duration = 150
        addUpdateListener(AnimationUpdateDispatcher(2, this@PinView))
    }

    init {
        inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
        filters = arrayOf(InputFilter.LengthFilter(itemCount))
        isCursorVisible = false
        setBackgroundColor(Color.TRANSPARENT)
        minHeight = (48 * resources.displayMetrics.density).toInt()
    }

    fun setAnimationEnable(enable: Boolean) {
        animationEnabled = enable
    }

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        if (animationEnabled && lengthAfter > lengthBefore && animator != null) {
            animationTextPaint = Paint(dotPaint)
            animator.start()
        }
    }

    override fun onDraw(canvas: Canvas) {
        val count = itemCount
        val gap = 8f * resources.displayMetrics.density
        val box = minOf((width - paddingLeft - paddingRight - gap * (count - 1)) / count, (height - paddingTop - paddingBottom).toFloat())
        val typed = text?.length ?: 0
        for (i in 0 until count) {
            val left = paddingLeft + i * (box + gap)
            val rect = RectF(left, paddingTop.toFloat(), left + box, paddingTop + box)
            boxPaint.color = if (i == typed && isFocused) Color.BLUE else Color.GRAY
            canvas.drawRoundRect(rect, 6f, 6f, boxPaint)
            if (i < typed) {
                val animating = animationEnabled && i == typed - 1 && animator.isRunning
                val paint = if (animating) animationTextPaint ?: dotPaint else dotPaint
                val radius = box / 8f * (if (animating) paint.alpha / 255f else 1f)
                if (passwordHidden) canvas.drawCircle(rect.centerX(), rect.centerY(), radius, paint)
                else {
                    digitPaint.textSize = box / 2f
                    canvas.drawText(text!![i].toString(), rect.centerX(), rect.centerY() + box / 6f, digitPaint)
                }
            }
        }
    }
}

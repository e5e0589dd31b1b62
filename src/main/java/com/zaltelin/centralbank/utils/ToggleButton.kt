package com.zaltelin.centralbank.utils

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.SwitchCompat

/**
 * An on/off switch that tells its action listener each time the user turns it; setToggleState
 * sets it from the code without telling. A switch given a click listener instead only reports the
 * tap: the listener asks for the change and the screen sets the state the bank confirms.
 */
class ToggleButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SwitchCompat(context, attrs) {

    interface ToggleButtonStateChangeListener {
        fun onToggleStateChanged(isChecked: Boolean)
    }

    var actionListener: ToggleButtonStateChangeListener? = null
    private var settingFromCode = false

    val isSwitchON: Boolean get() = isChecked
    val isOn: Boolean get() = isChecked

    init {
        setOnCheckedChangeListener { _, checked ->
            if (!settingFromCode) actionListener?.onToggleStateChanged(checked)
        }
    }

    override fun performClick(): Boolean = if (hasOnClickListeners()) callOnClick() else super.performClick()

    fun setToggleState(on: Boolean) {
        settingFromCode = true
        isChecked = on
        settingFromCode = false
    }
}

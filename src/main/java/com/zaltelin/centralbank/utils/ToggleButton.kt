package com.zaltelin.centralbank.utils

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.SwitchCompat

/**
 * An on/off switch that tells its action listener each time the user turns it; setToggleState
 * sets it from the code without telling.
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

    fun setToggleState(on: Boolean) {
        settingFromCode = true
        isChecked = on
        settingFromCode = false
    }
}

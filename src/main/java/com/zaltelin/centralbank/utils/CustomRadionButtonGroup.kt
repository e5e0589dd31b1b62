/*
 * Makes radio buttons spread across the TableRows of a TableLayout act as one single-choice group.
 * Every child added must be a TableRow, since the cast throws otherwise. Each RadioButton directly
 * inside a row gets this layout as its click listener, and one that is already checked when added
 * becomes the current choice. A click unchecks and greys the previous choice, then checks and
 * blackens the clicked one. checkedRadioButtonId reports the choice's id, or -1 when nothing is
 * chosen.
 */
package com.zaltelin.centralbank.utils

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TableLayout
import android.widget.TableRow
import androidx.core.content.ContextCompat
import com.zaltelin.CentralBank.R

class CustomRadionButtonGroup(context: Context?, attrs: AttributeSet?) :
        TableLayout(context, attrs), View.OnClickListener {
    private var checkedButton: RadioButton? = null
    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        super.addView(child, index, params)
        setChildrenOnClickListener(child as TableRow)
    }

    override fun addView(child: View, params: ViewGroup.LayoutParams) {
        super.addView(child, params)
        setChildrenOnClickListener(child as TableRow)
    }

    /**
     * Only the row's direct children are scanned; if several are checked, the last one scanned
     * becomes checkedButton.
     */
    private fun setChildrenOnClickListener(row: TableRow) {
        for (i in 0 until row.childCount) {
            val v = row.getChildAt(i)
            if (v is RadioButton) {
                v.setOnClickListener(this)
                if (v.isChecked) {
                    checkedButton = v
                }
            }
        }
    }

    val checkedRadioButtonId: Int
        get() = if (checkedButton != null) checkedButton!!.id else -1


    override fun onClick(v: View) {
        val checkedNow: RadioButton = v as RadioButton

        if (checkedButton != null) {
            checkedButton!!.setTextColor(ContextCompat.getColor(context, R.color.colorHintText))
            checkedButton!!.isChecked = false
        }
        checkedNow.setTextColor(Color.BLACK)
        checkedNow.isChecked = true
        checkedButton = checkedNow
    }
}

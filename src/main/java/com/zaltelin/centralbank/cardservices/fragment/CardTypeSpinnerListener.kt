/*
 * Copies the cardType of the chosen spinner row into the fragment's selectedCardType, which
 * onProceed later sends. Positions index cardTypeList directly because this list has no
 * placeholder row, and onNothingSelected leaves the previous value.
 */
package com.zaltelin.centralbank.cardservices.fragment

import android.view.View
import android.widget.AdapterView
import com.zaltelin.centralbank.cardservices.model.DebitCardTypeResponseModel

class CardTypeSpinnerListener (
    val fragment: ApplyNewDebitCardFragment,
    private val cardTypeList: ArrayList<*>) : AdapterView.OnItemSelectedListener
{
    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        fragment.selectedCardType=(cardTypeList[position] as DebitCardTypeResponseModel).cardType
    }
    override fun onNothingSelected(parent: AdapterView<*>) {
    }
}

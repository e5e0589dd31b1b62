/*
 * Shows denominations in a RecyclerView, one row per model, with its formatted currency and
 * amount. A row whose quantity is above zero shows the count between minus and plus controls, and
 * any other row shows only an Add control. Each control gets a DenominationClickListener built
 * from the row's model, this adapter and a code that the existing comment in the bind method
 * spells out. The adapter keeps an optional PlusMinusQuantityListener, which stays null until
 * something outside sets it.
 */
package com.zaltelin.centralbank.vas.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.ui.DenominationClickListener
import com.zaltelin.centralbank.databinding.DenominationAdapterViewBinding
import com.zaltelin.centralbank.utils.Utilities
import com.zaltelin.centralbank.vas.models.DenominationListModel

class DenominationAdapter(activity : FragmentActivity,denominationList: ArrayList<DenominationListModel>) : RecyclerView.Adapter<DenominationAdapter.ViewHolder>() {

        /**
         * The list passed to the constructor, not a copy, so changes made to its models appear
         * once the rows are bound again.
         */
        var denominationList: ArrayList<DenominationListModel>
        var listener : PlusMinusQuantityListener? = null
        init {
            this.denominationList = denominationList
        }
        override fun getItemCount(): Int {
            return  denominationList.size
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val denominationModel = denominationList[position]
            holder.binding.apply {
                // Every ".00" in the text from Utilities.formatCurrency is removed, so a whole
                // value such as "500.00" shows as "500".
                tvCurrency.text = Utilities.formatCurrency(denominationModel.currency).replace(".00","")
                tvAmount.text = Utilities.formatAmount(denominationModel.amount)
                // Zero or a negative quantity falls to the else branch, which shows "0" and the
                // Add control. The branches swap visibility in both directions because a recycled
                // view may still carry the previous row's state.
                if(denominationModel.quantitiy > 0){
                    tvAdd.visibility = View.GONE
                    llAddDelete.visibility = View.VISIBLE
                    tvQuantity.text = denominationModel.quantitiy.toString()
                }else{
                    tvQuantity.text = "0"
                    tvAdd.visibility = View.VISIBLE
                    llAddDelete.visibility = View.GONE
                }

                // 0 = minus, 1 = plus, 2 = add
                imgMinus.setOnClickListener(DenominationClickListener(denominationModel, this@DenominationAdapter, 0))

                // Listeners are rebuilt on every bind, so a recycled view never keeps the model of
                // the row it showed before.
                imgPlus.setOnClickListener(DenominationClickListener(denominationModel, this@DenominationAdapter, 1))

                tvAdd.setOnClickListener(DenominationClickListener(denominationModel, this@DenominationAdapter, 2))
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            // attachToParent is false because RecyclerView adds the row view to the list itself.
            val binding = DenominationAdapterViewBinding.inflate(LayoutInflater.from(parent.context),parent,false)
            return ViewHolder(binding)
        }

        inner class ViewHolder(val binding : DenominationAdapterViewBinding) : RecyclerView.ViewHolder(binding.root)


    /** Told the whole list after a quantity goes up or down. */
    interface PlusMinusQuantityListener {
        fun onDenominationListChanged(denominationList: ArrayList<DenominationListModel>)
    }
}

/*
 * Fills each recycled row through its view binding from one model in items. A tap on a row builds
 * an ItemClickListener from this adapter, the row position and the code 15. The listener field is
 * typed with ItemSelectListener, an interface that declares no methods.
 */
package com.zaltelin.centralbank.vas.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.ui.ItemClickListener
import com.zaltelin.centralbank.databinding.GreenChannelDepositAdapterViewBinding
import com.zaltelin.centralbank.utils.Utilities
import com.zaltelin.centralbank.vas.models.GreenChannelDepositListModel

/**
 * Lists green channel deposits by reference number, amount and capture date. Tapping a row passes
 * the row's position to ItemClickListener.
 */
class GreenChannelDepositAdapter(activity: FragmentActivity, items: ArrayList<GreenChannelDepositListModel>) : RecyclerView.Adapter<GreenChannelDepositAdapter.ViewHolder>() {
    val items: ArrayList<GreenChannelDepositListModel>
    var listener: ItemSelectListener? = null

    init {
        this.items = items
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = items[position]
        holder.binding.apply {
            tvRefNo.text = model.rrn
            // amount must be non-null or the !! throws; it is converted to a Double before
            // formatting.
            tvAmount.text = Utilities.formatAmount(model.amount!!.toDouble())
            // dateCapture is parsed as an eight-digit day, month and year. In the output pattern,
            // '' is a literal apostrophe, so the year shows as two digits after an apostrophe.
            tvDateTime.text = Utilities.formatDate(model.dateCapture, "ddMMyyyy", "dd MMM ''yy")
            // The status view is hidden on every row of this list.
            tvStatus.visibility = View.GONE

            // The position is captured at bind time, so if items change without a rebind, a tap
            // reports the old position.
            root.setOnClickListener(ItemClickListener(this@GreenChannelDepositAdapter,position,15))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
         val binding = GreenChannelDepositAdapterViewBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return ViewHolder(binding)
    }

    inner class ViewHolder constructor(val binding : GreenChannelDepositAdapterViewBinding) : RecyclerView.ViewHolder(binding.root) {

    }

    /**
     * This interface has no methods, so listener can hold a value but nothing can be called on it.
     */
    interface ItemSelectListener


}

/*
 * Lays out foreign exchange rates as table rows showing the currency code and the TT, cash and
 * bills rates. Rows alternate between two background shades based on their position.
 */
package com.zaltelin.centralbank.nli.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zaltelin.centralbank.databinding.ForexRateNliAdapterItemBinding
import com.zaltelin.centralbank.nli.model.ForexRateNLIModel
import java.util.ArrayList

class ForexRateNLIAdapter (private val rates: ArrayList<ForexRateNLIModel?>?) : RecyclerView.Adapter<ForexRateNLIAdapter.ViewHolder>() {
    override fun getItemCount(): Int {
        // rates must not be null, or !! throws.
        return rates!!.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val vh = holder as ViewHolder
        val item = rates!![position]
        val binding = vh.binding
        // The list type allows null entries, but a null entry throws here through !!.
        binding!!.tvCurrency.text = item!!.cuurencyCode
        binding.tvTt.text = item.ttRate
        binding.tvCash.text = item.cashRate
        binding.tvBills.text = item.billsRate

        // Even positions (0, 2, 4, …) get the first shade and odd positions get the second. All
        // four cells are set in both branches, so a recycled holder never keeps its old shade.
        val iSEven = ((position % 2) == 0)

        if (iSEven) {
            binding.tvCurrency.setBackgroundColor(Color.parseColor("#ebebeb"))
            binding.tvTt.setBackgroundColor(Color.parseColor("#ebebeb"))
            binding.tvCash.setBackgroundColor(Color.parseColor("#ebebeb"))
            binding.tvBills.setBackgroundColor(Color.parseColor("#ebebeb"))
        } else {
            binding.tvCurrency.setBackgroundColor(Color.parseColor("#f4f4f4"))
            binding.tvTt.setBackgroundColor(Color.parseColor("#f4f4f4"))
            binding.tvCash.setBackgroundColor(Color.parseColor("#f4f4f4"))
            binding.tvBills.setBackgroundColor(Color.parseColor("#f4f4f4"))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflating with the parent but not attaching it gives the row the parent's layout params.
        // RecyclerView adds the view itself later.
        val binding = ForexRateNliAdapterItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return ViewHolder(binding)
    }

    inner class ViewHolder(val binding: ForexRateNliAdapterItemBinding) :
        RecyclerView.ViewHolder(binding.getRoot())
}

/*
 * Lists nearby branches or ATMs, showing city, address and distance, with one icon chosen for the
 * whole list by isAtm. Each row has two tap targets. The direction button goes to
 * ItemClickListener with this adapter, the position and kind 13. A tap elsewhere on the row goes
 * to listener.onBoundItemClick, and is dropped when listener is null.
 */
package com.zaltelin.centralbank.nli.adapter

import app.ui.ItemClickListener
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.databinding.NuBranchAtmAdapterItemBinding
import com.zaltelin.centralbank.nli.model.BranchATMLocationInfoModel

import java.util.ArrayList

class NULocateUSBranchATMAdapter(private val context: Context, private val isAtm:Boolean, private val items: ArrayList<*>) :
    RecyclerView.Adapter<NULocateUSBranchATMAdapter.ViewHolder>() {

    interface SelectListener {
        /** A row was tapped. */
        fun onBoundItemClick(position: Int)
    }

    var listener: SelectListener? = null

    inner class ViewHolder(val binding: NuBranchAtmAdapterItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = NuBranchAtmAdapterItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val initialModel = (items[position] as BranchATMLocationInfoModel)
        holder.binding.tvTitle.text = initialModel.city
        holder.binding.tvAddress.text = (items[position] as BranchATMLocationInfoModel).address
        // The distance is shown as given with a KM suffix, so a Distance of 2.5 reads "2.5 KM";
        // nothing here rounds or converts it.
        holder.binding.tvIcondistance.text = "${(items[position] as BranchATMLocationInfoModel).Distance} KM"

        // isAtm is fixed when the adapter is built, so every row of one adapter shows the same
        // icon.
        if (isAtm){
            holder.binding.imgIcon1.setImageDrawable(context.getDrawable(R.drawable.ic_atm_small_icon))
        }else{
            holder.binding.imgIcon1.setImageDrawable(context.getDrawable(R.drawable.ic_bank_small_icon))
        }

        holder.binding.btnViewDirection.setOnClickListener(ItemClickListener(this, position, 13))
        // A tap on the row opens that branch's or ATM's details.
        holder.binding.root.setOnClickListener { listener?.onBoundItemClick(position) }

    }

}

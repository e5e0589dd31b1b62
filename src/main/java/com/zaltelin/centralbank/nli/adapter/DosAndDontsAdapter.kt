/*
 * Shows a list of do's or don'ts. Each row displays the item's text next to a bullet. The isDos
 * flag chosen at construction gives every bullet in this adapter one of two fixed colors.
 */
package com.zaltelin.centralbank.nli.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zaltelin.centralbank.databinding.DosAndDontsAdapterItemBinding
import com.zaltelin.centralbank.nli.model.DosAndDontsModel
import java.util.ArrayList

class DosAndDontsAdapter (private val items: ArrayList<DosAndDontsModel>?, private val isDos:Boolean) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        // items must not be null, or !! throws.
        return items!!.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as ViewHolder
        val item = items!![position]


        val binding = vh.binding

        binding.tvDosdont.text=item.data

        // Both branches set the color, so each bind overwrites whatever color a recycled holder
        // had before.
        if(isDos) {
            binding.tvBullet.setTextColor(Color.parseColor("#008DCF"))
        }else {
            binding.tvBullet.setTextColor(Color.parseColor("#CE0E41"))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflating with the parent but not attaching it gives the row the parent's layout params.
        // RecyclerView adds the view itself later.
        val binding = DosAndDontsAdapterItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return ViewHolder(binding)
    }

    inner class ViewHolder(val binding: DosAndDontsAdapterItemBinding) : RecyclerView.ViewHolder(binding.getRoot())


}

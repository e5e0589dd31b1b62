/*
 * Shows what's-new entries as a plain list, one text line per WhatsNewModel taken from its data
 * field, with no click handling.
 */
package com.zaltelin.centralbank.nli.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zaltelin.centralbank.databinding.WhatsnewAdapterItemBinding
import com.zaltelin.centralbank.nli.model.WhatsNewModel

import java.util.ArrayList

class WhatsNewAdapter(private val items: ArrayList<*>) : RecyclerView.Adapter<WhatsNewAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: WhatsnewAdapterItemBinding): RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
     val binding = WhatsnewAdapterItemBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return ViewHolder(binding)
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
       // The untyped list is cast row by row, so an element that is not a WhatsNewModel throws
       // ClassCastException on bind. The adapter keeps the caller's list, so later changes appear
       // only after a notify call.
       val model = (items[position] as WhatsNewModel)
        holder.binding.tvWhatsnew.text = model.data
    }
}

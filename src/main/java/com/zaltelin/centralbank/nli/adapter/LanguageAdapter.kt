/*
 * Lists selectable languages. Each row shows the language name, and adds a tick icon and a
 * highlighted background only when its model's isselected flag is set. Taps reach
 * ItemClickListener with this adapter, the row position and kind 11, but only while listener is
 * non-null. LanguageSelectListener declares no methods, so setting listener does nothing more than
 * enable those taps.
 */
package com.zaltelin.centralbank.nli.adapter

import app.ui.ItemClickListener
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.databinding.SelectLanguageListItemBinding
import com.zaltelin.centralbank.nli.model.LanguageModel

import java.util.ArrayList

class LanguageAdapter(mContext: Context, var items: ArrayList<*>) : RecyclerView.Adapter<LanguageAdapter.ViewHolder>() {

    interface LanguageSelectListener {

    }

    var listener: LanguageAdapter.LanguageSelectListener? = null


    inner class ViewHolder(val binding: SelectLanguageListItemBinding): RecyclerView.ViewHolder(binding.root){

    }




    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
     val binding = SelectLanguageListItemBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return ViewHolder(binding)
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.tvTitle.text = (items[position] as LanguageModel).name
        // INVISIBLE rather than GONE keeps the icon's space in the layout whether or not the row
        // is selected.
        holder.binding.imgSelectedlang.visibility = if ((items[position] as LanguageModel).isselected){
            View.VISIBLE
        }else{
            View.INVISIBLE
        }

        // The icon and the background are both set on every bind, so a holder reused from a
        // selected row loses its highlight when it shows an unselected one.
        if ((items[position] as LanguageModel).isselected){
            holder.binding.container.setBackgroundResource(R.color.colorPrimaryAlpha)
        }else{
            holder.binding.container.setBackgroundResource(R.color.white)
        }

        // The tap is handled by ItemClickListener (kind 11): the tapped language alone is marked,
        // the locale is switched and stored, and the screen confirms it.
        holder.binding.container.setOnClickListener { view ->
            listener?.let { ItemClickListener(this, position, 11).onClick(view) }
        }
    }
}

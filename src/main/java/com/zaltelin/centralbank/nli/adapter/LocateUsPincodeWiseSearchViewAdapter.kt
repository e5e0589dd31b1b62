/*
 * Lists the locations found by a pincode search, showing only each BranchATMLocationInfoModel's
 * branch_name. Each row's container passes its taps to ItemClickListener with this adapter, the
 * row position and kind 12. Unlike in the language list, this wiring does not depend on listener
 * being set.
 */
package com.zaltelin.centralbank.nli.adapter

import app.ui.ItemClickListener
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zaltelin.centralbank.databinding.LocateUsPincodeWiseSearchViewAdapterItemBinding
import com.zaltelin.centralbank.nli.model.BranchATMLocationInfoModel

import java.util.ArrayList

class LocateUsPincodeWiseSearchViewAdapter(mContext: Context, private val localityList: ArrayList<*>) : RecyclerView.Adapter<LocateUsPincodeWiseSearchViewAdapter.ViewHolder>() {
    interface SelectListener {

    }
    inner class ViewHolder(val binding: LocateUsPincodeWiseSearchViewAdapterItemBinding): RecyclerView.ViewHolder(binding.root)

    var listener: LocateUsPincodeWiseSearchViewAdapter.SelectListener? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
  val binding=LocateUsPincodeWiseSearchViewAdapterItemBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return ViewHolder(binding)
    }

    override fun getItemCount() = localityList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The untyped element is cast here, so anything other than a BranchATMLocationInfoModel
        // throws ClassCastException when its row binds.
        val model =  (localityList[position] as BranchATMLocationInfoModel)
        holder.binding.tvSearchLocale.text = model.branch_name

        // A new listener is built on each bind, so the position it carries matches the row the
        // holder now shows.
        holder.binding.container.setOnClickListener(ItemClickListener(this, position, 12))


    }
}

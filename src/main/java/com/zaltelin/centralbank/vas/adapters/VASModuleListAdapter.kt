/*
 * Renders VASModel entries as rows of name plus icon, and on a tap passes the tapped VASModel
 * itself to the ItemSelectListener, so the receiver needs no access to the list or its indexes.
 * Rows are inflated in onCreateViewHolder and refilled from models in onBindViewHolder, which also
 * replaces the click handler each time a recycled row is rebound.
 */
package com.zaltelin.centralbank.vas.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.databinding.VasListAdapterItemBinding
import com.zaltelin.centralbank.vas.models.VASModel
import java.util.ArrayList

class VASModuleListAdapter(private val context: Context, private val models: ArrayList<VASModel>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Stays null until it is set, and taps are ignored while it is null.
     */
    var itemSelectListener: ItemSelectListener? = null

    inner class ViewHolder(val binding: VasListAdapterItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
    }

    override fun getItemCount(): Int {
        return models.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder=holder as ViewHolder
        val binding=viewHolder.binding
        val model=models[position]
        binding.tvTitle.text=model.name

        binding.layout.setOnClickListener {
            // The model passed here is the entry that was bound into this row, captured when
            // onBindViewHolder ran.
            itemSelectListener?.onItemSelect(model)
        }

        // A redirection link shows the redirect icon, and any other entry shows a right arrow.
        if(model.isRedirectionLink){
            binding.imgIcon.setImageDrawable(context.getDrawable(R.drawable.ic_redirect_link_icon))
        }else{
            binding.imgIcon.setImageDrawable(context.getDrawable(R.drawable.ic_arrow_right_new))
        }


    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding=VasListAdapterItemBinding.inflate(LayoutInflater.from(parent.context),parent)
        return ViewHolder(binding)
    }

    interface ItemSelectListener{
        fun onItemSelect(vasModel: VASModel)
    }

    fun setOnItemSelectListener(listener: ItemSelectListener) {
        itemSelectListener = listener
    }

}

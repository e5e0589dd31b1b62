/*
 * Shows VASModel entries as rows, each with the model's name and an icon that depends on whether
 * the entry is a redirection link. RecyclerView calls onCreateViewHolder to inflate a row binding
 * and then onBindViewHolder to fill it from models at that position. A tap reports only the row
 * index to the ItemSelectListener, so the listener must look the entry up in the same list that
 * was passed to this adapter.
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

class VASListAdapter(private val context: Context, private val models: ArrayList<VASModel>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Stays null until setOnItemSelectListener or a direct assignment sets it, and taps do nothing
     * while it is null.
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
            // The index reported is the one captured when this row was bound, not one looked up at
            // tap time.
            itemSelectListener?.onItemSelect(position)
        }

        // Redirection-link entries get the redirect icon, and every other entry gets the right
        // arrow.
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
        fun onItemSelect(position: Int)
    }

    fun setOnItemSelectListener(listener: ItemSelectListener) {
        itemSelectListener = listener
    }

}

/*
 * Fills the card charges table with one row per debit card type, showing cardType, issuanceFee and
 * amc from each DebitCardTypeResponseModel. The list is untyped, so each element must be that
 * model, or binding fails with a ClassCastException.
 */
package com.zaltelin.centralbank.cardservices.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zaltelin.centralbank.cardservices.model.DebitCardTypeResponseModel
import com.zaltelin.centralbank.databinding.CardChargesTableRowItemBinding

import java.util.ArrayList

class CardChargesTableRowAdapter(val items:ArrayList<*>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {



    inner class ViewHolder(val binding: CardChargesTableRowItemBinding) :
        RecyclerView.ViewHolder(binding.root) {}


    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Every holder comes from onCreateViewHolder, so the cast to the inner ViewHolder holds. The
     * three text fields are copied straight from the model with no formatting.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ViewHolder
        val item =items[position]  as DebitCardTypeResponseModel

        holder.binding?.apply {
tvCardType.text = item.cardType
            tvIssuanceCharges.text = item.issuanceFee
            tvAmc.text = item.amc
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(CardChargesTableRowItemBinding.inflate(LayoutInflater.from(parent.context),parent,false))
    }


}

/*
 * Lists features with a title and a checkbox, and ticks the checkbox from each model's
 * isFavourite. A click on the checkbox goes to ActionClickListener with the code 20, this adapter
 * and the row's holder. A null feature list gives zero rows.
 */
package com.zaltelin.centralbank.hamburgernavigation.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.hamburgernavigation.listeners.iFavFeatureActionListener
import com.zaltelin.centralbank.hamburgernavigation.model.FavouriteFeatureModel
import app.ui.ActionClickListener

class addFavFeatureAdapter(
    private val context: FragmentActivity,
    val listener: iFavFeatureActionListener,
    val features: List<FavouriteFeatureModel>?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = if (features != null) features.size else 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ViewHolder
        val field = features!![holder.adapterPosition]

        val title = field.featureTitle
        holder.title.text = title
        val cBStatus = field.isFavourite
        // Reset from the model on every bind, so a recycled checkbox drops the tick of the row it
        // last showed.
        holder.favourite.isChecked = cBStatus
        // The holder, not a position, is passed, so the listener gets the row as it is at click
        // time.
        holder.favourite.setOnClickListener(ActionClickListener(20,this,holder))
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Fully qualified, but this is the same R class as the import.
        val view = View.inflate(context, com.zaltelin.CentralBank.R.layout.add_fav_feature_cell, null)
        val layoutParams = RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )
        view.layoutParams = layoutParams
        return ViewHolder(view)
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView
        val favourite: CheckBox


        init {
            title = view.findViewById<TextView>(R.id.tv_title)
            favourite = view.findViewById<CheckBox>(R.id.cb_favourite)
        }

    }

}

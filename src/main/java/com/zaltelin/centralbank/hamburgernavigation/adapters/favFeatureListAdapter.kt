/*
 * Shows favourite features as titled rows, each with a tappable body and a delete icon. Both taps
 * go to a FavFeatureClickListener built from this adapter and the row's holder, with 0 for the
 * body and 1 for the delete icon. removeItem changes the features list in place, so any holder of
 * the same list reference sees the removal. A null list gives zero rows, but removeItem still
 * needs the list to be non-null.
 */
package com.zaltelin.centralbank.hamburgernavigation.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.hamburgernavigation.fragments.FavouriteFeaturesListFragment
import com.zaltelin.centralbank.hamburgernavigation.listeners.iFavFeatureActionListener
import com.zaltelin.centralbank.hamburgernavigation.model.FavouriteFeatureModel
import app.ui.FavFeatureClickListener

class favFeatureListAdapter(
    private val context: FragmentActivity,
    private val fragment: FavouriteFeaturesListFragment,
    val listener: iFavFeatureActionListener,
    private val features: MutableList<FavouriteFeatureModel>?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = if (features != null) features.size else 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ViewHolder
        val field = features!![holder.adapterPosition]

        val title = field.featureTitle
        holder.title.text = title
        // Body taps use 0; the delete listener below uses 1.
        val vClickListener = FavFeatureClickListener(this,holder,0)

        holder.optionView.setOnClickListener(vClickListener)
        val deleteClickListener = FavFeatureClickListener(this,holder,1)

        holder.deleteIcon.setOnClickListener(deleteClickListener)
    }

    /** Drops the row at [position] from the list the fragment shares with this adapter. */
    fun removeItem(position: Int) {
        // Throws if features is null or position is outside 0 until size.
        features!!.removeAt(position)
        // Called after removeAt so the adapter's count already shows the smaller list when
        // RecyclerView asks for it.
        notifyItemRemoved(position)
        // Rebinds from position onward so later rows get fresh positions; the count is the whole
        // new size, so removing index 1 of 5 items passes (1, 4).
        notifyItemRangeChanged(position, features.size)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = View.inflate(context, R.layout.fav_feature_cell, null)
        val layoutParams = RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )
        view.layoutParams = layoutParams
        return ViewHolder(view)
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView
        val deleteIcon: ImageView
        val optionView: ConstraintLayout

        init {
            title = view.findViewById<TextView>(R.id.tv_title)
            deleteIcon = view.findViewById<ImageView>(R.id.iv_delete)
            optionView = view.findViewById<ConstraintLayout>(R.id.optionView)
        }

    }

}

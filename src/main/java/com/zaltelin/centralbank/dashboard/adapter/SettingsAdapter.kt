/*
 * Shows a list of Settings entries, each as a row with a title, description and icon taken from
 * the model's getters, and reports a tapped row's position to the supplied CommonListClickListner.
 * RecyclerView calls onCreateViewHolder to inflate a more_services_cell row and onBindViewHolder
 * to fill it. The list is read directly from the settings field, so changes to it appear only
 * after the caller notifies the adapter.
 */
package com.zaltelin.centralbank.dashboard.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.dashboard.model.Settings
import com.zaltelin.centralbank.utils.CommonListClickListner

class SettingsAdapter(
    context: FragmentActivity,
    val listener: CommonListClickListner,
    val settings: ArrayList<Settings>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val context: Context = context

    override fun getItemCount(): Int {
        return settings!!.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val item = holder as SettingsAdapter.ViewHolder
        val data = settings!![position]
        val title = data.getTitle()
        item.title.setText(title)
        val description = data.getDescription()
        item.description.setText(description)
        val image = data.getImage()
        item.icon.setImageDrawable(image)
        item.row.setOnClickListener {
            // The position passed here is the one at bind time, captured by the click lambda.
            listener.onItemClick(position)
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val layoutInflater = View.inflate(context, R.layout.more_services_cell, null)
        // The row was inflated with no parent, so it has no layout params of its own; these make
        // it fill the list's width and wrap its height.
        layoutInflater.layoutParams =
            RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT
            )
        return ViewHolder(layoutInflater)
    }
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.tvMoreTitle)
        val icon: ImageView = view.findViewById(R.id.ivMoreIcon)
        val description: TextView = view.findViewById(R.id.tvMoreDetails)
        val row: ConstraintLayout = view.findViewById(R.id.row)
    }
}

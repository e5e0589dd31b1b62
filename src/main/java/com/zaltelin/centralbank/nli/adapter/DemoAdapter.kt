/*
 * Shows a list of DemoModel titles in a RecyclerView. Tapping a row fires an ACTION_VIEW intent
 * for that item's url. The activity passed in serves as the context for both inflating rows and
 * starting the intent.
 */
package com.zaltelin.centralbank.nli.adapter

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.nli.model.DemoModel
import java.util.ArrayList

class DemoAdapter(
    activity: FragmentActivity?,
    private val items: ArrayList<DemoModel>?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * This is the activity given to the constructor. A null activity makes the startActivity call
     * in the click handler throw through !!.
     */
    val context: Context?
    override fun getItemCount(): Int {
        // items must not be null, or !! throws here.
        return items!!.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder creates only this ViewHolder type.
        val vh = holder as ViewHolder
        val demoDataModel = items!![position]
        val url = demoDataModel.url
        val title = demoDataModel.title
        vh.titleView.text = title
        // The listener is set again on every bind, so a recycled row opens the url of the item it
        // now shows.
        vh.rowLayout.setOnClickListener { v: View? ->
            // Open the demo link
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(demoDataModel.url))
            // If no installed app can handle the url, startActivity throws
            // ActivityNotFoundException.
            context!!.startActivity(intent)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The row is inflated without a parent, so its root layout params are lost. The params set
        // below give it full width and content height.
        val view = View.inflate(context, R.layout.demo_recycler_cell, null)
        val lp = RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )
        view.layoutParams = lp
        return ViewHolder(view)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: TextView
        val rowLayout: ConstraintLayout

        init {
            titleView = itemView.findViewById(R.id.txtTitle)
            rowLayout = itemView.findViewById(R.id.row)
        }
    }

    /**
     * This block runs after the property declarations, which is where context gets its value.
     */
    init {
        context = activity
    }
}

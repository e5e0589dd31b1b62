/*
 * Lists CategoryModel entries as rows that show the category name, with each row's option area
 * wired to an action click listener built from the adapter and the row's holder. Rows are inflated
 * without a parent, so onCreateViewHolder supplies full-width, content-height layout params
 * itself.
 */
package com.zaltelin.centralbank.dashboard.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.dashboard.model.CategoryModel

class FAVListAdapter(private val context: Context, val items: ArrayList<CategoryModel>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    lateinit var listener: customButtonListener
    private lateinit var inflatedView: View


    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val title: TextView=view.findViewById(R.id.tv_title)
        val optionLayout: ConstraintLayout= view.findViewById(R.id.optionView)
    }

   override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

       val viewHolder =holder as ViewHolder
       val catModel = items[position] as  CategoryModel


       viewHolder.title.text =catModel.catName
       // A new listener is built on each bind with the constant 10, this adapter and the current
       // holder, replacing any listener set on an earlier bind of this recycled row.
       viewHolder.optionLayout.setOnClickListener(app.ui.ActionClickListener(10, this, viewHolder))
   }

    override fun getItemCount(): Int {
        return items.size
    }

    interface customButtonListener {
        }


        /**
         * Despite its name, the second parameter is the view type, which is ignored because every
         * row uses the same layout.
         */
        override fun onCreateViewHolder(viewGroup: ViewGroup, position: Int): RecyclerView.ViewHolder {
           // With no parent given, the root's layout_ attributes are dropped, which is why params
           // are set explicitly below. inflatedView only ever holds the most recently created row.
           inflatedView = View.inflate(context, R.layout.fav_feature_cell, null)
            val layoutParams = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT
            )
            inflatedView.layoutParams = layoutParams
            return ViewHolder(inflatedView)
        }


}

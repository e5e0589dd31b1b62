/*
 * Shows FAQ questions whose answers expand and collapse, and lets the list be filtered by a search
 * term. filteredItems is the list on screen. It starts as the very same list object as
 * originalItems, and the Filter swaps in a sub-list. Filtering copies references, not FaqModel
 * objects, so the expanded flag stored on each model carries across filter changes. toggleExpanded
 * updates the views in place, and onBindViewHolder reapplies the flag whenever a holder is reused.
 */
package com.zaltelin.centralbank.nli.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.registration.model.FaqModel
import java.util.ArrayList
import java.util.Locale

class FaqAdapter(
    activity: FragmentActivity?, private val originalItems: ArrayList<FaqModel>?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {
    /**
     * init replaces this empty list with originalItems itself. The two names refer to the same
     * list until a filter result is published.
     */
    var filteredItems: ArrayList<FaqModel>? =  ArrayList()
    var context: Context?

    init {
        filteredItems = originalItems
        context = activity
    }

    /**
     * Flips the expanded flag of the model at the holder's current adapter position. It then
     * changes the answer visibility, arrow icon and question weight directly, without calling
     * notify, so the change shows immediately.
     */
    fun toggleExpanded(aHolder: ViewHolder) {
        val toShow =
            filteredItems!![aHolder.adapterPosition]!!.isExpanded

        val textAnsView = aHolder.answerView
        val textQueView = aHolder.questionView
        val arrowView = aHolder.arrowView

        if (toShow) {
            textQueView.setTextColor( context!!.resources.getColor(R.color.black))
            filteredItems!![aHolder.adapterPosition]!!.isExpanded = false
            textAnsView.visibility = View.GONE
            arrowView.setImageResource(R.drawable.ic_arrow_down_new)

            textQueView.setTypeface(null, Typeface.NORMAL);
        } else {
            textQueView.setTextColor( context!!.resources.getColor(R.color.black))
            textQueView.setTypeface(null, Typeface.BOLD);
            arrowView.setImageResource(R.drawable.ic_arrow_up_new)
            filteredItems!![aHolder.adapterPosition]!!.isExpanded = true
            textAnsView.visibility = View.VISIBLE
        }
    }

    /**
     * Filter runs performFiltering on a worker thread and publishResults on the main thread. Only
     * the publish step touches the adapter.
     */
    override fun getFilter(): Filter {
        val adap = this

        return object : Filter() {

            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val cons = constraint.toString()
                val result: ArrayList<FaqModel>?

                if (cons.isEmpty() ) {

                    // An empty query restores the full list, passing the original list object
                    // rather than a copy.
                    result =  originalItems
                } else {
                    val itemss = ArrayList<FaqModel>()

                    for(item in originalItems!!.iterator())
                    {
                        if(item!!.question!!.lowercase(Locale.ROOT).contains(cons.lowercase(Locale.ROOT))) {
                            itemss.add(item)
                        }
                    }
                    result= itemss

                }
                val filterResults: FilterResults = FilterResults()
                filterResults.values= result
                return filterResults

            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                // Replacing the list reference and calling notifyDataSetChanged rebinds every
                // visible row against the new list.
                adap.filteredItems = results?.values as ArrayList<FaqModel>
                adap.notifyDataSetChanged()
            }

        }
    }

    override fun getItemCount(): Int {
        // filteredItems must not be null, or !! throws.
        return filteredItems!!.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as ViewHolder
        val faqModel =
            filteredItems!![position]

        // Formatting with "%s" turns a null question into the text "null" rather than throwing.
        val question = String.format(Locale.ENGLISH, "%s", faqModel!!.question)

        vh.questionView.text = question
        val ans = faqModel.answer
        vh.answerView.text = ans
        // Holders are recycled across questions, so every bind sets the row's look from the
        // model's expanded state.
        vh.answerView.visibility = if (faqModel.isExpanded) View.VISIBLE else View.GONE
        vh.arrowView.setImageResource(if (faqModel.isExpanded) R.drawable.ic_arrow_up_new else R.drawable.ic_arrow_down_new)
        vh.questionView.setTypeface(null, if (faqModel.isExpanded) Typeface.BOLD else Typeface.NORMAL)


        // The listeners capture the holder rather than the position. toggleExpanded reads the
        // holder's adapter position when tapped, so a tap acts on the item shown at that moment.
        vh.questionView.setOnClickListener { toggleExpanded(vh) }
        vh.arrowView.setOnClickListener { toggleExpanded(vh) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflated without a parent, so the layout params below set full width and content height.
        val view = View.inflate(context, R.layout.faq_list_adapter, null)
        val lp = RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )
        view.layoutParams = lp
        return ViewHolder(view)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val questionView: TextView
        val answerView: TextView
        val arrowView: ImageView

        init {
            questionView = itemView.findViewById(R.id.tvFaqQuestion)
            answerView = itemView.findViewById(R.id.tvFaqAns)
            arrowView = itemView.findViewById(R.id.ivArrow)
        }
    }
}

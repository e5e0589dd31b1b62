/*
 * Lists billers by name and narrows them with a case-insensitive substring search. The filter
 * always searches allItems, which is the list given to the constructor, and publishes its matches
 * by replacing items, which getItemCount and onBindViewHolder read. When a FeatureSearchFragment
 * is given, its recyclerView is hidden when nothing matches and shown otherwise.
 */
package com.zaltelin.centralbank.dashboard.adapter

import app.ui.ItemClickListener
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.billpay.model.BillerDetailsModel
import com.zaltelin.centralbank.dashboard.fragment.FeatureSearchFragment
import java.util.Locale

class SearchFeatureAdapter(val context: Context,
                           var items: ArrayList<BillerDetailsModel>,
                           val fragment: FeatureSearchFragment?
                           ) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable{

    /**
     * Holds the most recently inflated row view; each onCreateViewHolder call overwrites it.
     */
    var inflatedView: View? = null
    interface BillerListener {

    }

    private var filter: CustomFilter? = null
    /**
     * Keeps the constructor's list reference; reassigning items later does not change it, so each
     * search starts again from the full list.
     */
    val allItems=items
    lateinit var listener : BillerListener

    inner class ViewHolder(view: View): RecyclerView.ViewHolder(view) {
        val optionText: TextView = view.findViewById(R.id.option_tv)
        val imageView: ImageView = view.findViewById(R.id.imageView7)
        val optionLayout: ConstraintLayout = view.findViewById(R.id.optionView)

    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as ViewHolder
        holder.optionText.text = items[position].billerName


        // The row opens its feature's screen (ItemClickListener's search branch).
        holder.optionLayout.setOnClickListener(ItemClickListener(this, position, 2))


    }




    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // Inflating with a null parent leaves the view without layout params, so full-width,
        // wrap-height RecyclerView params are set by hand.
        inflatedView = View.inflate(context, R.layout.search_list_item, null)
        inflatedView!!.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        return ViewHolder(inflatedView!!)
    }

    inner class CustomFilter : Filter() {

        override fun performFiltering(constraint: CharSequence): Filter.FilterResults {


            val filterResults = Filter.FilterResults()

            // Both sides are lower-cased with the default locale, so the match ignores case. An
            // empty query is contained in every name and brings back all billers, and "ele"
            // matches "Electricity Board".
            val constraintStr = constraint.toString().lowercase(Locale.getDefault())

            val allItemsLocal = allItems

            val nBakList: ArrayList<BillerDetailsModel> = ArrayList(allItemsLocal
                .filter { user -> user.billerName!!.lowercase(Locale.getDefault()).contains(constraintStr); }
                .map {user ->
                    user
                })

            filterResults.values = nBakList
            filterResults.count = nBakList.size

            return filterResults
        }

        override fun publishResults(
            constraint: CharSequence,
            filterResults: Filter.FilterResults
        ) {
            // Runs on the main thread after performFiltering finishes; the result list replaces
            // items rather than being copied into it.
            items = filterResults.values as ArrayList<BillerDetailsModel>

            // A ClassCastException anywhere in this block is caught and dropped, and
            // notifyDataSetChanged is then not reached.
            try {

                if (fragment != null) {
                    if (items.isEmpty()) {
                        fragment.recyclerView!!.visibility = View.GONE
                    } else {
                        fragment.recyclerView!!.visibility = View.VISIBLE
                    }
                }

                notifyDataSetChanged()
            } catch (e: ClassCastException) {
                // ignored
            }
        }
    }

    override fun getFilter(): Filter {
        // One CustomFilter is created on the first call and reused after that.
        if (filter == null) {
            filter = CustomFilter()
        }

        return filter!!
    }
}

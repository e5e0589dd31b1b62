/*
 * Binds notification models to rows that show the alert message and, when the model has an image
 * URL, load that image with Glide into the arrow view. For a null list getItemCount returns 0, so
 * no row is ever bound. Tapping a message creates no navigation here; it passes the code 18, the
 * row's model and this adapter to ActionClickListener. The fragment argument is taken by the
 * constructor but not kept in a field.
 */
package com.zaltelin.centralbank.hamburgernavigation.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.hamburgernavigation.fragments.NotificationFragment
import com.zaltelin.centralbank.hamburgernavigation.model.NotificationModel
import com.zaltelin.centralbank.utils.Utilities
import app.ui.ActionClickListener

@Suppress("KotlinConstantConditions")
class NotificationsAdapter(
    val context: FragmentActivity,
    fragment: NotificationFragment,
    private val notifications: List<NotificationModel>?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = if (notifications != null) notifications.size else 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ViewHolder
        // Reads the model by the holder's adapter position.
        val field = notifications!![holder.adapterPosition]

        val file = field.getALERT_IMAGE_URL()
        // A null or empty URL hides the image view; any other string is passed to Glide.
        val fileFlag: Boolean = file != null && file.isNotEmpty()
        if (fileFlag) {
            // An exception while starting the load is only logged under the tag CENT, and the
            // VISIBLE step after the load is then skipped.
            try {
                Glide.with(context).load(field.getALERT_IMAGE_URL()).into(holder.arrow)
                holder.arrow.visibility = View.VISIBLE
            } catch (e: Exception) {
                Utilities.logMessage("CENT", "" + e.message)
            }
        } else
            holder.arrow.visibility = View.GONE
        // A new listener is made on each bind, so it always carries the model now shown in this
        // row.
        val vClickListener = ActionClickListener( 18,field,this)
        holder.message.setOnClickListener(vClickListener)
        holder.message.text = field.getALERT_MESSAGE()


    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = View.inflate(context, R.layout.notification_cell_layout, null)
        val layoutParams = RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )
        view.layoutParams = layoutParams
        return ViewHolder(view)
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val message: TextView
        val arrow: ImageView

        init {
            val title: TextView = view.findViewById<TextView>(R.id.tv_title)
            message = view.findViewById<TextView>(R.id.tv_msg)
            val main: ConstraintLayout = view.findViewById<ConstraintLayout>(R.id.cl_main)
            arrow = view.findViewById<ImageView>(R.id.iv_arrow)
        }

    }
}

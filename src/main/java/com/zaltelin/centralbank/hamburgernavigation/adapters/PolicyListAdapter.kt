/*
 * Builds policy rows that show an insurer logo decoded from Base64 text, the product name, the
 * premium formatted by Utilities.formatAmount, the status and a view button. Each bind decodes the
 * logo again, and any failure there clears the image instead of stopping the bind. A tap on the
 * view button goes to ActionClickListener with the code 19, this adapter and the row's model. A
 * null list gives zero rows, so onBindViewHolder only runs for a non-null list.
 */
package com.zaltelin.centralbank.hamburgernavigation.adapters

import android.graphics.BitmapFactory
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.hamburgernavigation.fragments.PolicyListFragment
import com.zaltelin.centralbank.hamburgernavigation.model.PolicyModel
import com.zaltelin.centralbank.utils.Utilities
import app.ui.ActionClickListener

class PolicyListAdapter(
    private val context: FragmentActivity,
    private val policies: List<PolicyModel>?,
    val fragment: PolicyListFragment
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = if (policies != null) policies.size else 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ViewHolder
        val field = policies!![holder.adapterPosition]

        // The basic java.util.Base64 decoder rejects any character outside its alphabet, including
        // line breaks. That failure, or a null insurerLogo, is caught and logged here, and the
        // logo is cleared so a recycled holder does not keep its previous logo.
        try {
            val decodedString: ByteArray =
                java.util.Base64.getDecoder().decode(field.insurerLogo)
            // BitmapFactory.decodeByteArray returns null rather than throwing when the bytes are
            // not an image, so such a logo also ends up as a null bitmap.
            val decodedByte = BitmapFactory.decodeByteArray(
                decodedString,
                0, decodedString.size
            )
            holder.logo.setImageBitmap(decodedByte)
        } catch (e: java.lang.Exception) {
            holder.logo.setImageBitmap(null)
            Utilities.logMessage("CENT", "" + e.message)
        }

        val title = field.productName
        holder.title.text = title

        // A null premiumAmount makes the double-bang throw, and this step sits outside the try, so
        // the bind fails rather than logging. The value is turned into a Double before formatting.
        val premiumAmount = Utilities.formatAmount(field.premiumAmount!!.toDouble())
        holder.premiumAmount.text = premiumAmount
        val status = field.status
        holder.status.text = status

        // The listener is rebuilt on each bind so the button always refers to the model shown in
        // this row.
        val vClickListener = ActionClickListener(19,this,field)
        holder.viewButton.setOnClickListener(vClickListener)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflated with no parent; the params below give the row full width and its content's
        // height.
        val view = View.inflate(context, R.layout.policy_list_cell_layout, null)
        val layoutParams = RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )
        view.layoutParams = layoutParams
        return ViewHolder(view)
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val logo: ImageView
        val title: TextView
        val premiumAmount: TextView
        val status: TextView
        val viewButton: TextView

        init {
            val cl: ConstraintLayout = view.findViewById<ConstraintLayout>(R.id.cl_main)
            logo = view.findViewById<ImageView>(R.id.iv_policy)
            title = view.findViewById<TextView>(R.id.tv_policy_title)
            premiumAmount = view.findViewById<TextView>(R.id.tv_premium_amount)
            status = view.findViewById<TextView>(R.id.tv_policy_status)
            viewButton = view.findViewById<TextView>(R.id.btn_view)

        }

    }
}

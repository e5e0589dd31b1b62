/*
 * Shows a list of ConfirmationModel key/value pairs as rows, turning some keys into section
 * headers and formatting some values. Each bind works in a fixed order: it first restores the
 * value colour captured when the holder was created, then picks the header or key/value layout,
 * then fills and colours the value. That order keeps recycled rows from carrying colours over from
 * an earlier bind.
 */
package com.zaltelin.centralbank.fundTransfer.adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.fundTransfer.model.ConfirmationModel

public class ConfirmationAdapter(context: FragmentActivity, confirmationDetailsList: ArrayList<ConfirmationModel>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val context: Context
    private val confirmationDetails: ArrayList<ConfirmationModel>

    override fun getItemCount(): Int {
        return confirmationDetails.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ViewHolder
        // Resets to the original colours in valueColors before any status colouring below. Without
        // this, a recycled row that once showed Pending or Success would keep that colour.
        viewHolder.value.setTextColor(viewHolder.valueColors)

        val confirmationModel = confirmationDetails[position]

        val key1 = confirmationModel.confirmationkey
        // True when the key is null or empty. Header matching runs only when it is false.
        val isKeyPresent = key1.isNullOrEmpty()

        // The three exact, case-sensitive section names become a header row: only subTitle is
        // visible, and the key and value views are hidden.
        if (!isKeyPresent && (key1.equals("Personal Details", ignoreCase = false) || key1.equals(
                "Nominee Details",
                ignoreCase = false
            ) || key1.equals("Guardian Details", ignoreCase = false))
        ) {
            viewHolder.subTitle.text = confirmationModel.confirmationkey
            viewHolder.key.visibility = View.GONE
            viewHolder.value.visibility = View.GONE
            viewHolder.subTitle.visibility = View.VISIBLE
        } else {
            viewHolder.key.visibility = View.VISIBLE
            viewHolder.value.visibility = View.VISIBLE
            viewHolder.subTitle.visibility = View.GONE
            viewHolder.key.text = confirmationModel.confirmationkey
        }

        // The value is split after its second and fourth characters, so 12345678 becomes
        // 12/34/5678. It must be non-null and at least four characters long, or the substrings
        // throw.
        if (confirmationModel.confirmationkey
                .equals("Nominee Date of Birth", ignoreCase = false)
        ) {
            val dob0 = confirmationModel.confirmationvalue!!
                .substring(0, 2)
            val dob1 = confirmationModel.confirmationvalue!!
                .substring(2, 4)
            val dob2 = confirmationModel.confirmationvalue!!
                .substring(4, confirmationModel.confirmationvalue!!.length)

            viewHolder.value.text = "$dob0/$dob1/$dob2"
        } else {
            // The status key matches the string resource ignoring case. Pending, Expired and
            // Success pick orange, red and green, while Not Available or any other value keeps the
            // reset colour.
            if (confirmationModel.confirmationkey
                    .equals(context.getString(R.string.status), ignoreCase = true)
            ) {
                viewHolder.value.text = confirmationModel.confirmationvalue
                if (confirmationModel.confirmationvalue!!.equals("Pending", ignoreCase = true)) {
                    viewHolder.value.setTextColor(context.getColor(R.color.DarkOrange));
                } else if (confirmationModel.confirmationvalue!!
                        .equals("Expired", ignoreCase = true)
                ) {
                    viewHolder.value.setTextColor(context.getColor(R.color.red));
                } else if (confirmationModel.confirmationvalue!!
                        .equals("Success", ignoreCase = true)
                ) {
                    viewHolder.value.setTextColor(context.getColor(R.color.green));
                } else if (confirmationModel.confirmationvalue!!.equals(
                        "Not Available",
                        ignoreCase = true
                    )) {
                }
            } else {
                viewHolder.value.text = confirmationModel.confirmationvalue
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = View.inflate(context, R.layout.confirmation_cell_item, null)
        view.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return ViewHolder(view)
    }

    /**
     * valueColors is read right after value is found, so it holds the layout's own text colours
     * before any bind changes them.
     */
    internal inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var key: TextView = view.findViewById(R.id.tv_key)
        var value: TextView = view.findViewById(R.id.tv_val)
        val valueColors = value.textColors
        var subTitle: TextView = view.findViewById(R.id.tv_sub_title)

    }

    init {
        this.context = context
        this.confirmationDetails = confirmationDetailsList
    }
}

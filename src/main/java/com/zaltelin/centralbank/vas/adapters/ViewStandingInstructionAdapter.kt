/*
 * Displays standing instructions for one source account. Each row shows a customer name, the
 * account number, an amount, start and end dates and a frequency, plus delete and edit icons. The
 * customer name comes from the UserInfoData singleton and the number from fromAccount, so those
 * two values are the same on every row. Tapping an icon passes the row's model to the
 * ItemSelectListener with a flag telling delete from edit.
 */
package com.zaltelin.centralbank.vas.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zaltelin.centralbank.dashboard.model.AccountModel
import com.zaltelin.centralbank.databinding.ViewStandingInstructionAdapterItemBinding
import com.zaltelin.centralbank.utils.UserInfoData
import com.zaltelin.centralbank.utils.Utilities
import com.zaltelin.centralbank.vas.models.FetchStandingInstructionsListModel

class ViewStandingInstructionAdapter(
    context: Context,
    private val fromAccount: AccountModel?,
    private val fetchStandingInstructionsModels: java.util.ArrayList<FetchStandingInstructionsListModel>
) :
    androidx.recyclerview.widget.RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Null until set, and icon taps do nothing while it is null.
     */
    var itemSelectListener: ItemSelectListener? = null

    inner class ViewHolder(val binding: ViewStandingInstructionAdapterItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
    }

    interface ItemSelectListener {
        fun onSelect(model: FetchStandingInstructionsListModel, isDelete: Boolean)
    }

    fun setOnItemSelectListener(listener: ItemSelectListener) {
        itemSelectListener = listener;
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Passing false leaves it to RecyclerView to attach the row to the list.
        val binding = ViewStandingInstructionAdapterItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return fetchStandingInstructionsModels.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ViewHolder
        val binding = viewHolder.binding
        val model = fetchStandingInstructionsModels[position]

        // Read from the UserInfoData singleton under a fixed key, and the !! throws if getInstance
        // returns null.
        binding.tvCustName.setText(UserInfoData.getInstance()!!.readDecryptedString("VFKS"))
        // fromAccount is nullable but dereferenced with !!, so the adapter must receive a non-null
        // account before any row is bound.
        binding.tvAccDetails.setText("A/c " + fromAccount!!.accNum)
        // siAmount is turned into text, parsed as a Double and divided by 1000, so 250000 becomes
        // 250.0 before formatting, and a non-numeric value throws NumberFormatException.
        binding.tvAmount.setText(
            Utilities.formatAmount(
                model.siAmount.toString().toDouble() / 1000
            )
        )

        // Only the all-zero value shows N/A, and any other value is reformatted from yyyyMMdd to
        // dd/MM/yyyy. A null value reaches formatDate as the text "null".
        if (!model.startDateSI.isNullOrEmpty() && model.startDateSI.equals("00000000")) {
            binding.tvStartDate.setText("N/A")
        } else {
            binding.tvStartDate.setText(
                Utilities.formatDate(
                    model.startDateSI.toString(),
                    "yyyyMMdd",
                    "dd/MM/yyyy"
                )
            )
        }

        // The end date follows the same N/A and reformatting rule as the start date.
        if (!model.endDateSI.isNullOrEmpty() && model.endDateSI.equals("00000000")) {
            binding.tvEndDate.setText("N/A")
        } else {
            binding.tvEndDate.setText(
                Utilities.formatDate(
                    model.endDateSI.toString(),
                    "yyyyMMdd",
                    "dd/MM/yyyy"
                )
            )
        }

        // Upper-case M, Q, H and Y become readable labels, and any other code is shown unchanged.
        // Lower-case codes are left as they are, and null shows as "null" through toString.
        var frequencyMode: String? = model.frequencyMode
        if (frequencyMode.equals("M", ignoreCase = false)) frequencyMode = "Monthly" else if (
            frequencyMode.equals("Q", ignoreCase = false)
        ) frequencyMode = "Quarterly" else if (
            frequencyMode.equals("H", ignoreCase = false)
        ) frequencyMode = "Half-Yearly" else if (
            frequencyMode.equals("Y", ignoreCase = false)
        ) frequencyMode = "Yearly"

        binding.tvFrequency.setText(frequencyMode.toString())

        // The transfer count is cleared to blank on every bind.
        binding.tvNoOfTransfers.setText("")

        // Delete sends true and edit sends false, both with the model bound to this row.
        binding.imgDelete.setOnClickListener { itemSelectListener?.onSelect(model, true) }
        binding.imgEdit.setOnClickListener { itemSelectListener?.onSelect(model, false) }


    }


}

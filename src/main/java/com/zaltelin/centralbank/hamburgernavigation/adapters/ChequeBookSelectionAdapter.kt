/*
 * Lists the cheque books of one account so the user can tick one, with one row per
 * FetchChequeBookReqListModel. Every row shows the same account type, taken from account, next to
 * each book's order date, start number and leaf count. The tick shown comes from each model's
 * isselected on bind, and listSelectedItem reads those same flags back. So the models, not the
 * checkboxes, hold the selection.
 */
package com.zaltelin.centralbank.hamburgernavigation.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.ItemClickListener
import com.zaltelin.centralbank.dashboard.model.AccountModel
import com.zaltelin.centralbank.databinding.ChequeBookSelectionForActivationItemBinding
import com.zaltelin.centralbank.hamburgernavigation.model.FetchChequeBookReqListModel

class ChequeBookSelectionAdapter(
    context: Context,
    val account: AccountModel,
    var chequeBooks: ArrayList<FetchChequeBookReqListModel>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Only stored here. Nothing in this class calls it.
     */
    var selectListener: ChequeBookSelectListener? = null

    /** The cheque book ticked, if any. */
    val listSelectedItem: FetchChequeBookReqListModel? get() = chequeBooks.firstOrNull { it.isselected }

    inner class ViewHolder(val binding: ChequeBookSelectionForActivationItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ChequeBookSelectionForActivationItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(rootPos: RecyclerView.ViewHolder, rootPos1: Int) {
        rootPos as ViewHolder
        val binding = rootPos.binding
        val position = rootPos1
        val chequeBook = chequeBooks[position]
        binding.tvChequeBookOrdDate.setText(chequeBook.Cheque_Oder_date)
        binding.tvAccType.setText(account.accType)
        binding.tvChequeBookStartNo.setText(chequeBook.ChequeStartNo)
        binding.tvNoCheqLeav.setText(chequeBook.LeavesPerBook)
        // Set on each bind so a recycled checkbox does not keep the tick from the row it showed
        // before.
        binding.cbSelectCheqBook.isChecked = chequeBook.isselected

        // Only the checkbox carries the click listener, not the whole row. The listener is built
        // with this adapter and the row position.
        binding.cbSelectCheqBook.setOnClickListener(ItemClickListener(this, position, 8))
    }

    override fun getItemCount(): Int {
        return chequeBooks.size
    }

    interface ChequeBookSelectListener
}

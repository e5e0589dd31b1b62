/*
 * Binds a list of Beneficiary records into swipe-layout rows and narrows that list by a text
 * query. The constructor keeps the given list twice: allBeneficiaries is the full source, and
 * beneficiaries is what getItemCount and onBindViewHolder read. CustomFilter scans
 * allBeneficiaries, and publishResults swaps in a new beneficiaries list and redraws, so each
 * query starts again from the full set rather than from the last result. showBankDetails decides
 * whether a row shows the bank name row or the status block.
 */
package com.zaltelin.centralbank.fundTransfer.adapters

import app.ui.ListItemClickListener
import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.chauthai.swipereveallayout.SwipeRevealLayout
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.fundTransfer.model.Beneficiary
import com.zaltelin.centralbank.utils.Utilities
import java.util.Locale

/**
 * The context is kept as a plain Context for inflation. beneficiaries and showBankDetails are
 * vars, so the filter or a caller can replace them after construction.
 */
public class CBIPayeeListAdapter(context: FragmentActivity, var beneficiaries: ArrayList<Beneficiary>, var showBankDetails: Boolean) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable{
    private val context: Context
    /**
     * Full unfiltered list. It starts as the very list passed in as beneficiaries, and the filter
     * only reads it, so it keeps every entry after any number of queries.
     */
    private val allBeneficiaries: ArrayList<Beneficiary>
    var listener: beneficiaryDetailsListener? = null
    /**
     * Creates one CustomFilter on the first call and returns that same instance afterwards,
     * caching it in the filter field declared below.
     */
    override fun getFilter(): Filter {
        if (filter == null) filter = CustomFilter()
        return filter!!
    }

    public interface beneficiaryDetailsListener {

    }

    override fun getItemCount(): Int {
        return beneficiaries.size
    }

    /**
     * Each branch sets the text, colour and visibility of the views it shows. RecyclerView reuses
     * holders, so anything left unset would keep the values of the beneficiary bound there before.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ViewHolder

        val beneficiary = beneficiaries[position]

        val swipeLayout = viewHolder.swipeLayout
        // Drag is locked, so the SwipeRevealLayout cannot be opened by swiping.
        swipeLayout.setLockDrag(true)

        // Only the exact, case-sensitive status ACTIVE takes this branch. Any other value, such as
        // 'active', is drawn as a greyed row with an activation date.
        if (beneficiary.beneficiary_status.equals("ACTIVE", ignoreCase = false)) {
            swipeLayout.setBackgroundColor(Color.parseColor("#FFFFFF"))
            viewHolder.nickName.text = beneficiary.beneficiary_nick_name
            viewHolder.nickName.setTextColor(Color.parseColor("#000000"))
            viewHolder.statusValue.setText(beneficiary.beneficiary_status)
            viewHolder.statusValue.setTextColor(Color.parseColor("#000000"))
            viewHolder.activatedOn.setVisibility(View.GONE)
            // The activation line is hidden and emptied here, because an inactive beneficiary
            // bound earlier to this holder may have filled it.
            viewHolder.activatedOn.text = ""
            // An empty account number marks a mobile-number beneficiary: the label becomes Mobile
            // Number and the mobile number goes into the account field.
            if (beneficiary.beneficiary_account_no == "") {
                viewHolder.accountLabel.text = "Mobile Number"
                viewHolder.accountNumber.text = beneficiary.beneficiaryMobileNo
                viewHolder.accountNumber.setTextColor(Color.parseColor("#000000"))
                viewHolder.statusValueNew.setText(beneficiary.beneficiary_status)
                viewHolder.statusValueNew.setTextColor(Color.parseColor("#000000"))
                // With showBankDetails, the bank name row replaces otherLayout; without it, the
                // status block inside otherLayout is shown instead.
                if(showBankDetails){
                    viewHolder.bankNameLayout.setVisibility(View.VISIBLE)
                    viewHolder.otherLayout.setVisibility(View.GONE)
                    viewHolder.bankName.text = beneficiary.beneficiary_bank_name
                    viewHolder.accountNumber.setTextColor(Color.parseColor("#000000"))
                }else{
                    viewHolder.bankNameLayout.setVisibility(View.GONE)
                    viewHolder.otherLayout.setVisibility(View.VISIBLE)
                    viewHolder.statusValueNew.setText(beneficiary.beneficiary_status)
                    viewHolder.statusValueNew.setTextColor(Color.parseColor("#000000"))
                    viewHolder.accountNumber.setTextColor(Color.parseColor("#000000"))
                }
            } else {
                // The label differs only by showBankDetails: Account Number when bank details are
                // shown, Account Number CBI otherwise.
                if(showBankDetails){
                    viewHolder.accountLabel.setText("Account Number")
                    viewHolder.accountNumber.setText(beneficiary.beneficiary_account_no)
                    viewHolder.accountNumber.setTextColor(Color.parseColor("#000000"))
                }else{
                    viewHolder.accountLabel.setText("Account Number CBI")
                    viewHolder.accountNumber.setText(beneficiary.beneficiary_account_no)
                    viewHolder.accountNumber.setTextColor(Color.parseColor("#000000"))
                }

                if (showBankDetails) {
                    viewHolder.bankNameLayout.setVisibility(View.VISIBLE)
                    viewHolder.otherLayout.setVisibility(View.GONE)
                    viewHolder.bankName.text = beneficiary.beneficiary_bank_name
                    viewHolder.accountNumber.setTextColor(Color.parseColor("#000000"))
                } else {
                    viewHolder.bankNameLayout.setVisibility(View.GONE)
                    viewHolder.otherLayout.setVisibility(View.VISIBLE)
                    viewHolder.statusValueNew.setText(beneficiary.beneficiary_status)
                    viewHolder.statusValueNew.setTextColor(Color.parseColor("#000000"))
                    viewHolder.accountNumber.setTextColor(Color.parseColor("#000000"))
                }
            }
        } else {
            // Non-active rows get a light grey background and mid-grey text to set them apart from
            // active rows.
            swipeLayout.setBackgroundColor(Color.parseColor("#E4E4E4"))
            viewHolder.nickName.text = beneficiary.beneficiary_nick_name
            viewHolder.nickName.setTextColor(Color.parseColor("#666666"))
            viewHolder.statusValue.setText(beneficiary.beneficiary_status)
            viewHolder.statusValue.setTextColor(Color.parseColor("#666666"))
            viewHolder.activatedOn.setVisibility(View.VISIBLE)
            // The stored activation timestamp is passed to Utilities.convertDateFormat with its
            // source pattern and the display pattern, and the result is appended to the fixed
            // sentence.
            viewHolder.activatedOn.text = "Beneficiary will be activated on " + Utilities.convertDateFormat(
                beneficiary.beneficiaryActivatedOn,
                "yyyy-MM-dd HH:mm:ss.SSS",
                "dd MMM yyyy hh:mm a"
            )
            // Uses the same mobile-versus-account split as the active branch, with grey text
            // instead of black.
            if (beneficiary.beneficiary_account_no == "") {
                viewHolder.accountLabel.text = "Mobile Number"
                viewHolder.accountNumber.text = beneficiary.beneficiaryMobileNo
                viewHolder.accountNumber.setTextColor(Color.parseColor("#666666"))
                viewHolder.statusValueNew.setText(beneficiary.beneficiary_status)
                viewHolder.statusValueNew.setTextColor(Color.parseColor("#666666"))
                if(showBankDetails){
                    viewHolder.bankNameLayout.setVisibility(View.VISIBLE)
                    viewHolder.otherLayout.setVisibility(View.GONE)
                    viewHolder.bankName.setText(beneficiary.beneficiary_bank_name)
                    viewHolder.bankName.setTextColor(Color.parseColor("#666666"))
                }else{
                    viewHolder.bankNameLayout.setVisibility(View.GONE)
                    viewHolder.otherLayout.setVisibility(View.VISIBLE)
                    viewHolder.statusValueNew.setText(beneficiary.beneficiary_status)
                    viewHolder.statusValueNew.setTextColor(Color.parseColor("#666666"))
                    viewHolder.bankName.setTextColor(Color.parseColor("#666666"))
                }
            } else {
                if (showBankDetails){
                    viewHolder.accountLabel.setText("Account Number")
                    viewHolder.accountNumber.setText(beneficiary.beneficiary_account_no)
                    viewHolder.accountNumber.setTextColor(Color.parseColor("#666666"))
                }else{
                    viewHolder.accountLabel.setText("Account Number CBI")
                    viewHolder.accountNumber.setText(beneficiary.beneficiary_account_no)
                    viewHolder.accountNumber.setTextColor(Color.parseColor("#666666"))
                }

                if (showBankDetails){
                    viewHolder.bankNameLayout.setVisibility(View.VISIBLE)
                    viewHolder.otherLayout.setVisibility(View.GONE)
                    viewHolder.bankName.setText(beneficiary.beneficiary_bank_name)
                    viewHolder.bankName.setTextColor(Color.parseColor("#666666"))
                }else{
                    viewHolder.bankNameLayout.setVisibility(View.GONE)
                    viewHolder.otherLayout.setVisibility(View.VISIBLE)
                    viewHolder.statusValueNew.setText(beneficiary.beneficiary_status)
                    viewHolder.statusValueNew.setTextColor(Color.parseColor("#666666"))
                    viewHolder.bankName.setTextColor(Color.parseColor("#666666"))
                }
            }
        }
        // The listener is built with the position at bind time. Because publishResults rebinds
        // every row, that position indexes the current, possibly filtered, beneficiaries list.
        viewHolder.frontLayout.setOnClickListener(ListItemClickListener(this, viewHolder, position, 3))

    }

    /**
     * View.inflate with no parent drops the root layout params from the XML, so full-width,
     * wrap-height RecyclerView params are set by hand.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = View.inflate(context, R.layout.payee_list_cell_item, null)
        view.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        return ViewHolder(view)
    }

    inner class CustomFilter : Filter() {
        /**
         * Filter runs this off the main thread. It lowercases the query with the default locale
         * and keeps each beneficiary whose lowercased beneName contains it. An empty query matches
         * every entry, so clearing the search brings back the full list. Every beneName must be
         * non-null, or the !! throws.
         */
        override fun performFiltering(constraint: CharSequence): FilterResults{
            val results = FilterResults()
            val constraint = constraint.toString().lowercase(Locale.getDefault())
            val list =
                ArrayList<Beneficiary>()

            for (beneficiary in allBeneficiaries) {
                if (beneficiary.beneName!!.lowercase(Locale.getDefault())
                        .contains(constraint, ignoreCase = false)
                ) list.add(beneficiary)
            }
            results.values = list
            results.count = list.size
            return results
        }

        override fun publishResults(constraint: CharSequence, results: FilterResults) {
            // Replaces the list rather than editing it, which leaves allBeneficiaries untouched.
            // Every row is then redrawn, since the whole dataset may have changed.
            beneficiaries = results.values as ArrayList<Beneficiary>
            notifyDataSetChanged()
        }
    }

    /**
     * Set lazily by getFilter and null until a filter is first requested.
     */
    private var filter: CustomFilter? = null


    /**
     * Looks up every row view once, when the row is inflated, so binding only assigns values.
     */
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val nickName: TextView = view.findViewById(R.id.tv_nick_name)
        val accountNumber: TextView = view.findViewById(R.id.tv_account_number)
        val bankName: TextView = view.findViewById(R.id.tv_bank_name)
        val accountLabel: TextView = view.findViewById(R.id.tv_mmid_adhar)
        val statusValue: TextView = view.findViewById(R.id.tv_bene_status_val)
        val statusValueNew: TextView = view.findViewById(R.id.tv_bene_status_val_new)
        val activatedOn: TextView = view.findViewById(R.id.tv_bene_activated_on)
        val otherLayout: LinearLayout = view.findViewById(R.id.l3)
        val bankNameLayout: LinearLayout  = view.findViewById(R.id.llbank_name)
        val frontLayout: ConstraintLayout = view.findViewById(R.id.frontLayoutPayee)
        val swipeLayout: SwipeRevealLayout

        init {
            swipeLayout = view.findViewById(R.id.swipe_layout)
        }
    }

    init {
        // Both fields start out pointing at the same list object. Only publishResults later gives
        // beneficiaries a different one.
        this.allBeneficiaries = beneficiaries
        this.context = context
    }
}

/*
 * Shows a list of denominations, adds up their amounts into a displayed total, and enables the
 * save button only while that total is above zero. The list given to the constructor seeds the
 * adapter; whenever the adapter reports a changed list through its listener, the fragment swaps in
 * that list, refreshes the adapter, recounts the total and restyles the button. The same recount
 * and styling run once when the view is created, so the first screen matches the starting list.
 * Clicks on save are passed to ClickRouter together with this fragment.
 */
package com.zaltelin.centralbank.vas.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.ClickRouter
import app.ui.requireActionBar
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.databinding.FragmentDenominationBinding
import com.zaltelin.centralbank.utils.Utilities
import com.zaltelin.centralbank.vas.adapters.DenominationAdapter
import com.zaltelin.centralbank.vas.models.DenominationListModel

/**
 * The denominations property is replaced by each list the adapter reports, so later reads see the
 * latest quantities rather than the constructor list.
 */
class DenominationFragment(var denominations:ArrayList<DenominationListModel>) :Fragment() {
    private var binding: FragmentDenominationBinding? = null
    /**
     * Sum of every item's amount; it is reset to INITIAL_TOTAL before each recount, so amounts of
     * 500 and 200 give 700 rather than adding onto an earlier total.
     */
    var totalAmount = INITIAL_TOTAL

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    /**
     * The host must be an AppCompatActivity; otherwise the forced casts and the non-null action
     * bar throw before any list setup runs.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentDenominationBinding.inflate(inflater, container, false)
        (activity as AppCompatActivity?)!!.setSupportActionBar(binding!!.root.findViewById<Toolbar>(R.id.toolbar))
        (activity as AppCompatActivity?)!!.supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        (activity as AppCompatActivity?).requireActionBar().title = resources.getString(R.string.str_denominations)
        binding!!.btnSave.setOnClickListener(
            ClickRouter(
                this,
                18
            )
        )
        val mLayoutManager: LinearLayoutManager = LinearLayoutManager(activity)
        binding!!.rvDenominations.layoutManager = mLayoutManager
        // Throws if the fragment is not attached to an activity; the adapter starts with the
        // constructor list.
        var adapter = DenominationAdapter(activity!!,denominations)
        binding!!.rvDenominations.adapter = adapter
        val dividerItemDecoration = DividerItemDecoration(
            context,
            DividerItemDecoration.VERTICAL
        )
        binding!!.rvDenominations.addItemDecoration(dividerItemDecoration)
        // Runs when a quantity changes in the list and keeps the fragment, the adapter and the
        // total in step.
        adapter.listener = object : DenominationAdapter.PlusMinusQuantityListener {

            override fun onDenominationListChanged(denominationList: ArrayList<DenominationListModel>) {
                // The new list goes into both the fragment and the adapter before the full
                // refresh, so the rows and the total are built from the same data.
                denominations = denominationList
                adapter.denominationList = denominationList
                adapter.notifyDataSetChanged()
                totalAmount = INITIAL_TOTAL
                for (data in denominations) {
                    totalAmount += data.amount
                }
                binding!!.tvTotalAmt.setText(Utilities.formatAmount(totalAmount))
                // A total of exactly zero falls into the disabled branch, so nothing can be saved
                // while every amount is zero.
                if (totalAmount>0){
                    binding!!.btnSave.isEnabled = true
                    binding!!.btnSave.setBackgroundResource(R.drawable.bg_btn_outline)
                    binding!!.btnSave.setTextColor(resources.getColor(R.color.white))
                }else{
                    binding!!.btnSave.isEnabled = false
                    binding!!.btnSave.setBackgroundResource(R.drawable.btn_background_secondary_disabled)
                    binding!!.btnSave.setTextColor(resources.getColor(R.color.dark_grey))
                }
            }
        }
        // Same recount as in the listener, run once so the total and the button state are right
        // before any change is reported.
        totalAmount = INITIAL_TOTAL
        for (data in denominations) {
            totalAmount += data.amount
        }
        binding!!.tvTotalAmt.setText(Utilities.formatAmount(totalAmount))
        if (totalAmount>0){
            binding!!.btnSave.isEnabled = true
            binding!!.btnSave.setBackgroundResource(R.drawable.bg_btn_outline)
            binding!!.btnSave.setTextColor(resources.getColor(R.color.white))
        }else{
            binding!!.btnSave.isEnabled = false
            binding!!.btnSave.setBackgroundResource(R.drawable.btn_background_secondary_disabled)
            binding!!.btnSave.setTextColor(resources.getColor(R.color.dark_grey))
        }
        return binding!!.root
    }

    companion object{
        const val INITIAL_TOTAL  = 0
    }
}

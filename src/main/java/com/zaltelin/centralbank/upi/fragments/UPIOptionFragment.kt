/*
 * Shows a vertical list of three UPI payment routes. Tapping a row replaces the activity's
 * container with the matching fragment and adds that change to the back stack. Row positions come
 * from the order in which options are filled, and the click listener maps each position to one
 * fragment.
 */
package com.zaltelin.centralbank.upi.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zaltelin.centralbank.utils.MyFragmentManager
import com.zaltelin.centralbank.vas.adapters.VASListAdapter
import com.zaltelin.centralbank.vas.models.VASModel
import unnamed.UiHelpers

class UPIOptionFragment : Fragment() {
    var rootView: View? = null
    var recyclerView: RecyclerView? = null
    /**
     * List order defines the positions handled in onItemSelect: 0 is scan, 1 is VPA, 2 is account
     * and IFSC.
     */
    var options: ArrayList<VASModel>? = null
    var toolbar: Toolbar? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        rootView =
            inflater.inflate(com.zaltelin.CentralBank.R.layout.fragment_card_option, container, false)
        val res = resources
        recyclerView = rootView!!.findViewById(com.zaltelin.CentralBank.R.id.card_option_rv)
        toolbar = rootView!!.findViewById(com.zaltelin.CentralBank.R.id.toolbar)

        (getActivity() as AppCompatActivity).setSupportActionBar(toolbar)
        (getActivity() as AppCompatActivity).supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        (getActivity() as AppCompatActivity).supportActionBar!!.setTitle("UPI")
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        recyclerView!!.layoutManager = layoutManager
        options = ArrayList()
        options!!.add(VASModel("Scan & Pay", false))
        options!!.add(VASModel("Pay TO VPA", false))
        options!!.add(VASModel("PAY TO Account and IFSC", false))
        val adapter = VASListAdapter(context!!, options!!)
        // Positions outside 0 to 2 match no branch and do nothing.
        adapter.itemSelectListener = object : VASListAdapter.ItemSelectListener {
            override fun onItemSelect(position: Int) {
                when (position) {
                    0 ->                         //Scan and Pay
                        MyFragmentManager.replaceFragmentWithBackStack(
                            activity!!.supportFragmentManager,
                            ScanAndPayFragment(),
                            com.zaltelin.CentralBank.R.id.container,
                            null
                        )

                    // Passes an empty flowIdentifier, whereas the scan flow passes "QRSCAN" along
                    // with the QR fields.
                    1 -> MyFragmentManager.replaceFragmentWithBackStack(
                        activity!!.supportFragmentManager,
                        PayUsingVPA(),
                        com.zaltelin.CentralBank.R.id.container,UiHelpers.stringBundle("flowIdentifier","")
                    )

                    // Opens with no arguments bundle.
                    2 -> MyFragmentManager.replaceFragmentWithBackStack(
                        activity!!.supportFragmentManager,
                        PayUsingAccIFSC(),
                        com.zaltelin.CentralBank.R.id.container, null
                    )
                }
            }
        }
        recyclerView!!.adapter = adapter
        // Draws a divider line between consecutive rows.
        recyclerView!!.addItemDecoration(
            DividerItemDecoration(
                context,
                DividerItemDecoration.VERTICAL
            )
        )
        return rootView
    }
}

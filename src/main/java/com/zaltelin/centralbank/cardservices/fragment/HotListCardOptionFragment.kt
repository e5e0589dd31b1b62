/*
 * Presents a single-row list of debit card options under a toolbar. Selecting the row at position
 * 0 replaces the activity's container with HotListDebitCardFragment and adds the change to the
 * back stack.
 */
package com.zaltelin.centralbank.cardservices.fragment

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

import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.utils.MyFragmentManager
import com.zaltelin.centralbank.vas.adapters.VASListAdapter
import com.zaltelin.centralbank.vas.models.VASModel

class HotListCardOptionFragment : Fragment() {
    private var recyclerView: RecyclerView?=null
    private var vasList: ArrayList<VASModel>?=null
    private  var rootView : View?=null
    private var toolbar: Toolbar?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
// Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_card_option, container, false)
        val resources = resources
        recyclerView = rootView!!.findViewById(R.id.card_option_rv)
        toolbar = rootView!!.findViewById(R.id.toolbar)
        (activity as AppCompatActivity).setSupportActionBar(toolbar)
        (activity as AppCompatActivity).supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        (activity as AppCompatActivity).supportActionBar!!.title = resources.getString(R.string.str_str_debit_card)
        val context = context
        recyclerView!!.layoutManager = LinearLayoutManager(context).apply {
            this.orientation = LinearLayoutManager.VERTICAL
        }

        // The list is rebuilt on every onCreateView, so it always holds exactly the one entry
        // added below.
        vasList = ArrayList()
        vasList!!.add(VASModel("Hotlist Debit Card",false))
        val vasListAdapter = VASListAdapter(context!!, vasList!!)
        vasListAdapter.itemSelectListener = object : VASListAdapter.ItemSelectListener {
            override fun onItemSelect(pos: Int) {
                // Positions match list indexes, so 0 is the only position that navigates, and any
                // other position does nothing.
                when (pos) {
                    0 -> {
                        // A new fragment instance is created on every tap.
                        val prodfrag : Fragment = HotListDebitCardFragment()
                        var fm = activity!!.supportFragmentManager
                        MyFragmentManager.replaceFragmentWithBackStack(fm, prodfrag, R.id.container,null)
                    }
                }
            }
        }
        recyclerView!!.adapter = vasListAdapter
        // Draws a vertical divider between rows, matching the vertical layout manager set above.
        recyclerView!!.addItemDecoration(
            DividerItemDecoration(
               context,
                DividerItemDecoration.VERTICAL))
        return rootView

    }
}

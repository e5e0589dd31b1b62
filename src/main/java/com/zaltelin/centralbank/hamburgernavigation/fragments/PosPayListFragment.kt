/*
 * Shows a vertical list of two positive pay options and, when one is tapped, replaces the content
 * of R.id.container with the matching screen while keeping this list on the back stack.
 * onCreateView does all the work: it installs the layout's toolbar as the activity's action bar,
 * builds a list of two VASModel entries and hands them to a VASListAdapter whose selection
 * callback maps the tapped position to a fragment.
 */
package com.zaltelin.centralbank.hamburgernavigation.fragments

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

class PosPayListFragment : Fragment() {
    var recyclerView: RecyclerView? = null
    var vasList: ArrayList<VASModel>? = null
    var rootView: View? = null
    var toolbar: Toolbar? = null



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with attachToRoot false because the fragment manager attaches the returned view
        // itself.
        rootView = inflater.inflate(R.layout.fragment_pos_pay_list, container, false)
        val res = resources
        recyclerView = rootView!!.findViewById<View>(R.id.rv_vas) as RecyclerView
        // The activity must be an AppCompatActivity; the casts and the !! operators throw
        // otherwise.
        toolbar = rootView!!.findViewById<View>(R.id.toolbar) as Toolbar
        (activity as AppCompatActivity?)!!.setSupportActionBar(toolbar)
        (activity as AppCompatActivity?)!!.supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        (activity as AppCompatActivity?)!!.supportActionBar!!.title =
            res?.getString(R.string.pos_pay)

        val linearLayoutManager = LinearLayoutManager(context)


        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL

        recyclerView!!.layoutManager = linearLayoutManager


        vasList = ArrayList<VASModel>()

        // The order of these adds fixes the positions handled below: index 0 is the new request
        // entry and index 1 is the status enquiry entry.
        vasList?.add(VASModel(this.getString(R.string.new_pos_pay_req), false))
        vasList?.add(VASModel(this.getString(R.string.pos_pay_stat_enq), false))
        val adapter = VASListAdapter(this.context!!, vasList!!)
        adapter.itemSelectListener = object : VASListAdapter.ItemSelectListener {
            override fun onItemSelect(position: Int) {


                // Any position other than 0 or 1 is ignored; each case builds a fresh fragment and
                // passes no arguments.
                when (position) {
                    0 -> MyFragmentManager.replaceFragmentWithBackStack(
                        activity!!.supportFragmentManager,
                        PositivePayRequestFragment(), R.id.container, null)

                    1 -> MyFragmentManager.replaceFragmentWithBackStack(
                        activity!!.supportFragmentManager,
                        PosPayStatusFragment(), R.id.container, null)
                }


            }
        }
        recyclerView!!.adapter = adapter
        recyclerView!!.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        return rootView
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

}

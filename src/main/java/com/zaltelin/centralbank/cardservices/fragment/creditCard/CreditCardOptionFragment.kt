/*
 * Shows a vertical list of two credit-card links and opens the tapped one in another app.
 * onCreateView inflates the layout, makes its toolbar the action bar with a fixed title, and
 * builds two VASModel entries. Each entry has a label, a redirect flag set to true and a web
 * address. The adapter's itemSelectListener turns a selected entry into an ACTION_VIEW intent.
 */
package com.zaltelin.centralbank.cardservices.fragment.creditCard

import android.content.Intent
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

import android.net.Uri

import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.vas.adapters.VASModuleListAdapter
import com.zaltelin.centralbank.vas.models.VASModel

class CreditCardOptionFragment : Fragment() {
    /**
     * All four fields are null until onCreateView assigns them, and are kept on the fragment after
     * it returns.
     */
    var recyclerView: RecyclerView? = null
    var vasModels: ArrayList<VASModel>? = null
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
        // Inflate the layout for this fragment
        rootView =
            inflater.inflate(R.layout.fragment_card_option, container, false)
        resources
        // rootView!! follows the assignment just above, so it is non-null here.
        recyclerView = rootView!!.findViewById(R.id.card_option_rv)
        toolbar = rootView!!.findViewById(R.id.toolbar)
        (activity as AppCompatActivity?)!!.setSupportActionBar(toolbar)
        (activity as AppCompatActivity?)!!.supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        (activity as AppCompatActivity?)!!.supportActionBar!!.title  = "Apply for Credit Card"
        // A vertical LinearLayoutManager lays the entries out as one scrolling column.
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = RecyclerView.VERTICAL
        recyclerView!!.layoutManager = layoutManager
        vasModels = ArrayList()
        // The entries appear in the order they are added here.
        vasModels!!.add(
            VASModel(
                getString(R.string.credit_card_var),
                true,
                "https://www.lender.example/en/credit-cards"
            )
        )
        vasModels!!.add(
            VASModel(
                getString(R.string.apply_cc),
                true,
                "https://www.sbicard.com/sprint/simplyClick"
            )
        )
        vasModels = vasModels as ArrayList<VASModel>
        // context!! throws if the fragment is not attached.
        val adapter = VASModuleListAdapter(context!!, vasModels!!)
        adapter.itemSelectListener = object : VASModuleListAdapter.ItemSelectListener {
            override fun onItemSelect(model: VASModel) {
                // Both conditions must hold: an entry whose flag is false, or whose URL is null or
                // empty, does nothing on tap.
                if (model.isRedirectionLink) {
                    if (model.redirectionURL != null && model.redirectionURL!!.isNotEmpty()) {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(model.redirectionURL)))
                    }
                }
            }


        }
        recyclerView!!.adapter = adapter

        // Adds a divider line between rows.
        recyclerView!!.addItemDecoration(
            DividerItemDecoration(
                context,
                DividerItemDecoration.VERTICAL
            )
        )
        // Returns the inflated layout that the fragment host attaches.
        return rootView
    }
}

/*
 * Shows a fixed set of notice texts as a vertical list under the screen's own toolbar. onCreate
 * runs first and keeps an optional "flowIdentifier" string from the fragment arguments.
 * onCreateView then inflates the binding and installs the layout's toolbar as the host activity's
 * action bar, with an up arrow and a title. It then builds the notice list in memory and hands it
 * to a WhatsNewAdapter attached to the RecyclerView. Nothing is loaded from storage or the
 * network, and the list is rebuilt each time the view is created.
 */
package com.zaltelin.centralbank.nli.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.requireActionBar
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.databinding.FragmentWhatsNewBinding
import com.zaltelin.centralbank.nli.adapter.WhatsNewAdapter
import com.zaltelin.centralbank.nli.model.WhatsNewModel

class WhatsNewFragment : Fragment() {
    lateinit var adapter: WhatsNewAdapter
    lateinit var whatsNewItems: ArrayList<WhatsNewModel>
    lateinit var binding: FragmentWhatsNewBinding
    /**
     * Stays null when the fragment has no arguments or the bundle lacks the "flowIdentifier" key.
     */
    private var flowIdentifier: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {

            flowIdentifier = it.getString("flowIdentifier")

        }
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is created here rather than in onCreate, so it is first usable once
        // onCreateView runs.
        binding = FragmentWhatsNewBinding.inflate(inflater, container, false)
        (activity as AppCompatActivity).setSupportActionBar(binding.root.findViewById(R.id.toolbar))
        (activity as AppCompatActivity).supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        (activity as AppCompatActivity).requireActionBar().title =
            resources.getString(R.string.str_hdr_whats_new)

        // A fresh list each time, so recreating the view after the back stack shows the same four
        // entries instead of appending duplicates.
        whatsNewItems = ArrayList()
        whatsNewItems.add(
            WhatsNewModel("Prime Minister Citizen Assistance and Relief in Emergency Situation Fund (PM-CARES fund) has been setup by the Government to enable contribution/donations by citizens for dealing with COVID -19 and other such emergency or distress situations. Citizens can got to the website pmindia.gov.in and donate to the PM-CARES fund.")
        )
        // This text is built from two literals joined with "+" into a single entry.
        whatsNewItems.add(
            WhatsNewModel("Dear Customer, Debit card control facility will not be available from 21st March 2018 12:00 AM to"
            +"1:30 AM and from 8:00 AM to 9:30 AM Inconvenience caused is regretted.")
        )
        whatsNewItems.add(
            WhatsNewModel("Dear Customer, Please visit https://jeevanpramaan.gov.in for registration of Digital Life Certificate for Pensioners.")
        )
        whatsNewItems.add(
            WhatsNewModel("Do not click on links or open attachments from unsolicited emails. Do not provide confidential details like username, password, aadhar number, Debit/Credit card details (PIN/CVV etc), mobile number, OTP or other personal/financial information in response to such emails and SMS.")
        )
        // context!! throws if the fragment is detached; during onCreateView it is attached. With
        // vertical, non-reversed layout, entries appear top to bottom in the order they were
        // added.
        val layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(context!!, RecyclerView.VERTICAL, false)
        binding.rvWhatsnew.layoutManager = layoutManager
        // The adapter is given this list object itself.
        adapter = WhatsNewAdapter(whatsNewItems)
        binding.rvWhatsnew.adapter = adapter

        return binding.root
    }
}

/*
 * Shows a list of confirmation rows in a RecyclerView under the fragment's own toolbar, with
 * confirm and cancel buttons. newInstance stores the proceed listener on the instance and attaches
 * an empty arguments bundle. onCreate then reads the row list and an optional header title from
 * the arguments. onCreateView inflates the layout, wires the buttons, installs the toolbar and
 * title, and binds the list to a ConfirmationAdapter.
 */
package com.zaltelin.centralbank.fundTransfer.fragments

import com.zaltelin.centralbank.fundTransfer.model.ConfirmationModel
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.ConfirmationClickListener
import app.ui.ListClickListener
import app.ui.requireActionBar
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.cardservices.fragment.ConfirmationProceed
import com.zaltelin.centralbank.fundTransfer.adapters.ConfirmationAdapter

class ConfirmationFragment : Fragment() {

    private lateinit var rootView: View
    private lateinit var mainLayout: ConstraintLayout
    private lateinit var confirmationRecycler: RecyclerView
    /**
     * Stays null unless onCreate finds it in the arguments under ConfirmationList; onCreateView
     * asserts it non-null, so it must be supplied before the view is built.
     */
    private var confirmationList: ArrayList<ConfirmationModel>? = null
    private lateinit var confirmationAdapter: ConfirmationAdapter
    /**
     * Set directly on the instance by newInstance rather than carried in the arguments bundle.
     */
    var proceedListener: ConfirmationProceed? = null
    private lateinit var confirmButton: Button
    private lateinit var cancelButton: Button
    /**
     * Optional; a missing or empty value falls back to the confirmation string resource in
     * onCreateView.
     */
    private var headerTitle: String? = null

    companion object {
        fun newInstance(proceedListener: ConfirmationProceed?) =
            ConfirmationFragment().apply {
                // The bundle starts empty, so onCreate finds the list and title keys only if they
                // are put into it before the fragment is created.
                arguments = Bundle().apply {
                }
                this.proceedListener = proceedListener
            }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            confirmationList = it.getParcelableArrayList("ConfirmationList")
            headerTitle = it.getString("keyHeaderTitle")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        rootView = inflater.inflate(R.layout.fragment_confirmation, container, false)
        mainLayout = rootView.findViewById(R.id.cl_main)
        confirmationRecycler = rootView.findViewById(R.id.rvConfirmation)
        confirmButton = rootView.findViewById(R.id.confirmBTN)
        cancelButton = rootView.findViewById(R.id.cancel_button)

        //button's click event
        confirmButton.setOnClickListener(ConfirmationClickListener(this, 0))
        cancelButton.setOnClickListener(ConfirmationClickListener(this, 1))

        // The background layout gets its own ListClickListener, built with 2, apart from the two
        // button listeners.
        mainLayout.setOnClickListener(ListClickListener(2))

        // isNullOrEmpty covers both an absent argument and an empty string, so either case shows
        // the default confirmation title.
        if (headerTitle.isNullOrEmpty()) {
            headerTitle = getString(R.string.confirmation)
        }

        // The toolbar must become the activity's support action bar before requireActionBar and
        // setTitle run; the casts assume the host is an AppCompatActivity and throw otherwise.
        val toolbar: Toolbar = rootView.findViewById(R.id.toolbar)

        // attach toolbar and Title to this Fragment
        (activity as AppCompatActivity?)!!.setSupportActionBar(toolbar)
        (activity as AppCompatActivity?)!!.supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        // set Title to Fragment's Action-bar
        requireActionBar(activity as AppCompatActivity?).setTitle(headerTitle)
        // Zero elevation removes the toolbar's drop shadow.
        toolbar.elevation = 0f

        // set RecyclerView Properties
        val layoutManager = LinearLayoutManager(activity)
        confirmationRecycler.layoutManager = layoutManager

        // Both non-null assertions throw if the fragment is detached or no list was supplied in
        // the arguments.
        confirmationAdapter = ConfirmationAdapter(activity!!, confirmationList!!)

        // set adapter to recyclerView
        confirmationRecycler.adapter = confirmationAdapter

        return rootView
    }

}

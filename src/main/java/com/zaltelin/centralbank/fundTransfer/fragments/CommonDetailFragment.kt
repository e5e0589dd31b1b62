/*
 * Builds its content from the arguments bundle rather than from fields set at construction. The
 * secondary constructor writes the bundle, onCreate reads it back, and onCreateView sets the
 * toolbar title and fills rvDetails.
 */
package com.zaltelin.centralbank.fundTransfer.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.databinding.FragmentCommonDetailBinding
import com.zaltelin.centralbank.fundTransfer.adapters.ConfirmationAdapter
import com.zaltelin.centralbank.fundTransfer.model.ConfirmationModel
import app.ui.requireActionBar

/**
 * Shows title in the toolbar and items as rows through ConfirmationAdapter. Both travel in the
 * arguments, so the system can re-create the screen.
 */
class CommonDetailFragment() : Fragment() {
    var binding: FragmentCommonDetailBinding? = null
    private var title: String? = null
    private var items: ArrayList<ConfirmationModel> = ArrayList()

    /**
     * The keys "title" and "items" must match the reads in onCreate. When the system re-creates
     * the fragment through the no-argument constructor, only the bundle carries these values back.
     */
    constructor(title: String, items: ArrayList<ConfirmationModel>) : this() {
        arguments = Bundle().apply {
            putString("title", title)
            putParcelableArrayList("items", items)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // title stays null when the key is absent. items falls back to an empty list, so the
        // adapter gets zero rows rather than null.
        title = arguments?.getString("title")
        items = arguments?.getParcelableArrayList("items") ?: ArrayList()
    }

    /**
     * The host must be an AppCompatActivity: the cast throws for any other type, and !! throws
     * when the fragment is detached or has no action bar. The toolbar from this layout becomes the
     * action bar, with Up enabled and title as its text.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layous for this fragment
        binding = FragmentCommonDetailBinding.inflate(inflater, container, false)

        // Set toolbar
        (activity as AppCompatActivity?)!!.setSupportActionBar(binding!!.root.findViewById(R.id.toolbar))
        (activity as AppCompatActivity?)!!.supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        (activity as AppCompatActivity?).requireActionBar().title = title

        // Add Linear Layout Manager
        val linearLayoutManager = LinearLayoutManager(activity)
        binding!!.rvDetails.layoutManager = linearLayoutManager

        // set Item in View
        val confirmationAdapter = ConfirmationAdapter(activity!!, items)
        // activity!! throws if the fragment is not attached. The adapter shows the items read in
        // onCreate, one row each.
        binding!!.rvDetails.adapter = confirmationAdapter
        return binding!!.root
    }

}

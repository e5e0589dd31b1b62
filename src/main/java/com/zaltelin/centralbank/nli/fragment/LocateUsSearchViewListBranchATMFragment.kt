package com.zaltelin.centralbank.nli.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.requireActionBar
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.nli.model.BranchATMLocationInfoModel
import com.zaltelin.centralbank.utils.MyFragmentManager
import com.zaltelin.centralbank.databinding.FragmentLocateUsPincodeWiseSearchViewBranchATMBinding
import com.zaltelin.centralbank.nli.adapter.LocateUsPincodeWiseSearchViewAdapter
import unnamed.setIsOnSupportActionBar

/**
 * Lists search results as branches or ATMs. isAtm sets the toolbar title and tells the detail
 * screen which kind each result is. The three values are kept in the arguments, so a fragment the
 * system re-creates with the no-argument constructor reads them back in onCreate.
 */
class LocateUsSearchViewListBranchATMFragment() : Fragment() {
    var isAtm = false
    var isBranchMode = false
    lateinit var searchResults: ArrayList<BranchATMLocationInfoModel>
    private lateinit var binding: FragmentLocateUsPincodeWiseSearchViewBranchATMBinding

    constructor(isAtm: Boolean, isBranchMode: Boolean, searchResults: ArrayList<BranchATMLocationInfoModel>) : this() {
        arguments = Bundle().apply {
            putBoolean("isAtm", isAtm)
            putBoolean("isBranchMode", isBranchMode)
            putParcelableArrayList("searchResults", searchResults)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isAtm = requireArguments().getBoolean("isAtm")
        isBranchMode = requireArguments().getBoolean("isBranchMode")
        searchResults = requireArguments().getParcelableArrayList("searchResults")!!
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_locate_us_pincode_wise_search_view_branch_a_t_m,
            container,
            false
        )

        binding = FragmentLocateUsPincodeWiseSearchViewBranchATMBinding.bind(view)

        (activity as AppCompatActivity).setSupportActionBar(binding.root.findViewById(R.id.toolbar))
        (activity as AppCompatActivity).setIsOnSupportActionBar(true)
        if(isAtm) {

            (activity as AppCompatActivity).requireActionBar().title = resources.getString(R.string.str_select_atm)
        }  else {
            (activity as AppCompatActivity).requireActionBar().title = resources.getString(R.string.str_sel_branch_title)

        }

        // context!! holds because onCreateView runs only while the fragment is attached.
        val mLayoutManager  = LinearLayoutManager(context!!, RecyclerView.VERTICAL, false)
        binding.rvLocaleSearchviewLocateus.layoutManager = mLayoutManager
        val dividerItemDecoration = DividerItemDecoration(context!!, mLayoutManager.orientation)
        binding.rvLocaleSearchviewLocateus.addItemDecoration(dividerItemDecoration)
        // The adapter gets only the results, not isAtm, so rows are built the same way in both
        // modes.
        val adapter = LocateUsPincodeWiseSearchViewAdapter(context!!,searchResults)

        // A tapped row is handled by ItemClickListener (kind 12), which reaches this screen through
        // the listener: in branch mode the row goes back as the "BranchDetail" result, otherwise
        // its details screen opens.
        adapter.listener = LocateUsSearchListListener(this@LocateUsSearchViewListBranchATMFragment)
        binding.rvLocaleSearchviewLocateus.adapter = adapter


        return binding.root

    }

}

/** The adapter's listener as the dispatchers know it: holds the screen, and does what the screen set up. */
class LocateUsSearchListListener(val fragment: LocateUsSearchViewListBranchATMFragment) : LocateUsPincodeWiseSearchViewAdapter.SelectListener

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
import app.ui.ClickRouter
import com.zaltelin.centralbank.databinding.FragmentLocateUsNUAddressListBinding
import com.zaltelin.centralbank.nli.adapter.NULocateUSBranchATMAdapter
import unnamed.setIsOnSupportActionBar

/**
 * Lists the given branch or ATM locations vertically. isAtm sets the title and is passed to the
 * adapter and the detail screen, so all three agree on the mode. Both values are kept in the
 * arguments, so a fragment the system re-creates with the no-argument constructor reads them back
 * in onCreate.
 */
class LocateUsNUAddressListFragment()
    : Fragment() {
    lateinit var locationList: ArrayList<BranchATMLocationInfoModel>
    var isAtm = false
    private lateinit var binding: FragmentLocateUsNUAddressListBinding

    constructor(locationList: ArrayList<BranchATMLocationInfoModel>, isAtm: Boolean) : this() {
        arguments = Bundle().apply { putParcelableArrayList("locationList", locationList); putBoolean("isAtm", isAtm) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        locationList = requireArguments().getParcelableArrayList("locationList")!!
        isAtm = requireArguments().getBoolean("isAtm")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_locate_us_n_u_address_list, container, false)

        binding = FragmentLocateUsNUAddressListBinding.bind(view)

        (activity as AppCompatActivity).setSupportActionBar(binding.root.findViewById(R.id.toolbar))
        (activity as AppCompatActivity).setIsOnSupportActionBar(true)
        if(isAtm) {
            (activity as AppCompatActivity).requireActionBar().title = resources.getString(R.string.str_atm_location)
        }  else {
            (activity as AppCompatActivity).requireActionBar().title = resources.getString(R.string.str_branch_location)
        }

        // context!! holds here because onCreateView only runs while the fragment is attached.
        val mLayoutManager  = LinearLayoutManager(context!!, RecyclerView.VERTICAL, false)
        binding.rvLocAddList.layoutManager = mLayoutManager
        val dividerItemDecoration = DividerItemDecoration(context!!, mLayoutManager.orientation)
        binding.rvLocAddList.addItemDecoration(dividerItemDecoration)

        val adapter = NULocateUSBranchATMAdapter(context!!,isAtm,locationList)
        adapter.listener = LocateUsNUAddressListInitListener(this@LocateUsNUAddressListFragment, object : NULocateUSBranchATMAdapter.SelectListener{

            // position indexes locationList. The detail fragment gets the same list, so the index
            // picks the tapped entry.
            override fun onBoundItemClick(position: Int) {
                val newFragment = BranchATMDetailsFragment(isAtm, locationList[position] as BranchATMLocationInfoModel)
                MyFragmentManager.replaceFragmentWithBackStack(requireActivity().supportFragmentManager, newFragment, R.id.container, null)
            }
        })
        binding.rvLocAddList.adapter = adapter


        // The map view replaces this list in the same nu_content_frame container as the detail
        // screen.
        binding.btnViewNoMap.setOnClickListener {
            ClickRouter(this, 12).onClick(it)
        }
        return binding.root

    }

    companion object {
        private const val DEFAULT_VALUE = 0

    }
}

/** The adapter's listener as the dispatchers know it: holds the screen, and does what the screen set up. */
class LocateUsNUAddressListInitListener(val fragment: LocateUsNUAddressListFragment, listener: NULocateUSBranchATMAdapter.SelectListener) : NULocateUSBranchATMAdapter.SelectListener by listener

/*
 * Shows three MMID actions (create, cancel and enquiry) as a vertical list and opens the matching
 * screen when a row is tapped. onCreateView builds the Settings items in a fixed order and gives
 * them to MMIDListAdapter with this fragment as the click listener. onItemClick maps the reported
 * position back to an action, so the order of the list and the branches in the when must match.
 * Each screen is opened by replacing the container content and adding the step to the back stack,
 * so Back returns to this list.
 */
package com.zaltelin.centralbank.fundTransfer.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.dashboard.model.Settings
import com.zaltelin.centralbank.fundTransfer.adapters.MMIDListAdapter
import com.zaltelin.centralbank.utils.CommonListClickListner
import com.zaltelin.centralbank.utils.MyFragmentManager

class ManageMMIDListFragment : Fragment(), CommonListClickListner {
    private var recyclerView: RecyclerView? = null
    private var settingsList: ArrayList<Settings>? = null
    private var rootView: View? = null
    private var toolbar: Toolbar? = null
    /**
     * Positions follow the order of settingsList: 0 create, 1 cancel, 2 enquiry; any other value
     * does nothing.
     */
    override fun onItemClick(mPosition: Int) {
        when (mPosition) {
            -1 -> {}
            // Create and cancel both open CreateMMIDFragment and differ only in the
            // "flowIdentifier" string put in its arguments.
            0 -> {
                val bundle: Bundle = Bundle()
                bundle.putString("flowIdentifier",getResources().getString(R.string.str_create_mmid))
                MyFragmentManager.replaceFragmentWithBackStack(
                    (activity as AppCompatActivity).getSupportFragmentManager(),
                    CreateMMIDFragment(),
                    R.id.container,
                    bundle)
            }

            1 -> {
                val args: Bundle = Bundle()
                args.putString("flowIdentifier",getResources().getString(R.string.str_cancel_mmid))
                MyFragmentManager.replaceFragmentWithBackStack(
                    (activity as AppCompatActivity).getSupportFragmentManager(),
                    CreateMMIDFragment(),
                    R.id.container,
                    args)
            }

            // The enquiry screen takes no arguments and builds its own state from the user model.
            2 -> MyFragmentManager.replaceFragmentWithBackStack(
                (activity as AppCompatActivity).getSupportFragmentManager(),
                MMIDEnquiryFragment(),
                R.id.container,
                null)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(R.layout.fragment_setting, container, false)
        // The view this method returns is the one with id settingCL inside the inflated layout,
        // and the next lookups search within it.
        rootView = rootView!!.findViewById<View>(R.id.settingCL)
        recyclerView = rootView!!.findViewById(R.id.rvSettings)
        toolbar = rootView!!.findViewById(R.id.toolbar)
        (getActivity() as AppCompatActivity).setSupportActionBar(toolbar)
        (getActivity() as AppCompatActivity).getSupportActionBar()!!
            .setDisplayHomeAsUpEnabled(true)
        (getActivity() as AppCompatActivity).getSupportActionBar()!!
            .setTitle(resources.getString(R.string.str_manage_mmid))
        val linearLayoutManager: LinearLayoutManager = LinearLayoutManager(getContext())
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL)
        recyclerView!!.setLayoutManager(linearLayoutManager)
        // Adding these three items in this order is what gives each row its position in
        // onItemClick.
        var settings: Settings = Settings()
        settings.setTitle(resources.getString(R.string.str_create_mmid))
        var settings1: Settings = Settings()
        settings1.setTitle(resources.getString(R.string.str_cancel_mmid))
        var settings2: Settings = Settings()
        settings2.setTitle(resources.getString(R.string.str_mmid_enquiry))
        settingsList = ArrayList<Settings>()
        settingsList!!.add(settings)
        settingsList!!.add(settings1)
        settingsList!!.add(settings2)
        // Passing this fragment lets the adapter report row taps back through onItemClick.
        val adapter: RecyclerView.Adapter<*> = MMIDListAdapter(requireContext(), this, settingsList!!)
        recyclerView!!.setAdapter(adapter)
        return rootView
    }
}

/*
 * Shows a read-only list of ConfirmationModel entries handed in through the fragment arguments
 * under "ConfirmationList". onCreate reads the list, and onCreateView sets the toolbar title and
 * binds that list to a ConfirmationAdapter in a vertical RecyclerView. Item clicks arrive through
 * onItemClick and are ignored.
 */
package com.zaltelin.centralbank.hamburgernavigation.fragments

import com.zaltelin.centralbank.fundTransfer.model.ConfirmationModel
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.fundTransfer.adapters.ConfirmationAdapter
import com.zaltelin.centralbank.utils.CommonListClickListner

class PolicyDetailsFragment : Fragment(), CommonListClickListner {

    override fun onItemClick(position: Int) {

    }

    private lateinit var leadIdsList: RecyclerView
    private var confirmationList: ArrayList<ConfirmationModel>? = null
    private var adapter: ConfirmationAdapter? = null

    lateinit var rootView: View
    private lateinit var toolbar: Toolbar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // The caller must put a parcelable list under "ConfirmationList". Without arguments or
            // that key, confirmationList stays null and the !! in onCreateView throws.
            confirmationList = arguments!!.getParcelableArrayList("ConfirmationList")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_details_policy, container, false)
        leadIdsList = rootView.findViewById(R.id.rv_lead_ids)

        //Setting toolbar for this screen
        toolbar = rootView.findViewById(R.id.toolbar)
        (activity as AppCompatActivity).setSupportActionBar(toolbar)
        (activity as AppCompatActivity).supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        (activity as AppCompatActivity).supportActionBar!!.setTitle(resources.getString(R.string.str_policy_details))

        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = RecyclerView.VERTICAL
        leadIdsList.layoutManager = layoutManager
        // onCreate has already run, so the list read from the arguments is bound here once.
        // Nothing rebinds it later.
        adapter = ConfirmationAdapter(activity!!, confirmationList!!)
        leadIdsList.adapter = adapter

        return rootView
    }
}

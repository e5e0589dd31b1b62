/*
 * Shows one office's address, pincode, email and phone numbers from a location model and attaches
 * click handlers to three views. The model reaches onCreateView through the arguments that
 * onCreate reads back, so the views can only be filled after that.
 */
package com.zaltelin.centralbank.nli.fragment

import app.ui.ViewInflater
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.databinding.FragmentContactUsDetailBinding
import com.zaltelin.centralbank.nli.model.BranchATMLocationInfoModel
import app.ui.ContactUsOfficeClickListener

/**
 * The same location model type used for branches and ATMs also describes an office here. It is
 * kept in the arguments, so a fragment the system re-creates with the no-argument constructor
 * reads it back in onCreate.
 */
class ContactUsOfficeDetailFragment() : Fragment() {
    lateinit var model: BranchATMLocationInfoModel
    companion object {
        val zeroValue = 0
    }

    private lateinit var binding: FragmentContactUsDetailBinding

    constructor(model: BranchATMLocationInfoModel) : this() {
        arguments = Bundle().apply { putParcelable("model", model) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        model = requireArguments().getParcelable("model")!!
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        val view = inflater.inflate(R.layout.fragment_contact_us_detail , container, false)
        binding = FragmentContactUsDetailBinding.bind(view)
        (activity as AppCompatActivity).setSupportActionBar(binding.root.findViewById<Toolbar>(R.id.toolbar))
        (activity as AppCompatActivity).supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        ViewInflater.requireActionBar(activity as AppCompatActivity?).title = resources.getString(R.string.str_Office_details)

        binding.tvOfficeAddress.text = model.address
        binding.tvPincode.text = model.pincode
        binding.tvEmail.text = model.email_id
        // Phone numbers separated by slashes are split onto separate lines, e.g. "111/222" shows
        // as two lines, and a null number leaves the view empty.
        binding.tvContactNo1.text = model.phone_number?.replace("/","\n")
        // All the numbers go into the first view, so the second view is cleared explicitly.
        binding.tvContactNo2.text = ""

        // Each listener gets this fragment and its own integer code, 0, 1 or 2, and that code is
        // the only thing that tells the three listeners apart.
        binding.tvContactNo1.setOnClickListener(ContactUsOfficeClickListener(this, 0))
        binding.tvEmail.setOnClickListener(ContactUsOfficeClickListener(this, 1))
        binding.btnViewOnMap.setOnClickListener(ContactUsOfficeClickListener(this, 2))

        return binding.root
    }
}

/*
 * Shows an address and contact form for a donation, filled in from an optional
 * DonationRequestModel, and passes clicks on the submit button to ClickRouter with this fragment.
 */
package com.zaltelin.centralbank.vas.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import app.ui.ClickRouter
import app.ui.requireActionBar
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.databinding.FragmentDoantionAddAddressDetailsBinding
import com.zaltelin.centralbank.vas.models.DonationRequestModel

/**
 * donationRequest may be null, in which case the form fields keep whatever the layout gives them.
 */
class DonationAddAddressDetailsFragment(var donationRequest: DonationRequestModel? = null):Fragment() {
    var binding: FragmentDoantionAddAddressDetailsBinding? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentDoantionAddAddressDetailsBinding.inflate(inflater, container, false)
        (activity as AppCompatActivity?)!!.setSupportActionBar(binding!!.root.findViewById<Toolbar>(R.id.toolbar))
        (activity as AppCompatActivity?)!!.supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        (activity as AppCompatActivity?).requireActionBar().title = resources.getString(R.string.str_add_addres_detail)
        // Each field is copied from the model only when a request exists; the forced non-null
        // reads rely on this check.
        if (donationRequest != null) {
            binding!!.edtAddLine1.setText(donationRequest!!.address1)
            binding!!.edtAddLine2.setText(donationRequest!!.address2)
            binding!!.edtCity.setText(donationRequest!!.city)
            binding!!.edtState.setText(donationRequest!!.state)
            binding!!.edtPincode.setText(donationRequest!!.pinCode)
            binding!!.edtMobNo.setText(donationRequest!!.phoneNumber)
            binding!!.edtEmail.setText(donationRequest!!.eMail)
        }
        // This fragment does not read the edited fields back into donationRequest; submitting is
        // left to ClickRouter.
        binding!!.btnSubmit.setOnClickListener(
            ClickRouter(
                this,
                19
            )
        )
        return binding!!.root
    }

    companion object{
        const val INITIAL_VALUE = 0
    }
}

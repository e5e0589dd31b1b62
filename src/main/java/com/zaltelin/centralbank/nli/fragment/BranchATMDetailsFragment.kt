/*
 * Shows the details of one branch or ATM location, with a button that opens the address in a maps
 * app. The secondary constructor packs the flag and model into the arguments, and onCreate reads
 * them back into the public fields. onCreateView then fills the bound views from those fields, so
 * the fields are only ready from onCreate on. The flag picks the toolbar title and the address
 * heading, and it decides whether the branch-only contact block is shown.
 */
package com.zaltelin.centralbank.nli.fragment

import app.ui.ViewInflater
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.databinding.FragmentBranchATMDetailsBinding
import com.zaltelin.centralbank.nli.model.BranchATMLocationInfoModel
import unnamed.UiHelpers

/**
 * isAtm and model are kept in the arguments, so a fragment the system re-creates with the
 * no-argument constructor reads them back in onCreate.
 */
class BranchATMDetailsFragment() : Fragment() {
    var isAtm = false
    lateinit var model: BranchATMLocationInfoModel
    companion object {
        val zeroValue = 0
    }
    private lateinit var binding: FragmentBranchATMDetailsBinding

    /**
     * Callers must use this constructor, because the no-argument one sets no arguments and
     * requireArguments in onCreate would then throw.
     */
    constructor(isAtm: Boolean, model: BranchATMLocationInfoModel) : this() {
        arguments = Bundle().apply { putBoolean("isAtm", isAtm); putParcelable("model", model) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isAtm = requireArguments().getBoolean("isAtm")
        // The !! makes a missing model fail here rather than later in onCreateView.
        model = requireArguments().getParcelable("model")!!
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_branch_a_t_m_details , container, false)
        binding = FragmentBranchATMDetailsBinding.bind(view)
        (activity as AppCompatActivity).setSupportActionBar(binding.root.findViewById<Toolbar>(R.id.toolbar))
        UiHelpers.setHomeUpEnabled(activity as AppCompatActivity?, true)

        if (isAtm) {
            ViewInflater.requireActionBar(activity as AppCompatActivity?).title =
                resources.getString(R.string.str_atm_location)
        } else {
            ViewInflater.requireActionBar(activity as AppCompatActivity?).title =
                resources.getString(R.string.str_branch_location)
        }

        binding.tvAddress.text = model.address
        binding.tvPincode.text = model.pincode

        // For an ATM the contact block is hidden and the phone, IFSC code and email views are left
        // unset; for a branch they are filled from the model.
        if (isAtm) {
            binding.tvAddressTitle.text = resources.getString(R.string.str_atm_location)
            binding.clBranchdetails.visibility = View.GONE
        } else {
            binding.tvAddressTitle.text = resources.getString(R.string.str_branch_address)
            binding.clBranchdetails.visibility = View.VISIBLE
            binding.tvContactno.text = model.phone_number
            binding.tvIfscCode.text = model.ifsc_code
            binding.tvEmail.text = model.email_id
        }

        binding.btnViewNoMap.setOnClickListener {

            // The address is URL-encoded into the q parameter so that spaces and commas survive,
            // e.g. "12 Main Rd" becomes q=12%20Main%20Rd.
            try {
                // Create a Uri from an intent string. Use the result to create an Intent.
                val gmmIntentUri = Uri.parse("http://maps.google.co.in/maps?q=" + Uri.encode(model.address))
                // Create an Intent from gmmIntentUri. Set the action to ACTION_VIEW
                val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                // Make the Intent explicit by setting the Google Maps package
                mapIntent.setPackage("com.google.android.apps.maps")
                // Attempt to start an activity that can handle the Intent

                if (mapIntent.resolveActivity(activity!!.packageManager) != null){
                    // Reached only when some installed activity in the named maps package can
                    // handle the view intent.
                    startActivity(mapIntent)
                }else{
                    // When no such handler exists, the user is sent to the store listing for that
                    // maps package instead.
                    startActivity(
                        Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=com.google.android.apps.maps"))
                    )
                }

            }catch (e: Exception){
                // Any exception in the block above, including a failed startActivity, falls back
                // to the same store link; if that launch also fails, nothing here catches it.
                e.printStackTrace()
                startActivity(
                    Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=com.google.android.apps.maps"))
                )
            }
        }

        return binding.root
    }
}

/*
 * Shows a missed-call service screen with its own toolbar, an up arrow and a title, and two
 * buttons that each open the phone dialer with a number from Config. Both buttons go through local
 * helpers that end in one ACTION_DIAL intent, so the user still has to confirm each call in the
 * dialer.
 */
package com.zaltelin.centralbank.nli.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.ui.requireActionBar
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.databinding.FragmentMissedCallServiceBinding
import com.zaltelin.centralbank.nli.Config

class MissedCallServiceFragment : Fragment() {
    private lateinit var binding: FragmentMissedCallServiceBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { bundle ->
            bundle.getString("flowIdentifier")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_missed_call_service, container, false)
        binding = FragmentMissedCallServiceBinding.bind(view)

        (activity as AppCompatActivity).setSupportActionBar(binding.root.findViewById(R.id.toolbar))
        // The toolbar has to be set just before this, and the !! throws if the activity still has
        // no action bar.
        val actionBar = (activity as AppCompatActivity).supportActionBar!!
        actionBar.setDisplayHomeAsUpEnabled(true)
        (activity as AppCompatActivity).requireActionBar().title = resources.getString(R.string.str_MissedCallService)

        // Builds a tel: URI from the recipient. ACTION_DIAL only fills in the number, so no call
        // permission is needed, but startActivity throws if no app can handle dialing.
        fun callService(recipient:String) {
            val intent = Intent(Intent.ACTION_DIAL)
            intent.data = Uri.parse("tel:$recipient")
            startActivity(intent)
        }

        fun onLastTransactionEnquiry(recipient:String) {
            callService(recipient)
        }
        fun onBalanceEnquiryCall(recipient:String) {
            callService(recipient)
        }

        // Each button passes its own Config number to the matching helper.
        binding.tvCallBalEnqBtn.setOnClickListener {
            onBalanceEnquiryCall(Config.MJ_BAL_ENQ)
        }
        binding.tvLastTrnEnqBtn.setOnClickListener {
            onLastTransactionEnquiry(Config.MJ_LAST_TRANS)
        }

        return binding.root
    }

    companion object {
        private const val NO_FLAG = 0
    }
}

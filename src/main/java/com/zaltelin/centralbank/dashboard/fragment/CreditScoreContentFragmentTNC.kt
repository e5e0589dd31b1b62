/*
 * Shows the terms page reached from the consent screen's link: it makes this layout's toolbar the
 * action bar, with an up arrow and the title "Terms and Conditions", then renders the consent
 * HTML.
 */
package com.zaltelin.centralbank.dashboard.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.databinding.FragmentViewCreditScoreContentTncBinding

class CreditScoreContentFragmentTNC : Fragment() {
    private var binding: FragmentViewCreditScoreContentTncBinding? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentViewCreditScoreContentTncBinding.inflate(inflater, container, false)
        (activity as AppCompatActivity?)!!.setSupportActionBar(
            binding!!.root.findViewById<View?>(
                R.id.toolbar
            ) as Toolbar?
        )
        (activity as AppCompatActivity?)!!.supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        (activity as AppCompatActivity?)!!.supportActionBar!!.title = "Terms and Conditions"



        // This is the same consentTextHtml resource that CreditScoreContentFragment puts in
        // cq2Text, so both screens show identical wording.
        val strText = getString(R.string.consentTextHtml)
        binding!!.cq1Text.setText(HtmlCompat.fromHtml(strText, HtmlCompat.FROM_HTML_MODE_LEGACY));


        return binding!!.root
    }
}

/*
 * Shows the registration terms as a dialog fragment. Its own toolbar is set as the activity's
 * action bar, with up navigation on and the registration title. Accept and decline clicks go to
 * TermsAndConditionsClickListener instances built with this fragment and an index, 0 for accept
 * and 1 for decline, so that listener decides what each choice does.
 */
package com.zaltelin.centralbank.registration.fragment

import app.ui.ViewInflater
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import com.zaltelin.CentralBank.R
import app.ui.TermsAndConditionsClickListener
import unnamed.UiHelpers

class TermsAndConditionsFragment() : DialogFragment() {
    companion object{
        const val DEFAULT_INT : Int = 0
    }
    var rootView: View? = null
    var acceptButton: Button? = null
    var declineButton: Button? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(R.layout.fragment_terms_and_conditions, container, false)
        acceptButton = rootView!!.findViewById(R.id.btn_accept)
        declineButton = rootView!!.findViewById(R.id.btn_decline)
        // The host must be an AppCompatActivity that has an action bar after setSupportActionBar,
        // because the next lines force both the cast and the null check.
        val toolbar: Toolbar = UiHelpers.findViewOrThrow(rootView, R.id.toolbar, "findViewById(...)") as Toolbar
        (activity as AppCompatActivity?)!!.setSupportActionBar(toolbar)
        (activity as AppCompatActivity?)!!.supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        ViewInflater.requireActionBar(activity as AppCompatActivity?).setTitle(
            resources.getString(
                R.string.registration
            )
        )
        acceptButton!!.setOnClickListener(
            TermsAndConditionsClickListener(
                this,
                0
            )
        )
        declineButton!!.setOnClickListener(
            TermsAndConditionsClickListener(
                this,
                1
            )
        )
        return rootView
    }

    override fun onResume() {
        super.onResume()
    }
}

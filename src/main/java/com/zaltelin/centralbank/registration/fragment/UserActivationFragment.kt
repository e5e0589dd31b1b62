/*
 * Shows the success screen that follows registration and decides the next step from its arguments.
 * onCreate reads flowIdentifier, productSelected and keySuccessData. The success text fills
 * tv_success_msg, and the flow value picks both the toolbar title and what proceed does. Only a
 * flowIdentifier equal to setMpin, ignoring case, leads on to SetMpinFragment; any other value, or
 * none, ends at LoginActivity.
 */
package com.zaltelin.centralbank.registration.fragment

import app.ui.ViewInflater
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.registration.LoginActivity
import com.zaltelin.centralbank.utils.MyFragmentManager
import unnamed.UiHelpers

class UserActivationFragment() : Fragment(), View.OnClickListener {
    var rootView: View? = null
    var toolbar: Toolbar? = null
    var proceedButton: Button? = null
    var flowIdentifier: String? = null
    var productSelected: String? = null
    /**
     * Text for tv_success_msg. It is null when the key is missing, and the view then shows no
     * text.
     */
    var successMessage: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        if (args != null) {
            flowIdentifier = args.getString("flowIdentifier")
            productSelected = args.getString("productSelected")
            successMessage = args.getString("keySuccessData")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(R.layout.fragment_user_activation, container, false)
        toolbar = rootView!!.findViewById(R.id.toolbar)
        proceedButton = rootView!!.findViewById(R.id.btn_proceed)
        val msgTextView: TextView? = rootView!!.findViewById(R.id.text)
        val tv_success_msg: TextView = rootView!!.findViewById<TextView>(R.id.tv_success_msg)!!
        tv_success_msg.text = successMessage
        (activity as AppCompatActivity?)!!.setSupportActionBar(toolbar)
        UiHelpers.setHomeUpEnabled(activity as AppCompatActivity?, false)
        // Only setMpin, ignoring case, passes the last test, so the empty-string test never
        // changes the result. setMpin gets the registration title and any other value gets the
        // completed title.
        if (flowIdentifier != null && !(flowIdentifier.equals("",ignoreCase =  true))
            && flowIdentifier.equals("setMpin",ignoreCase =  true))
        {
            ViewInflater.requireActionBar(activity as AppCompatActivity?).setTitle(
                resources.getString(
                    R.string.registration
                )
            )
        }
        else{
            ViewInflater.requireActionBar(activity as AppCompatActivity?).setTitle(
                resources.getString(
                    R.string.str_registration_complete
                )
            )
        }
        proceedButton!!.setOnClickListener(this)
        return rootView
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_proceed -> {
                if (flowIdentifier != null && !(flowIdentifier.equals("",ignoreCase =  true))
                    && flowIdentifier.equals("setMpin",ignoreCase =  true))
                {
                    // productSelected is handed to SetMpinFragment unchanged, or as null if it was
                    // never supplied. The forced manager lookup throws if the fragment is no
                    // longer attached to an activity.
                    val data = Bundle()
                    data.putString("productSelected",productSelected)
                    MyFragmentManager.replaceFragmentWithBackStack(
                        activity?.supportFragmentManager!!,
                        SetMpinFragment(),
                        R.id.container,
                        data
                    )
                }
                else{
                    // CLEAR_TOP removes the activities above an existing LoginActivity, and this
                    // activity is finished so it is not left behind.
                    val i = Intent(activity, LoginActivity::class.java)
                    i.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    startActivity(i)
                    activity?.finish()

                }
            }
        }
    }
}

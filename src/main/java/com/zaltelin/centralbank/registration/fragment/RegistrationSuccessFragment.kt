/*
 * Shows the final screen of a flow and lets the user leave it. onCreate reads three arguments;
 * when flowIdentifier is "KEY_FEEDBACK", onCreateView relabels the button "Home" and shows the
 * passed title and message in place of the layout's own text. onClick later reads the button's
 * label to choose between closing the activity and returning to LoginActivity.
 */
package com.zaltelin.centralbank.registration.fragment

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

/**
 * A simple [Fragment] subclass.
 */
class RegistrationSuccessFragment : Fragment(), View.OnClickListener {
    var rootView: View? = null
    var toolbar: Toolbar? = null
    var proceedButton: Button? = null
    var titleTextView: TextView? = null
    var successMessageView: TextView? = null
    var flowIdentifier: String? = null
    var message: String? = null
    var successData: String? = null
    /**
     * The branch depends on the label set in onCreateView. "Home" only finishes the activity, and
     * any other label goes back to LoginActivity first.
     */
    override fun onClick(view: View) {
        val id = view.id
        if (id == R.id.btn_proceed) {
            if (proceedButton!!.text == "Home") {
                activity!!.finish()
            } else {
                val intent = Intent(activity, LoginActivity::class.java)
                // CLEAR_TOP removes activities above an existing LoginActivity so the user returns
                // to it rather than to a new copy.
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                startActivity(intent)
                activity!!.finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = arguments
        if (bundle != null) {
            flowIdentifier = bundle.getString("flowIdentifier")
            // "msg" and "keySuccessData" are shown only on the "KEY_FEEDBACK" path.
            message = bundle.getString("msg")
            successData = bundle.getString("keySuccessData")
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(R.layout.fragment_registration_success, container, false)
        toolbar = rootView!!.findViewById(R.id.toolbar)
        proceedButton = rootView!!.findViewById(R.id.btn_proceed)
        titleTextView = rootView!!.findViewById(R.id.text)
        successMessageView = rootView!!.findViewById(R.id.tv_success_msg)
        // The !! means a flowIdentifier argument must have been supplied, or this line throws.
        if (flowIdentifier!! == "KEY_FEEDBACK") {
            proceedButton!!.setText("Home")
            titleTextView!!.setText(successData)
            successMessageView!!.setText(message)
        }
        (activity as AppCompatActivity?)!!.setSupportActionBar(toolbar)
        (activity as AppCompatActivity?)!!.supportActionBar!!.setDisplayHomeAsUpEnabled(false)
        (activity as AppCompatActivity?)!!.supportActionBar!!.title =
            resources.getString(R.string.str_registration_complete)
        proceedButton!!.setOnClickListener(this)
        return rootView
    }
}

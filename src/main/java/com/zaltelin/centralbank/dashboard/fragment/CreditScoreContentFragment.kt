/*
 * Shows the credit score consent screen: it installs the layout's toolbar as the action bar,
 * renders consent HTML, and turns the phrase "Terms and Conditions" into a link that swaps in
 * CreditScoreContentFragmentTNC. Proceed clicks go to a ViewClickListener, and onOtpValidated
 * replaces the container with CreditScoreUserInfoFragment. As a Volley listener it handles a
 * response only while the current request tag contains "ViewNomination", and it shows the server's
 * msg for any status other than "00".
 */
package com.zaltelin.centralbank.dashboard.fragment

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import com.android.volley.Response
import com.android.volley.VolleyError
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.common.interfaces.OTPValidationCallBack
import com.zaltelin.centralbank.common.interfaces.SuccessDialogCallBack
import com.zaltelin.centralbank.common.services.VolleyRequestQueue
import com.zaltelin.centralbank.databinding.FragmentViewCreditScoreContentBinding
import com.zaltelin.centralbank.utils.Constants.ErrorDialogTag
import com.zaltelin.centralbank.utils.CustomDialogClick
import com.zaltelin.centralbank.utils.MyFragmentManager
import com.zaltelin.centralbank.utils.Utilities
import org.json.JSONObject
import unnamed.UiHelpers
import unnamed.ViewClickListener

class CreditScoreContentFragment : Fragment(), CustomDialogClick, OTPValidationCallBack,
    SuccessDialogCallBack, Response.ErrorListener, Response.Listener<JSONObject> {
    var binding: FragmentViewCreditScoreContentBinding? = null

    var self: CreditScoreContentFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        self = this
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentViewCreditScoreContentBinding.inflate(inflater, container, false)

        (activity as AppCompatActivity?)!!.setSupportActionBar(
            binding!!.root.findViewById<View?>(
                R.id.toolbar
            ) as Toolbar?
        )
        (activity as AppCompatActivity?)!!.supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        (activity as AppCompatActivity?)!!.supportActionBar!!.title = "Check Credit Score"

        // Proceed clicks go to a ViewClickListener built with this fragment and 12;
        // CreditScoreUserInfoFragment builds the same listener with 13.
        val listener: ViewClickListener = ViewClickListener(this, 12)
        binding!!.btnProceed.setOnClickListener(listener)

        val checkBoxText = getString(R.string.your_string_with_terms_and_conditions)
        val ss = SpannableString(checkBoxText)
        // The string resource must contain this exact phrase. If it is missing, indexOf returns -1
        // and setSpan rejects the negative start with an exception, which aborts onCreateView.
        val startIndex = checkBoxText.indexOf("Terms and Conditions")
        val endIndex = startIndex + "Terms and Conditions".length
        ss.setSpan(object : ClickableSpan() {
            override fun onClick(view: View) {
                val bundle: Bundle = Bundle()
                MyFragmentManager.replaceFragmentWithTag(
                    (context as AppCompatActivity).supportFragmentManager,
                    CreditScoreContentFragmentTNC(),
                    R.id.container,
                    bundle
                )
            }
        }, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding!!.txtTerms.setText(ss)
        // Without LinkMovementMethod the TextView does not pass touches to the ClickableSpan, so
        // the link would not respond.
        binding!!.txtTerms.setMovementMethod(LinkMovementMethod.getInstance())

        val strText = getString(R.string.consentTextHtml)
        // FROM_HTML_MODE_LEGACY turns the resource's HTML markup into styled text.
        // CreditScoreContentFragmentTNC shows the same resource.
        binding!!.cq2Text.setText(HtmlCompat.fromHtml(strText, HtmlCompat.FROM_HTML_MODE_LEGACY));

        return binding!!.root
    }

    override fun onPositiveClick(constants: ErrorDialogTag?) {
    }

    override fun onNegativeClick(constants: ErrorDialogTag?) {
    }

    /**
     * Closing the success dialog acts like pressing back; activity!! throws if the fragment is
     * detached.
     */
    override fun onDialogDismissed() {
        activity!!.onBackPressed()
    }


    override fun onErrorResponse(error: VolleyError) {
        // The generic error string is filled with the current time in day-month-year, 24-hour
        // format. binding!! throws if this runs before onCreateView.
        Utilities.showSnackbar(binding!!.getRoot(),activity,resources.getString(R.string.str_something_went_wrong,UiHelpers.formatWithCurrentTime("dd-MM-yyyy HH:mm:ss")));
    }

    override fun onResponse(response: JSONObject?) {
        try {
            // Responses are matched by the tag of the queue's current request, not by the request
            // that produced them. A null current request throws here, and the catch below handles
            // it.
            if (VolleyRequestQueue.currentRequest!!.tag.toString().contains("ViewNomination", ignoreCase = true)) {
                if (response!!.has("status") && response.getString("status") == "00") {
                    if (response.has("responseParameter")) {
                        response.getJSONObject("responseParameter")
                    }
                } else if (response.has("status") && response.getString("status") == "01") {
                    Utilities.showAlertMessage(
                        activity,
                        response.getString("msg")
                    )
                } else {
                    Utilities.showAlertMessage(
                        activity,
                        response.getString("msg")
                    )
                }
            }
        } catch (e: java.lang.Exception) {
            // JSON errors and failed !! checks in this method are reported with the "CENT" tag, so
            // the fragment does not crash.
            UiHelpers.appendExceptionAndReport(e, StringBuilder(""), "CENT")
        }
    }

    override fun onOtpValidated() {
        val bundle: Bundle = Bundle()
        MyFragmentManager.replaceFragmentWithTag(
            (context as AppCompatActivity).supportFragmentManager,
            CreditScoreUserInfoFragment(),
            R.id.container,
            bundle
        )

    }


}

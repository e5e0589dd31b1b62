package com.zaltelin.centralbank.dashboard.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.android.volley.Response
import com.android.volley.VolleyError
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.common.interfaces.SuccessDialogCallBack
import com.zaltelin.centralbank.common.services.VolleyRequestQueue
import com.zaltelin.centralbank.databinding.FragmentUserCreditScoreInfoBinding
import com.zaltelin.centralbank.utils.Constants.ErrorDialogTag
import com.zaltelin.centralbank.utils.CustomDialogClick
import com.zaltelin.centralbank.utils.MyFragmentManager
import com.zaltelin.centralbank.utils.UserInfoData
import com.zaltelin.centralbank.utils.Utilities
import org.json.JSONObject
import unnamed.UiHelpers
import unnamed.ViewClickListener

/**
 * Shows the stored mobile number before the credit report request. It handles the "CICToken"
 * response and passes the details on to CreditScoreViewFragment.
 */
class CreditScoreUserInfoFragment : Fragment(), CustomDialogClick, SuccessDialogCallBack,
    Response.ErrorListener, Response.Listener<JSONObject> {
    var binding: FragmentUserCreditScoreInfoBinding? = null

    var self: CreditScoreUserInfoFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        self = this
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentUserCreditScoreInfoBinding.inflate(inflater, container, false)
        (activity as AppCompatActivity?)!!.setSupportActionBar(
            binding!!.root.findViewById<View?>(
                R.id.toolbar
            ) as Toolbar?
        )
        (activity as AppCompatActivity?)!!.supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        (activity as AppCompatActivity?)!!.supportActionBar!!.title = "Check Credit Score"
        // Throws NullPointerException if getInstance() returns null, before any view is populated.
        val userInfoData = UserInfoData.getInstance()!!
        val csk = userInfoData.readDecryptedString("FKDC")

        // Pre-fills the field with whatever is stored under "FKDC". This may be null, which leaves
        // the field empty.
        binding!!.etMobNo.setText(csk)


        val listener: ViewClickListener = ViewClickListener(this, 13)
        binding!!.btnProceed.setOnClickListener(listener)


        return binding!!.root
    }


    override fun onPositiveClick(constants: ErrorDialogTag?) {
    }

    override fun onNegativeClick(constants: ErrorDialogTag?) {
    }

    override fun onDialogDismissed() {
        activity!!.onBackPressed()
    }


    override fun onErrorResponse(error: VolleyError) {
        Utilities.showSnackbar(
            binding!!.getRoot(),
            activity,
            resources.getString(
                R.string.str_something_went_wrong,
                UiHelpers.formatWithCurrentTime("dd-MM-yyyy HH:mm:ss")
            )
        )
    }

    override fun onResponse(response: JSONObject?) {
        try {
            // Only responses whose current request's n contains "CICToken", ignoring case, are
            // processed. A null currentRequest throws and is caught below.
            if (VolleyRequestQueue.currentRequest!!.tag.toString().contains("CICToken", ignoreCase = true)) {
                if (response!!.has("status") && response.getString("status") == "00") {
                    if (response.has("responseParameter")) {
                        val responseParameter = response.getJSONObject("responseParameter")

                        // getJSONObject throws when "CICDetails" is absent, so nothing is
                        // navigated. The optString calls below instead turn each missing field
                        // into "".
                        val cicDetails = responseParameter.getJSONObject("CICDetails")
                        // These bundle keys must match the ones CreditScoreViewFragment.onCreate
                        // reads. A renamed key arrives there as null.
                        val bundle: Bundle = Bundle()
                        bundle.putString(
                            "Total_Credit_Accounts", cicDetails.optString("CreditAccountTotal")
                        )
                        bundle.putString(
                            "Active_Credit_Accounts", cicDetails.optString("CreditAccountActive")
                        )
                        bundle.putString(
                            "Closed_Credit_Accounts", cicDetails.optString("CreditAccountClosed")
                        )
                        bundle.putString(
                            "Total_Outstanding_Balance",
                            cicDetails.optString("Outstanding_Balance_All")
                        )
                        bundle.putString(
                            "Secure_Account_Outstanding_Balance",
                            cicDetails.optString("Outstanding_Balance_Secured")
                        )
                        bundle.putString(
                            "Un_Secure_Account_Outstanding_Balance",
                            cicDetails.optString("Outstanding_Balance_UnSecured")
                        )
                        bundle.putString(
                            "Credit_Score", cicDetails.optString("BureauScore")
                        )


                        // Navigation happens only for status "00" with a responseParameter
                        // present. Status "00" without one leaves the page unchanged.
                        MyFragmentManager.replaceFragmentWithTag(
                            (context as AppCompatActivity).supportFragmentManager,
                            CreditScoreViewFragment(),
                            R.id.container,
                            bundle
                        )

                    }
                } else if (response.has("status") && response.getString("status") == "01") {
                    // Status "01" and any other status both show "msg". A missing "msg" throws
                    // JSONException, which is caught below.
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
            UiHelpers.appendExceptionAndReport(e, StringBuilder(""), "CENT")
        }
    }

}

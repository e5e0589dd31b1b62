/*
 * Displays a credit score result passed in as arguments: onCreate copies the seven strings that
 * the user-info screen put in the Bundle into fields, and onCreateView draws them. The score
 * drives a gauge that runs from 300 to 900 with four coloured bands. The six account and balance
 * values go straight into text views as received.
 */
package com.zaltelin.centralbank.dashboard.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.databinding.FragmentViewCreditScoreBinding
import com.zaltelin.centralbank.utils.Range

class CreditScoreViewFragment : Fragment() {
    private var binding: FragmentViewCreditScoreBinding? = null
    /**
     * These start empty, but Bundle.getString returns null for an absent key, so after onCreate
     * any of them can be null.
     */
    private var creditScore: String? = ""
    private var totalCreditAccounts: String? = ""
    private var activeCreditAccounts: String? = ""
    private var closedCreditAccounts: String? = ""
    private var totalOutstandingBalance: String? = ""
    private var secureAccountOutstandingBalance: String? = ""
    private var unsecureAccountOutstandingBalance: String? = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments, every field keeps its empty-string default.
        if (arguments != null) {
            totalCreditAccounts = arguments!!.getString("Total_Credit_Accounts")
            activeCreditAccounts = arguments!!.getString("Active_Credit_Accounts")
            closedCreditAccounts = arguments!!.getString("Closed_Credit_Accounts")
            totalOutstandingBalance = arguments!!.getString("Total_Outstanding_Balance")
            secureAccountOutstandingBalance =
                arguments!!.getString("Secure_Account_Outstanding_Balance")
            unsecureAccountOutstandingBalance =
                arguments!!.getString("Un_Secure_Account_Outstanding_Balance")
            // Credit_Score holds the bureau score as text; onCreateView parses it to a number.
            creditScore = arguments!!.getString("Credit_Score")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentViewCreditScoreBinding.inflate(inflater, container, false)
        (activity as AppCompatActivity?)!!.setSupportActionBar(
            binding!!.root.findViewById<View?>(
                R.id.toolbar
            ) as Toolbar?
        )
        (activity as AppCompatActivity?)!!.supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        (activity as AppCompatActivity?)!!.supportActionBar!!.title = "Credit Score"

        // gauge ranges
        val r1 = Range()
        // The four bands are contiguous: 300–600, 600–700, 700–800 and 800–900. Each band ends
        // where the next one starts.
        r1.color = Color.parseColor("#B01919")
        r1.start = 300.0
        r1.end = 600.0

        val r2 = Range()
        r2.color = Color.parseColor("#D2691E")
        r2.start = 600.0
        r2.end = 700.0

        val r3 = Range()
        r3.color = Color.parseColor("#DAA520")
        r3.start = 700.0
        r3.end = 800.0


        val r4 = Range()
        r4.color = Color.parseColor("#339933")
        r4.start = 800.0
        r4.end = 900.0

        binding!!.gauge.addRange(r1)
        binding!!.gauge.addRange(r2)
        binding!!.gauge.addRange(r3)
        binding!!.gauge.addRange(r4)

        // The minimum and maximum match the outer ends of the first and last bands, so the bands
        // cover the whole dial.
        binding!!.gauge.minValue = 300
        binding!!.gauge.maxValue = 900


        // "742" becomes 742.0, which falls in the 700–800 band. An empty, non-numeric or null
        // score leaves the gauge value unset.
        val round_off_value = creditScore?.toDoubleOrNull()
        if (round_off_value != null) binding!!.gauge.value = round_off_value


        // Values are shown unformatted, exactly as they arrived in the Bundle, and a null field
        // shows as empty text. The score itself appears only on the gauge.
        binding!!.txtTotalCreditAccounts.text = totalCreditAccounts
        binding!!.txtActiveCreditAccounts.text = activeCreditAccounts
        binding!!.txtClosedCreditAccounts.text = closedCreditAccounts
        binding!!.txtTotalOutstandingBalance.text = totalOutstandingBalance
        binding!!.txtSecureOutstandingBalance.text = secureAccountOutstandingBalance
        binding!!.txtUnsecureOutstandingBalance.text = unsecureAccountOutstandingBalance





        return binding!!.root
    }


}

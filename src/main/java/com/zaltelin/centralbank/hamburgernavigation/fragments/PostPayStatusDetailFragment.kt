/*
 * Displays one PosPayStatusEnquiryResponseModel passed in the arguments under "model":
 * onCreateView makes the layout's toolbar the host activity's action bar with an up button and a
 * title, then copies the cheque number, date, amount, status and payee name into text views.
 */
package com.zaltelin.centralbank.hamburgernavigation.fragments

import app.ui.ViewInflater
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.databinding.FragmentPostPayStatusDetailBinding
import com.zaltelin.centralbank.hamburgernavigation.model.PosPayStatusEnquiryResponseModel
import com.zaltelin.centralbank.utils.Utilities

class PostPayStatusDetailFragment : Fragment() {
    /**
     * Assigned in onCreateView; reading it before then throws.
     */
    lateinit var binding: FragmentPostPayStatusDetailBinding
    var statusModel : PosPayStatusEnquiryResponseModel? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPostPayStatusDetailBinding.inflate(inflater,container,false)
        val appCompatActivity = activity as AppCompatActivity
        // Setting this toolbar is what makes supportActionBar non-null for the !! on the next
        // line.
        appCompatActivity.setSupportActionBar(binding.root.findViewById<Toolbar>(R.id.toolbar))
        appCompatActivity.supportActionBar!!
            .setDisplayHomeAsUpEnabled(true)
        ViewInflater.requireActionBar(activity as AppCompatActivity?).setTitle(resources.getString(R.string.pos_pay_status_enq))
        // The arguments must hold a model under "model"; otherwise statusModel stays null and the
        // !! reads below throw.
        if (arguments != null)
            if (!arguments!!.isEmpty)
                statusModel = arguments!!.getParcelable<PosPayStatusEnquiryResponseModel>("model")

        binding.tvCheqNo.text = statusModel!!.chequeNo!!.toInt().toString()
        // Reformats the cheque date from ddMMyyyy digits into the slash-separated dd/MM/yyyy form.
        binding.tvCheqDate.text = Utilities.dateConvertor(statusModel!!.chequeDate, "ddMMyyyy", "dd/MM/yyyy")
        // The amount is converted to Double before formatAmount builds the shown text; a null
        // amount throws here.
        binding.tvCheqAmt.text = Utilities.formatAmount(statusModel!!.amount!!.toDouble())
        binding.tvPosPayStatus.text = statusModel!!.Status
        binding.tvBenName.text = statusModel!!.payeename
        return binding.root
    }

}

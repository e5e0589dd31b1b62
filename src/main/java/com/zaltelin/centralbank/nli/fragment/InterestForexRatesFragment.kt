package com.zaltelin.centralbank.nli.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.InterestRateClickListener
import com.android.volley.Response
import com.android.volley.VolleyError
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.common.services.VolleyRequestQueue
import com.zaltelin.centralbank.databinding.FragmentInterestForexRatesBinding
import com.zaltelin.centralbank.nli.adapter.ForexRateNLIAdapter
import com.zaltelin.centralbank.nli.adapter.InterestRateNLIAdapter
import com.zaltelin.centralbank.nli.model.DepositServiceInterestRateNLIModel
import com.zaltelin.centralbank.nli.model.DepositServiceRateOfInterestNLI
import com.zaltelin.centralbank.nli.model.ForexRateNLIModel
import com.zaltelin.centralbank.utils.Utilities
import org.json.JSONObject

/**
 * Deposit interest rates, the rates list, forex rates and an info tab, one at a time
 * (InterestRateClickListener 0–3; 4 opens the bank's rates page). The deposit tab opens first.
 */
class InterestForexRatesFragment : Fragment(), Response.Listener<JSONObject>, Response.ErrorListener {

    var binding: FragmentInterestForexRatesBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = FragmentInterestForexRatesBinding.inflate(inflater, container, false)
        binding = b
        (activity as AppCompatActivity).setSupportActionBar(b.root.findViewById(R.id.toolbar))
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        activity?.title = getString(R.string.str_interest_rates)
        listOf(b.rvDepositRates, b.rvRetrieveList, b.rvForexRates).forEach { it.layoutManager = LinearLayoutManager(requireContext()) }
        b.btnDeposit.setOnClickListener(InterestRateClickListener(this, 0))
        b.btnRetrieveList.setOnClickListener(InterestRateClickListener(this, 1))
        b.btnForex.setOnClickListener(InterestRateClickListener(this, 2))
        b.btnInfo.setOnClickListener(InterestRateClickListener(this, 3))
        b.tvMoreInfo.setOnClickListener(InterestRateClickListener(this, 4))
        InterestRateClickListener(this, 0).onClick(b.btnDeposit)
        return b.root
    }

    fun sendRequest(activity: FragmentActivity?, request: JSONObject, message: String, tag: String) {
        if (Utilities.isNetworkAvailable(activity))
            VolleyRequestQueue.getInstance(activity)?.sendRequest(activity, binding?.root, this, this, tag, message, request)
        else Utilities.showSnackBar(binding?.root, activity, getString(R.string.no_network))
    }

    override fun onResponse(response: JSONObject?) {
        val res = response?.optJSONObject("data") ?: response ?: return
        val b = binding ?: return
        if (res.optString("status") != "00") {
            Utilities.showSnackBar(b.root, activity, res.optString("msg", getString(R.string.something_went_wrong))); return
        }
        val params = res.optJSONObject("responseParameter") ?: JSONObject()
        val gson = Gson()
        when (VolleyRequestQueue.currentRequest?.tag?.toString()) {
            "RateFetchDepositService" -> {
                val model = gson.fromJson(params.toString(), DepositServiceInterestRateNLIModel::class.java)
                b.tvEffectiveDate.text = model.effective_date ?: ""
                b.rvDepositRates.adapter = InterestRateNLIAdapter(model.depositServiceRateOfInterestLst1C ?: ArrayList<DepositServiceRateOfInterestNLI>())
            }
            "GetRetrieveListService" -> {
                val list: ArrayList<DepositServiceRateOfInterestNLI> = gson.fromJson(
                    (params.optJSONArray("retrieveList") ?: org.json.JSONArray()).toString(),
                    object : TypeToken<ArrayList<DepositServiceRateOfInterestNLI>>() {}.type)
                b.rvRetrieveList.adapter = InterestRateNLIAdapter(list)
            }
            "RateFetchForexService" -> {
                val list: ArrayList<ForexRateNLIModel?> = gson.fromJson(
                    (params.optJSONArray("forexRates") ?: org.json.JSONArray()).toString(),
                    object : TypeToken<ArrayList<ForexRateNLIModel?>>() {}.type)
                b.rvForexRates.adapter = ForexRateNLIAdapter(list)
            }
        }
    }

    override fun onErrorResponse(error: VolleyError?) {
        Utilities.showSnackBar(binding?.root, activity, getString(R.string.something_went_wrong))
    }
}

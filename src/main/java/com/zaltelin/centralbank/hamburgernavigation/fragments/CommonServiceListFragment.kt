package com.zaltelin.centralbank.hamburgernavigation.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.insuranceAndinvestment.InsuranceAndInvestmentActivity
import com.zaltelin.centralbank.utils.MyFragmentManager
import unnamed.UiHelpers

/**
 * The side menu's list of insurance services or of government schemes, as the "flowIdentifier"
 * argument says ("INSURANCE" or "GOVT SCHEME"). The policy status opens here; each scheme opens
 * in InsuranceAndInvestmentActivity under the flowIdentifier that activity takes for it.
 */
class CommonServiceListFragment : Fragment(), AdapterView.OnItemClickListener {
    /** Each entry's title and the screen it opens. */
    private val entries = ArrayList<Pair<String, String>>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = inflater.inflate(R.layout.fragment_common_service_list, container, false)
        val insurance = arguments?.getString("flowIdentifier") == "INSURANCE"
        (activity as AppCompatActivity).setSupportActionBar(rootView.findViewById(R.id.toolbar))
        UiHelpers.setHomeUpEnabled(activity as AppCompatActivity, true)
        (activity as AppCompatActivity).supportActionBar!!.title =
            getString(if (insurance) R.string.str_menu_insurance else R.string.menu_govt_schemes)
        entries.clear()
        if (insurance) {
            entries.add(getString(R.string.str_check_policy) to "PolicyListFragment")
            entries.add(getString(R.string.str_buy_insurance) to "InsuranceAndInvestmentFragment")
        } else {
            entries.add(getString(R.string.str_pmsby_enroll_title) to "PMSBYFragment")
            entries.add(getString(R.string.str_pmjjby_enroll_title) to "PMJJBYFragment")
            entries.add(getString(R.string.str_apy_enroll_title) to "APYEnrollmentFragment")
            entries.add(getString(R.string.str_Apy_details) to "ViewAPYDetailsFragment")
        }
        val list = rootView.findViewById<ListView>(R.id.lv_services)
        list.adapter = ArrayAdapter(requireContext(), R.layout.spinner_item, entries.map { it.first })
        list.onItemClickListener = this
        return rootView
    }

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val target = entries[position].second
        if (target == "PolicyListFragment") {
            MyFragmentManager.replaceFragmentWithBackStack(
                requireActivity().supportFragmentManager, PolicyListFragment(), R.id.container, null
            )
            return
        }
        val intent = Intent(activity, InsuranceAndInvestmentActivity::class.java)
        intent.putExtra("flowIdentifier", target)
        // The insurance products are the insurance list of InsuranceAndInvestmentFragment.
        intent.putExtra("subflowIdentifier", "Ins")
        startActivity(intent)
    }
}

/*
 * Builds the menu of an insurance and investment screen as an expandable list whose contents
 * depend on a category string kept in the arguments. onCreate reads the category. onCreateView
 * then inflates the binding, installs the layout's toolbar as the action bar, and picks a title
 * and a list of CommonExpandableListModel rows by the same case-insensitive prefix test. It hands
 * that list to CommonExpandableListAdapter. Group and child clicks go to listeners built with this
 * fragment, and onNegativeClick opens MahilaSammanYojanaFragment when the dialog tag matches.
 */
package com.zaltelin.centralbank.insuranceAndinvestment.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.databinding.FragmentInsuranceAndInvestmentBinding
import com.zaltelin.centralbank.insuranceAndinvestment.adapters.CommonExpandableListAdapter
import com.zaltelin.centralbank.insuranceAndinvestment.models.Child
import com.zaltelin.centralbank.insuranceAndinvestment.models.CommonExpandableListModel
import com.zaltelin.centralbank.utils.Constants
import com.zaltelin.centralbank.utils.CustomDialogClick
import com.zaltelin.centralbank.utils.MyFragmentManager

import app.ui.ChildClickListener
import app.ui.FragmentGroupClickListener
import app.ui.requireActionBar

import unnamed.UiHelpers

/**
 * category is kept in the arguments, so a fragment the system re-creates with the no-argument
 * constructor reads it back in onCreate.
 */
class InsuranceAndInvestmentFragment() : Fragment(), CustomDialogClick {
    /**
     * Set only in onCreate, so it must not be read earlier; the fragment lifecycle runs onCreate
     * before onCreateView.
     */
    private lateinit var category: String
    /**
     * Assigned anew on each onCreateView; every !! use in this class relies on that call having
     * run.
     */
    private var binding: FragmentInsuranceAndInvestmentBinding? = null
    private var adapter: CommonExpandableListAdapter? = null
    /**
     * Replaced by a fresh list on every onCreateView, so re-creating the view does not append the
     * rows a second time.
     */
    var items: ArrayList<CommonExpandableListModel>? = null
    var self: InsuranceAndInvestmentFragment? = null

    /**
     * The value goes only into the arguments bundle, not the field, so direct creation and system
     * re-creation both reach category through the same read in onCreate.
     */
    constructor(category: String) : this() {
        arguments = Bundle().apply { putString("category", category) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if no bundle was set, and the !! throws if the "category" key is
        // absent.
        category = requireArguments().getString("category")!!
        self = this
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentInsuranceAndInvestmentBinding.inflate(inflater, container, false)
        (activity as AppCompatActivity?)!!.setSupportActionBar(binding!!.root.findViewById(R.id.toolbar))
        UiHelpers.setHomeUpEnabled(activity as AppCompatActivity?, true)
        // The prefix tests ignore case, so "sss" and "SSS" both take the first branch; a category
        // such as "Invest" matches neither prefix and gets the combined title.
        when {
            category.startsWith("SSS", true) -> {
                (activity as AppCompatActivity?).requireActionBar().title = resources.getString(R.string.str_ssc)
            }
            category.startsWith("Ins", true) -> {
                (activity as AppCompatActivity?).requireActionBar().title = resources.getString(R.string.str_menu_insurance)
            }
            else -> {
                (activity as AppCompatActivity?).requireActionBar().title = resources.getString(R.string.str_insurance_invest)
            }
        }

        //GroupItems
        items = ArrayList()
        // Each branch adds rows in display order; a row sets either identifierTag or isredirect
        // with a url, and only the else branch builds a row with hasChild and childList.
        when {
            category.startsWith("SSS", true) -> {
                // Here every entry is a top-level row; the else branch nests the same entries
                // under one group, apart from the certificate row.
                items!!.add(CommonExpandableListModel("PMSBY Enrollment", identifierTag = "PMSBYFragment"))
                items!!.add(CommonExpandableListModel("PMSBY Enquiry", isredirect = true, url = "https://bank.example/pmjby_pmsby/index.php"))
                items!!.add(CommonExpandableListModel("PMJJBY Enrollment", identifierTag = "PMJJBYFragment"))
                items!!.add(CommonExpandableListModel("PMSJJBY Enquiry", isredirect = true, url = "https://bank.example/pmjby_pmsby/index.php"))
                items!!.add(CommonExpandableListModel("APY Enrollment", identifierTag = "APYEnrollmentFragment"))
                items!!.add(CommonExpandableListModel("View APY Details", identifierTag = "ViewAPYDetailsFragment"))
                items!!.add(CommonExpandableListModel("Sukanya Samriddhi Account", identifierTag = "ApplyForSukanyaSamrudhiFragment"))
                items!!.add(CommonExpandableListModel("Mahila Samman Saving Certificate-2023", identifierTag = "MahilaSammanYojanaFragment"))
            }
            category.startsWith("Ins", true) -> {
                items!!.add(CommonExpandableListModel("General Insurance", isredirect = true, url = "http://apps.bajajallianz.com/eWorksite-Partner-Mobile/GlobalPersonalGuard.php"))
                items!!.add(CommonExpandableListModel("TATA AIA Life Insurance", isredirect = true, url = "https://sellonline.tataaia.com/wps/PA_TATAAIA_SO/CampaignRedirection?campaign=PARTNER"))
            }
            else -> {
                //ChildItems
                val groupItems = ArrayList<Child>()
                // Enrollment and details children set only identifierTag by name, while the two
                // enquiry children pass a positional true and a url.
                groupItems.add(
                    Child(
                        "PMSBY Enrollment",
                        identifierTag = "PMSBYFragment"
                    )
                )
                groupItems.add(Child("PMSBY Enquiry", true, "https://bank.example/pmjby_pmsby/index.php"))
                groupItems.add(
                    Child(
                        "PMJJBY Enrollment",
                        identifierTag = "PMJJBYFragment"
                    )
                )
                groupItems.add(Child("PMSJJBY Enquiry", true, "https://bank.example/pmjby_pmsby/index.php"))
                groupItems.add(
                    Child(
                        "APY Enrollment",
                        identifierTag = "APYEnrollmentFragment"
                    )
                )
                groupItems.add(
                    Child(
                        "View APY Details",
                        identifierTag = "ViewAPYDetailsFragment"
                    )
                )
                groupItems.add(Child("Sukanya Samriddhi Account", identifierTag = "ApplyForSukanyaSamrudhiFragment"))
                // In this branch the certificate entry is added first as its own top-level row, so
                // it sits above the Social Security Scheme group.
                items!!.add(
                    CommonExpandableListModel(
                        "Mahila Samman Saving Certificate-2023", identifierTag = "MahilaSammanYojanaFragment"
                    )
                )
                // The group row carries the seven children built above, in the order they were
                // added.
                items!!.add(CommonExpandableListModel("Social Security Scheme", hasChild = true, childList = groupItems))
                items!!.add(CommonExpandableListModel("General Insurance", isredirect = true, url = "http://apps.bajajallianz.com/eWorksite-Partner-Mobile/GlobalPersonalGuard.php"))
                items!!.add(CommonExpandableListModel("TATA AIA Life Insurance", isredirect = true, url = "https://sellonline.tataaia.com/wps/PA_TATAAIA_SO/CampaignRedirection?campaign=PARTNER"))
            }
        }

        // activity!! throws if the fragment is not attached to a host.
        adapter = CommonExpandableListAdapter(
            activity!!,
            items!!
        )
        binding!!.elvInsuranceAndinvestment.setAdapter(adapter)
        // Both listeners receive this fragment and the same constant 2.
        val groupListener = FragmentGroupClickListener(this,2)
        binding!!.elvInsuranceAndinvestment.setOnGroupClickListener(groupListener)
        val childListener = ChildClickListener(this,2)
        binding!!.elvInsuranceAndinvestment.setOnChildClickListener(childListener)
        return binding!!.root
    }

    override fun onPositiveClick(tag: Constants.ErrorDialogTag?) {


    }

    override fun onNegativeClick(tag: Constants.ErrorDialogTag?) {
        // tag!! throws on a null tag; identity comparison of enum constants matches equality, so
        // only MahilaSammanCertificate leads on and every other tag does nothing.
        if (tag!! === Constants.ErrorDialogTag.MahilaSammanCertificate) {
            val bundle = UiHelpers.stringBundle("flowIdentifier", "MSInsAndInvestment")
            val fm = activity?.supportFragmentManager
            // fm!! throws when the fragment is detached, since activity?. then yields null; the
            // replacement goes into R.id.container with the flowIdentifier bundle built above.
            MyFragmentManager.replaceFragmentWithBackStack(fm!!, MahilaSammanYojanaFragment(), R.id.container, bundle)
        }
    }
}

/*
 * Hosts a tabbed pager for an MMID flow whose mode comes from the flowIdentifier argument. The
 * argument is compared against the create and cancel string resources. The match decides both the
 * action-bar title and which child fragments become tabs: two for create, three for cancel. The
 * toolbar becomes the activity's support action bar with an up arrow. A positive click on a
 * network-error dialog sends the user back through the activity.
 */
package com.zaltelin.centralbank.fundTransfer.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.android.volley.Response
import com.android.volley.VolleyError
import com.google.android.material.tabs.TabLayout
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.common.adapter.AccountPagerAdapter
import com.zaltelin.centralbank.utils.Constants
import com.zaltelin.centralbank.utils.CustomDialogClick
import org.json.JSONObject
import unnamed.ViewClickListener

class CreateMMIDFragment : Fragment(), Response.ErrorListener, Response.Listener<JSONObject>,
    CustomDialogClick {
    lateinit var rootView: View
    lateinit var toolbar: Toolbar
    private lateinit var tabLayout: TabLayout
    private lateinit var viewPager: ViewPager
    /**
     * Read once in onCreate; only the exact text of the create or cancel string resource selects a
     * mode, and any other value leaves the title unset and the pager without an adapter.
     */
    private var flowIdentifier: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            flowIdentifier = it.getString("flowIdentifier")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = inflater!!.inflate(R.layout.fragment_create_mmid, container, false)
        viewPager = rootView.findViewById(R.id.viewpager)
        tabLayout = rootView.findViewById(R.id.tabs)
        toolbar = rootView.findViewById<View>(R.id.toolbar) as Toolbar
        (activity as AppCompatActivity?)!!.setSupportActionBar(toolbar)
        (activity as AppCompatActivity?)!!.supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        // Matching uses the localized text itself, so the caller must pass the same resource
        // string; for example, passing getString(R.string.str_cancel_mmid) selects the cancel
        // branch here and again when the tabs are built.
        if (flowIdentifier == this.resources.getString(R.string.str_create_mmid)) {
            (activity as AppCompatActivity?)!!.supportActionBar!!.title =
                this.resources.getString(R.string.str_create_mmid)
        } else if (flowIdentifier == this.resources.getString(R.string.str_cancel_mmid)) {
            (activity as AppCompatActivity?)!!.supportActionBar!!.title =
                this.resources.getString(R.string.str_cancel_mmid)
        }
        toolbar.elevation = 0f

        // handle toolbar's back button click
        toolbar.setNavigationOnClickListener(ViewClickListener(this, 21))

        // childFragmentManager is used because the tab pages are nested inside this fragment, so
        // their lifecycle follows it.
        val adapter = AccountPagerAdapter(childFragmentManager)
        // Create mode gets two pages, with account first and without account second, and that
        // order sets the tab order.
        if (flowIdentifier == this.resources.getString(R.string.str_create_mmid))
        {

            adapter.addFragment(
                CreateWithAccountFragment(),
                this.resources.getString(R.string.str_with_account)
            )
            adapter.addFragment(
                CreateWithOutAccountFragment(),
                this.resources.getString(R.string.str_without_account)
            )
            viewPager.adapter = adapter
        }
        else if (flowIdentifier == this.resources.getString(R.string.str_cancel_mmid))
        {
            // Cancel mode adds a third page for MMID after the two account-based pages.
            adapter.addFragment(
                CancelWithAccountFragment(),
                this.resources.getString(R.string.str_with_account)
            )
            adapter.addFragment(
                CancelWithOutAccountFragment(),
                this.resources.getString(R.string.str_without_account)
            )
            adapter.addFragment(
                CancelWithMMIDFragment(),
                this.resources.getString(R.string.str_with_mmid)
            )
            viewPager.adapter = adapter
        }
        // Tabs are built from whatever adapter the pager holds; when neither branch matched, no
        // adapter is set and no tabs appear.
        tabLayout.setupWithViewPager(viewPager)
        return rootView

    }

    /**
     * Only a positive click on a NetworkError dialog has an effect: it leaves the screen through
     * the activity's back handling, and other tags and null are ignored.
     */
    override fun onPositiveClick(tag: Constants.ErrorDialogTag?) {

        if(tag==Constants.ErrorDialogTag.NetworkError)
        {
            activity?.onBackPressed()
        }
    }

    override fun onNegativeClick(tag: Constants.ErrorDialogTag?) {

    }

    override fun onErrorResponse(error: VolleyError) {

    }

    override fun onResponse(response: JSONObject?) {

    }

}

/*
 * Shows a receipt for a finished operation, built from a SuccessModel passed in the arguments. It
 * shows a message, a two-colour reference line, optional download, email and home actions, and
 * label/value rows through SuccessPageAdapter. The host activity must implement
 * SuccessFragmentButtonClick, and button and menu taps reach it as DOWNLOAD, SHARE or HOME tags.
 * Arguments are read in onCreate, before onCreateView and the options menu use them.
 */
package com.zaltelin.centralbank.common.fragment

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.common.adapter.SuccessPageAdapter
import com.zaltelin.centralbank.common.interfaces.SuccessFragmentButtonClick
import com.zaltelin.centralbank.common.model.SuccessModel
import com.zaltelin.centralbank.utils.Constants

class CommonSuccessFragment : Fragment(), View.OnClickListener {
    private var toolbar: Toolbar? = null
    private var downloadButton: TextView? = null
    private var emailButton: TextView? = null
    private var rootView: View? = null
    private var headerView: TextView? = null
    private var refIdView: TextView? = null
    private var detailsList: RecyclerView? = null
    private var successData: SuccessModel? = null
    private var homeMenuItem: MenuItem? = null
    private var listener: SuccessFragmentButtonClick? = null
    private var headerText: String? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // add the interface implementation
        listener = try {
            // Attaching to a host that lacks the interface fails at once, with a message that
            // names the context.
            context as SuccessFragmentButtonClick
        } catch (e: ClassCastException) {
            // cast failed throw an exception
            throw ClassCastException("$context must implement SuccessFragmentButtonClick")
        }
    }

    override fun onClick(view: View) {

        // The listener is copied to a local so the null check smart-casts, and taps that arrive
        // with no listener are dropped.
        val tempListener: SuccessFragmentButtonClick? = listener
        if(tempListener==null){
            return
        }
        val id: Int = view.id
        if(id == R.id.btn_download){
            tempListener.onButtonClick(Constants.SuccessActionTag.DOWNLOAD)
        }else if(id == R.id.btn_sendEmail){
            tempListener.onButtonClick(Constants.SuccessActionTag.SHARE)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu would not be called and the home item could not be
        // shown.
        setHasOptionsMenu(true)
        if (arguments != null) {
            successData = requireArguments().getParcelable("keySuccessData")
            headerText = requireArguments().getString("header")
            requireArguments().getString("note")
            requireArguments().getString("Amount")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.fragment_comman_success, container, false)
        val txtSuccessMessage = rootView!!.findViewById<TextView>(R.id.tv_success_msg)
        headerView = rootView!!.findViewById<TextView>(R.id.tv_success_header)
        refIdView = rootView!!.findViewById<TextView>(R.id.tv_ref_id)
        detailsList = rootView!!.findViewById<RecyclerView>(R.id.rv_success_details)
        downloadButton = rootView!!.findViewById<TextView>(R.id.btn_download)
        emailButton = rootView!!.findViewById<TextView>(R.id.btn_sendEmail)
        toolbar = rootView!!.findViewById<Toolbar>(R.id.toolbar)
        emailButton!!.setOnClickListener(this)
        downloadButton!!.setOnClickListener(this)
        val activity = getActivity() as AppCompatActivity
        // Up navigation is switched off, and the toolbar title is always the receipt string; the
        // header text goes to headerView instead.
        activity.setSupportActionBar(toolbar)
        (getActivity() as AppCompatActivity).supportActionBar!!.setDisplayHomeAsUpEnabled(false)
        (getActivity() as AppCompatActivity).supportActionBar!!.setTitle(resources.getString(R.string.str_receipt))
        toolbar!!.elevation = 0f
        // With no success data, the view keeps its layout defaults and no rows are bound.
        if (successData != null) {
            // refId must be non-null whenever data is present; an empty value hides the reference
            // line further down.
            val refId = successData!!.refId!!
            txtSuccessMessage.text = successData!!.message
            // The reference label is drawn grey and the id, appended after a space, black. A refId
            // of 12345 therefore shows the label followed by a black " 12345".
            refIdView!!.text = SpannableString(resources.getString(R.string.Reference_id)).let {
                val colorRef = Color.parseColor("#9F9F9F")
                it.setSpan(ForegroundColorSpan(colorRef), 0, it.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                return@let it
            }
            refIdView!!.append(SpannableString(" $refId").let {
                val colorRef = Color.parseColor("#000000")
                it.setSpan(ForegroundColorSpan(colorRef), 0, it.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                return@let it
            })
            refIdView!!.visibility = if (refId.length == 0) View.GONE else View.VISIBLE
            downloadButton!!.visibility = if (successData!!.isShowDownload) View.VISIBLE else View.GONE
            emailButton!!.visibility = if (successData!!.isShowsendEmail) View.VISIBLE else View.GONE
            // A missing or empty header falls back to the generic success string.
            headerView!!.text = if ((headerText != null) && headerText!!.length != 0) headerText else resources.getString(R.string.str_successful)
            val layoutManager = LinearLayoutManager(getActivity())
            detailsList!!.setLayoutManager(layoutManager)
            // A null data list makes the adapter show no rows.
            val accountdetailsAdapter = SuccessPageAdapter(requireActivity(), successData!!.data)
            detailsList!!.setAdapter(accountdetailsAdapter)
        }
        return rootView
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.receipt_menu, menu)
        homeMenuItem = menu.findItem(R.id.home_main)
        if (homeMenuItem != null) {
            // The home item is shown only when the success data's isShowHome flag is true, and
            // only if the inflated menu contains home_main.
            homeMenuItem!!.setVisible(successData!!.isShowHome)
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle item selection
        if(item.itemId == R.id.home_main){
            val tempListener: SuccessFragmentButtonClick? = listener
            // Home taps go to the host, and the base result is then returned unchanged.
            tempListener?.onButtonClick(Constants.SuccessActionTag.HOME)
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}

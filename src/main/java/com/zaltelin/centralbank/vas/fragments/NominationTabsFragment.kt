/*
 * Shows the nomination facility as a two-entry menu and opens the chosen screen in the activity's
 * container. onCreateView inflates the layout, takes over the activity's action bar, and fills a
 * vertical list with VASModel entries whose fragmentTag names the target screen. A tap goes
 * through the adapter to InitDataListener, which maps that tag to a new fragment and swaps it into
 * R.id.container with a back stack entry, so Back returns to this menu.
 */
package com.zaltelin.centralbank.vas.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.volley.Response
import com.android.volley.VolleyError
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.utils.Constants
import com.zaltelin.centralbank.utils.CustomDialogClick
import com.zaltelin.centralbank.utils.MyFragmentManager
import com.zaltelin.centralbank.vas.adapters.VASModuleListAdapter
import com.zaltelin.centralbank.vas.models.VASModel
import org.json.JSONObject

class NominationTabsFragment : Fragment(), CustomDialogClick, Response.ErrorListener,
    Response.Listener<JSONObject> {
    private var recyclerView: RecyclerView? = null
    private var vasModels: ArrayList<VASModel>? = null

    private var rootView:View ?=  null;
    private  var toolbar: Toolbar?= null;

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        rootView = inflater.inflate(R.layout.fragment_nominee_tabs, container, false)

        resources

         recyclerView = rootView!!.findViewById(R.id.rvNomineeTabs)

         // The toolbar comes from this fragment's own layout and becomes the activity's action
         // bar, so the title and up arrow are set again each time this view is created.
         toolbar = rootView!!.findViewById(R.id.toolbar)
        (activity as AppCompatActivity).setSupportActionBar(toolbar);

        (activity as AppCompatActivity).supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        (activity as AppCompatActivity).supportActionBar!!.title = resources.getString(R.string.str_nomination_facility)


        val mLayoutManager = LinearLayoutManager(context)
        mLayoutManager.orientation = RecyclerView.VERTICAL
        recyclerView!!.layoutManager = mLayoutManager

        // The fourth argument of each entry is the tag InitDataListener matches on to choose the
        // screen to open.
        vasModels = ArrayList()
        vasModels!!.add(VASModel(getString(R.string.str_add_view_nomination),false,null,"AddViewNomineeFragment"))
        vasModels!!.add(VASModel(getString(R.string.str_nominee_list),false,null,"ManageNomineeListFragment"))
        vasModels = vasModels as ArrayList<VASModel>

        // The listener is attached right after the adapter is built so taps on either entry reach
        // InitDataListener.
        val mAdapter = VASModuleListAdapter(context!!, vasModels!!)
        mAdapter.itemSelectListener = InitDataListener(this)

        recyclerView!!.adapter = mAdapter
        recyclerView!!.addItemDecoration(
            DividerItemDecoration(
                context,
                DividerItemDecoration.VERTICAL
            )
        )
        return rootView
    }


    /**
     * The network and dialog callbacks take no action, and this fragment starts no request of its
     * own.
     */
    override fun onErrorResponse(error: VolleyError) {
    }

    override fun onPositiveClick(tag: Constants.ErrorDialogTag?) {
    }

    override fun onNegativeClick(tag: Constants.ErrorDialogTag?) {
    }

    override fun onResponse(response: JSONObject) {
    }

    /**
     * Keeps the fragment so it can reach the activity's fragment manager when an entry is chosen.
     */
    private class InitDataListener internal constructor(fragment: NominationTabsFragment) :
        VASModuleListAdapter.ItemSelectListener {
        private val fragment: NominationTabsFragment
        override fun onItemSelect(model: VASModel) {
            // A null or empty tag means the entry opens nothing.
            if (model.fragmentTag == null || model.fragmentTag?.isEmpty() == true) return
            // Only the exact tag AddViewNomineeFragment opens the add screen; every other
            // non-empty tag opens ManageNomineeListFragment.
            if (model.fragmentTag!! == "AddViewNomineeFragment")
            {
                val fragment:Fragment = AddViewNomineeFragment();
                // Throws if the fragment is no longer attached to an activity when the tap
                // arrives.
                val fragMgr = this.fragment.activity?.supportFragmentManager!!
                // Each tap makes a new instance, which replaces whatever fills R.id.container, and
                // the change goes on the back stack.
                MyFragmentManager.replaceFragmentWithBackStack(fragMgr, fragment, R.id.container, null)
            } else{
                val fragment:Fragment = ManageNomineeListFragment();
                val fragMgr = this.fragment.activity?.supportFragmentManager!!
                MyFragmentManager.replaceFragmentWithBackStack(fragMgr, fragment, R.id.container, null)
            }
        }

        init {
            this.fragment = fragment
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0

    }
}

/*
 * Builds a fixed security-tips screen from string resources, with one vertical list of eleven
 * "dos" entries and one of four "don'ts" entries. onCreateView inflates the view binding and
 * installs the layout's toolbar as the activity's support action bar, with an up button and the
 * security-tip title. It then fills each list and attaches a DosAndDontsAdapter to its
 * RecyclerView, passing true for the dos list and false for the don'ts list. Both lists are
 * rebuilt every time the view is created.
 */
package com.zaltelin.centralbank.nli.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.volley.Response
import com.android.volley.VolleyError
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.databinding.FragmentSecurityTipsBinding
import com.zaltelin.centralbank.nli.adapter.DosAndDontsAdapter
import com.zaltelin.centralbank.nli.model.DosAndDontsModel
import org.json.JSONObject

class SecurityTipsFragment : Fragment(), Response.ErrorListener, Response.Listener<JSONObject> {

    /**
     * Set in onCreateView and read there only through !!, so any use before the view is inflated
     * throws.
     */
    private var binding: FragmentSecurityTipsBinding? = null
    /**
     * Replaced with a new list on every onCreateView, so coming back to the screen does not add
     * the entries twice.
     */
    private var dosList: ArrayList<DosAndDontsModel>? = null
    private var dontsList: ArrayList<DosAndDontsModel>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.getString("flowIdentifier")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself. The cast below fails if the host activity is not an AppCompatActivity.
        binding = FragmentSecurityTipsBinding.inflate(inflater, container, false)
        (activity as AppCompatActivity?)!!.setSupportActionBar(binding!!.root.findViewById<Toolbar>(R.id.toolbar))
        (activity as AppCompatActivity?)!!.supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        (activity as AppCompatActivity).supportActionBar?.title = resources.getString(R.string.security_tip)

        // Entries are shown in the order they are added, dos_1 first and dos_11 last.
        dosList = ArrayList()
        (dosList as ArrayList<DosAndDontsModel>).apply {
            // context!! holds here because onCreateView only runs while the fragment is attached.
            add(DosAndDontsModel(context!!.getString(R.string.str_security_tips_dos_1)))
            add(DosAndDontsModel(context!!.getString(R.string.str_security_tips_dos_2)))
            add(DosAndDontsModel(context!!.getString(R.string.str_security_tips_dos_3)))
            add(DosAndDontsModel(context!!.getString(R.string.str_security_tips_dos_4)))
            add(DosAndDontsModel(context!!.getString(R.string.str_security_tips_dos_5)))
            add(DosAndDontsModel(context!!.getString(R.string.str_security_tips_dos_6)))
            add(DosAndDontsModel(context!!.getString(R.string.str_security_tips_dos_7)))
            add(DosAndDontsModel(context!!.getString(R.string.str_security_tips_dos_8)))
            add(DosAndDontsModel(context!!.getString(R.string.str_security_tips_dos_9)))
            add(DosAndDontsModel(context!!.getString(R.string.str_security_tips_dos_10)))
            add(DosAndDontsModel(context!!.getString(R.string.str_security_tips_dos_11)))
        }

        // Each RecyclerView needs its own LinearLayoutManager, because one manager instance cannot
        // be attached to two RecyclerViews.
        binding!!.rvDos.layoutManager =
            LinearLayoutManager(context!!, LinearLayoutManager.VERTICAL, false)
        // The flag passed here is true, while the don'ts list at the other adapter gets false;
        // that flag is all that separates the two adapters.
        binding!!.rvDos.adapter = DosAndDontsAdapter(dosList!!, true)

        dontsList = ArrayList()

        (dontsList as ArrayList<DosAndDontsModel>).apply {
            add(DosAndDontsModel(context!!.getString(R.string.str_security_tips_donts_1)))
            add(DosAndDontsModel(context!!.getString(R.string.str_security_tips_donts_2)))
            add(DosAndDontsModel(context!!.getString(R.string.str_security_tips_donts_3)))
            add(DosAndDontsModel(context!!.getString(R.string.str_security_tips_donts_4)))
        }

        binding!!.rvDonts.layoutManager =
            LinearLayoutManager(context!!, LinearLayoutManager.VERTICAL, false)
        binding!!.rvDonts.adapter = DosAndDontsAdapter(dontsList!!, false)

        // Returns the inflated root, which the fragment manager places into the container.
        return binding!!.root
    }

    override fun onResponse(response: JSONObject?) {

    }

    override fun onErrorResponse(error: VolleyError?) {

    }
}

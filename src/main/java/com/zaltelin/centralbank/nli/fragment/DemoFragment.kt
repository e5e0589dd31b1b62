/*
 * Lists a fixed set of demo video titles and links in a vertical RecyclerView with dividers, under
 * a toolbar set as the host's action bar. The list is built in code on each onCreateView and
 * handed to DemoAdapter, so no request is made for it. The class also implements Volley response
 * and error listeners and a dialog-click callback. Of these, only a positive click on a
 * network-error dialog acts, by closing the host activity, and the error listener logs the error
 * message.
 */
package com.zaltelin.centralbank.nli.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.volley.Response
import com.android.volley.VolleyError
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.nli.adapter.DemoAdapter
import com.zaltelin.centralbank.nli.model.DemoModel
import com.zaltelin.centralbank.utils.Constants
import com.zaltelin.centralbank.utils.CustomDialogClick
import com.zaltelin.centralbank.utils.Utilities
import org.json.JSONObject

class DemoFragment : Fragment() , Response.ErrorListener, Response.Listener<JSONObject>,CustomDialogClick {

    companion object{
        val zeroValue = 0
    }

    var rootView: View? = null
    var recyclerView: RecyclerView? = null
    var toolbar: Toolbar? = null
    /**
     * This list is replaced with a new one on each onCreateView, so entries do not pile up when
     * the view is re-created.
     */
    private var demos: ArrayList<DemoModel> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.fragment_demo, container, false)
        recyclerView = rootView!!.findViewById(R.id.rvDemo)

        // The ?. calls below skip the up arrow and the title when there is no action bar, instead
        // of throwing.
        toolbar = rootView!!.findViewById(R.id.toolbar)
        (activity as AppCompatActivity).setSupportActionBar(toolbar)
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as AppCompatActivity).supportActionBar?.title = resources.getString(R.string.str_demo)

        demos = ArrayList()
        demos!!.add(DemoModel("Cent Mobile Application", "https://youtu.be/88sIhB4f-QU" ))
        demos!!.add(DemoModel("Cent Mobile change User ID, MPIN and TPIN", "https://youtu.be/8wrDqsLdA8c" ))
        demos!!.add(DemoModel("Cent Mobile Payee List", "https://youtu.be/OG97EJmyIzU" ))
        demos!!.add(DemoModel("Cent Mobile Forgot User ID and Password", "https://youtu.be/92jIuVkOVfY" ))
        demos!!.add(DemoModel("UPI Application English", "https://youtu.be/EJBDcYUXYmo" ))
        demos!!.add(DemoModel("Go Digital English", "https://youtu.be/vFHAiBs82Gw" ))
        demos!!.add(DemoModel("Login Using MPIN", "https://youtu.be/NAEktRWMEwA" ))
        demos!!.add(DemoModel("Open TD", "https://youtu.be/9C_-8WjuNkk" ))
        demos!!.add(DemoModel("Change Language", "https://youtu.be/N-urlxxZsmg" ))

        val linearLayoutManager = LinearLayoutManager(context!!, LinearLayoutManager.VERTICAL, false)
        recyclerView!!.layoutManager = linearLayoutManager
        recyclerView!!.addItemDecoration(DividerItemDecoration(context!!, linearLayoutManager.orientation))
        if(demos!!.isNotEmpty()) {
            // DemoAdapter needs a FragmentActivity, so with no attached activity the list gets no
            // adapter and shows nothing, though it is still made visible.
            recyclerView!!.adapter = (if (activity != null) DemoAdapter(activity as FragmentActivity, demos) else null)
            recyclerView!!.visibility = View.VISIBLE
        } else {
            recyclerView!!.visibility = View.GONE
        }

        return rootView
    }

    override fun onDetach() {
        super.onDetach()
    }

    override fun onPositiveClick(dialogId: Constants.ErrorDialogTag) {
        // Only a positive click on the NetworkError dialog closes the host activity; any other
        // dialog id does nothing.
        if (dialogId === Constants.ErrorDialogTag.NetworkError) {
            if (activity != null) (activity as FragmentActivity).finish()
        }
    }

    override fun onNegativeClick(dialogId: Constants.ErrorDialogTag) {

    }

    override fun onResponse(response: JSONObject) {

    }

    override fun onErrorResponse(error: VolleyError) {
        // Logs the error's message under the CENT tag, without showing a dialog or changing the
        // list.
        Utilities.printLog("CENT", error.message!!)
    }
}

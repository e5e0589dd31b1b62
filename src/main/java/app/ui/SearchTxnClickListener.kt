/*
 * Forwards a tap on a transaction row to the adapter's listeners: mode 0 calls onSelect and any
 * other mode calls onRaiseComplaint, each with the row position.
 */
package app.ui

import android.view.View
import com.zaltelin.centralbank.dashboard.adapter.SearchTxnAdapter

class SearchTxnClickListener(val adapter: SearchTxnAdapter, val position: Int, val mode: Int):View.OnClickListener{

    override fun onClick(view: View) {
        when (mode) {
            0 -> adapter.selectListener!!.onSelect(position)
            else -> adapter.raiseComplaintListener!!.onRaiseComplaint(position)
        }
    }
}

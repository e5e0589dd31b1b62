package app.ui

import android.view.View
import com.zaltelin.centralbank.dashboard.adapter.TransHistoryAdapter

/**
 * position is fixed when the listener is built. Both adapter listeners are asserted non-null, so a
 * click before they are set throws.
 */
class TransHistoryClickListener( adapter : TransHistoryAdapter, position : Int,  mode : Int) :
    View.OnClickListener {
    val mode : Int
    val adapter : TransHistoryAdapter
    val position : Int

    init{

        this.mode = mode
        this.adapter = adapter
        this.position = position

    }

    override fun onClick(view: View) {
        when (mode) {

            // opens the details of the selected transaction
            0 -> adapter.selectListener!!.selectTransaction(position)
            // opens the complaint form for the selected transaction
            else -> adapter.raiseCompListener!!.raiseCompl(position)
        }

    }

}

package app.ui

import android.view.View
import com.zaltelin.centralbank.nli.adapter.FaqAdapter

/** Row click listener; hands the clicked holder to the adapter. */
class FaqClickListener(
    val adapter: FaqAdapter,
    val holder: FaqAdapter.ViewHolder,
    val index: Int
): View.OnClickListener {
    /**
     * `index` is ignored. Every click passes this holder to `adapter.toggleExpanded`.
     */
    override fun onClick(view: View) {
        adapter.toggleExpanded(holder)
    }
}

/*
 * Changes the quantity of one denomination row and recomputes its amount as quantity times
 * currency. It then passes the adapter's whole denominationList to the adapter's listener, if one
 * is set. Mode 0 decreases the quantity by one, mode 1 increases it up to 1000, and any other mode
 * increases it with no limit.
 */
package app.ui

import android.view.View
import com.zaltelin.centralbank.vas.adapters.DenominationAdapter
import com.zaltelin.centralbank.vas.models.DenominationListModel

class DenominationClickListener(
    val model: DenominationListModel,
    val denominationAdapter: DenominationAdapter,
    val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                // Example: a quantity of 3 with a currency of 500 becomes 2, and the amount
                // becomes 1000.
                model.quantitiy -= 1
                model.amount = model.quantitiy * model.currency
                denominationAdapter.listener?.let { listener ->
                    listener.onDenominationListChanged(
                        denominationAdapter.denominationList
                    )
                }

            }
            1 -> {
                // At 1000 the click changes nothing and sends no notification; 999 still steps to
                // 1000.
                if (model.quantitiy < 1000) {
                    model.quantitiy += 1
                    model.amount = model.quantitiy * model.currency
                    denominationAdapter.listener?.let { listener ->
                        listener.onDenominationListChanged(
                            denominationAdapter.denominationList
                        )
                    }

                }
            }
            else -> {
                model.quantitiy += 1
                model.amount = model.quantitiy * model.currency
                denominationAdapter.listener?.let { listener ->
                    listener.onDenominationListChanged(
                        denominationAdapter.denominationList
                    )
                }

            }
        }

    }
}

/*
 * Toggles the asset or liability highlight on the portfolio chart: kind 0 handles liabilities and
 * any other kind handles assets. A click on the side already shown hides its selector and redraws
 * with an empty filter. Otherwise its selector shows, the other one hides, and the chart's centre
 * text and data switch to that side. Every path sets the centre text, calls updateChart with the
 * same string, then invalidates so the change appears.
 */
package app.ui

import android.view.View
import com.zaltelin.centralbank.vas.fragments.MyPortfolioGraphicalViewFragment

class PortfolioToggleListener(
    val fragment: MyPortfolioGraphicalViewFragment,
    kind: Int
) : View.OnClickListener {
    val kind: Int

    init {
        this.kind = kind
    }

    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                // Only the liability selector is checked. When it is hidden, the asset selector is
                // hidden too, so at most one stays visible.
                if ((fragment.binding!!.vLiabilitySelectorView.visibility == View.VISIBLE)) {
                    fragment.binding!!.vLiabilitySelectorView.visibility = View.INVISIBLE
                    fragment.binding!!.chart1
                        .setCenterText(fragment.buildCenterText(""))
                    fragment.updateChart("")
                    fragment.binding!!.chart1.invalidate()
                } else {
                    fragment.binding!!.vAssetSelectorView.visibility = View.INVISIBLE
                    fragment.binding!!.vLiabilitySelectorView.visibility = View.VISIBLE
                    fragment.binding!!.chart1
                        .setCenterText(fragment.buildCenterText("Liabilities"))
                    fragment.updateChart("Liabilities")
                    fragment.binding!!.chart1.invalidate()
                }
            }
            else -> {
                if ((fragment.binding!!.vAssetSelectorView.visibility == View.VISIBLE)) {
                    fragment.binding!!.vAssetSelectorView.visibility = View.INVISIBLE
                    fragment.binding!!.chart1
                        .setCenterText(fragment.buildCenterText(""))
                    fragment.updateChart("")
                    fragment.binding!!.chart1.invalidate()
                } else {
                    fragment.binding!!.vAssetSelectorView.visibility = View.VISIBLE
                    fragment.binding!!.vLiabilitySelectorView.visibility = View.INVISIBLE
                    fragment.binding!!.chart1
                        .setCenterText(fragment.buildCenterText("Assets"))
                    fragment.updateChart("Assets")
                    fragment.binding!!.chart1.invalidate()
                }
            }
        }
    }
}

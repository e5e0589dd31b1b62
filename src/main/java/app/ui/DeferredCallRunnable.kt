package app.ui

import android.animation.ObjectAnimator
import android.graphics.BitmapFactory
import android.util.Log
import android.widget.ImageView
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.dashboard.model.PopUPModel
import java.io.IOException
import java.net.URL

/**
 * Work handed to another thread or posted for later; kind picks it. Kind 13 (the splash screen on
 * a worker thread) fetches the after-login pop-up image into the model; kind 16 (a banner page
 * change) scrolls the indicator strip so the selected dot stays in view.
 */
class DeferredCallRunnable(val kind: Int, val host: Any, val item: Any) : Runnable {
    override fun run() {
        when (kind) {
            13 -> {
                val model = item as PopUPModel
                // The bitmap travels with the model that Constants keeps for after login; a failed
                // fetch leaves it null and the pop-up shows its text only.
                try {
                    URL(model.image!!.trim()).openStream().use { model.bitmap = BitmapFactory.decodeStream(it) }
                } catch (e: IOException) {
                    Log.w("CENT", "Pop-up image not loaded: " + e.message)
                }
            }
            else -> {
                val indicator = host as BannerIndicator
                val dot = item as ImageView
                // Same rule as IndicatorPageListener: a dot at or left of the current scroll goes
                // back to 0, otherwise the strip scrolls to just before the dot.
                var scrollDistance = 0
                if (dot.left > indicator.dotsScroll.scrollX) {
                    scrollDistance = dot.left -
                        dot.resources.getDimension(R.dimen.dot_width).toInt() -
                        dot.resources.getDimension(R.dimen.dimen_24).toInt()
                }
                ObjectAnimator.ofInt(indicator.dotsScroll, "scrollX", scrollDistance).setDuration(800).start()
            }
        }
    }
}

/*
 * Opens the popup's link in a browser or other handler when the popup's text or image is tapped.
 * The kind code passed in picks which of the two the tap counts for, and nothing happens unless
 * that part and the URL are both non-empty.
 */
package app.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View

import com.zaltelin.centralbank.dashboard.model.PopUPModel

/**
 * Kind 0 handles taps on the text, and any other value handles taps on the image.
 */
class PopUpClickListener(private val model: PopUPModel, private val context: Activity, private val kind: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> { // text tap
                if (!model.text.isNullOrEmpty() && !model.url.isNullOrEmpty()) {
                    // The URL is trimmed before parsing, so stray spaces around it do not become
                    // part of the link.
                    context.startActivity(
                        Intent(
                            "android.intent.action.VIEW", Uri.parse(model.url!!.trim())
                        )
                    )
                }
            }
            else -> { // image tap
                if (!model.image.isNullOrEmpty() && !model.url.isNullOrEmpty()) {
                    context.startActivity(
                        Intent(
                            "android.intent.action.VIEW", Uri.parse(model.url!!.trim())
                        )
                    )
                }
            }
        }
    }
}

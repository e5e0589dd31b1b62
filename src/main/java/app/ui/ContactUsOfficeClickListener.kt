/*
 * Opens the office shown by a ContactUsOfficeDetailFragment in another app. Action 0 dials its
 * phone number, action 1 starts an email to its address, and any other value starts navigation to
 * its latitude and longitude.
 */
package app.ui

import android.content.Intent
import android.net.Uri
import android.view.View
import com.zaltelin.centralbank.nli.fragment.ContactUsOfficeDetailFragment

class ContactUsOfficeClickListener(
    val fragment: ContactUsOfficeDetailFragment, val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val model = fragment.model
        when (action) {
            0 -> fragment.startActivity(
                Intent(
                    Intent.ACTION_DIAL, Uri.parse("tel:" + model.phone_number)
                )
            )

            1 -> fragment.startActivity(
                Intent(
                    Intent.ACTION_SENDTO, Uri.fromParts("mailto", model.email_id, null)
                )
            )

            else -> try {
                val gmmIntentUri = Uri.parse(
                    "google.navigation:q=" + model.Latitude + "," + model.Longitude
                )
                val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                // Pinning the package limits the intent to the maps app. If no app handles the
                // intent, startActivity throws ActivityNotFoundException, and the catch below only
                // logs it.
                mapIntent.setPackage("com.google.android.apps.maps")
                fragment.startActivity(mapIntent)
            } catch (ex: java.lang.Exception) {
                try {
                    ex.printStackTrace()
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}

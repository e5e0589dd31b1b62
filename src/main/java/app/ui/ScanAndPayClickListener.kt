/*
 * Handles clicks on the ScanAndPayFragment screen, with the type chosen at construction picking
 * the action. The actions are: open the app details settings page for a fixed package name, start
 * the fragment's permission check, open the gallery picker, or toggle the camera torch. The torch
 * state lives in the fragment's torchOn field, which this listener both reads and flips, so the
 * flash mode and icon change together with it.
 */
package app.ui

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.View
import androidx.core.content.ContextCompat
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.upi.fragments.ScanAndPayFragment
import com.otaliastudios.cameraview.controls.Flash

class ScanAndPayClickListener(
    private val fragment: ScanAndPayFragment,
    private val type: Int
) : View.OnClickListener {

    companion object {
        /**
         * Request code sent along with the storage permission request in type 3.
         */
        private const val defaultCode = 12233
    }

    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                // Type 0 finishes the host activity right after starting the settings screen. Type
                // 1 starts the same screen but leaves the activity running.
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                val uri = Uri.fromParts("package", "com.zaltelin.CentralBank", null)
                intent.setData(uri)
                fragment.startActivity(intent)
                fragment.activity!!.finish()
            }
            1 -> {
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                val uri = Uri.fromParts("package", "com.zaltelin.CentralBank", null)
                intent.setData(uri)
                fragment.startActivity(intent)
            }
            2 -> {
                fragment.checkPermissionsAndStart()
            }
            3 -> {
                // Below API 33, READ_EXTERNAL_STORAGE is checked first and requested with
                // defaultCode if it has not been granted. On 33 and above, the picker opens with
                // no permission check.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU)
                    if (ContextCompat.checkSelfPermission(fragment.context!!,READ_EXTERNAL_STORAGE) == PERMISSION_GRANTED)
                        fragment.openGalleryPicker()
                    else
                        fragment.requestPermissions(arrayOf(READ_EXTERNAL_STORAGE), defaultCode)
                else
                    fragment.openGalleryPicker()
            }
            else -> {
                // Types 4 and up, and negatives, toggle the torch. If torchOn is true, this sets
                // Flash.OFF and the off icon; if false, it sets Flash.TORCH and the on icon. The
                // field is then flipped.
                if(fragment.torchOn)
                {
                    fragment.cameraView!!.flash = Flash.OFF
                    fragment.flashImage!!.setImageResource(R.drawable.ic_flash_off)
                    fragment.torchOn = false
                }else{
                    fragment.cameraView!!.flash = Flash.TORCH
                    fragment.flashImage!!.setImageResource(R.drawable.ic_flash_on)
                    fragment.torchOn = true
                }
            }
        }
    }
}

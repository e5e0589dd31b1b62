/*
 * Reads a QR code with ML Kit, either from live CameraView frames or from an image the user picks,
 * parses it into a QRModel and opens the VPA payment screen with the parsed fields. onCreateView
 * inflates the layout, sets up the toolbar and checks permissions. startCamera runs either
 * directly from there or from onRequestPermissionsResult after a grant; it wires the camera,
 * gestures and frame processor and creates the QR-only scanner. processImage needs that scanner,
 * and the qrDetected latch limits it to one accepted code until parsing fails or the fragment
 * resumes. onDetach closes the scanner and tears down the camera.
 */
package com.zaltelin.centralbank.upi.fragments

import android.Manifest
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.content.pm.PackageManager
import android.media.MediaPlayer
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.common.InputImage
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.upi.listeners.QRCodeUtils
import com.zaltelin.centralbank.upi.model.QRModel
import com.zaltelin.centralbank.utils.MyFragmentManager
import com.zaltelin.centralbank.utils.PermissionUtils
import com.zaltelin.centralbank.utils.Utilities
import com.otaliastudios.cameraview.CameraView
import com.otaliastudios.cameraview.gesture.Gesture
import com.otaliastudios.cameraview.gesture.GestureAction
import java.io.IOException
import app.ui.PlayerCompletionListener
import app.ui.ScanAndPayClickListener
import app.ui.ScanAndPayFrameProcessor
import unnamed.UiHelpers

class ScanAndPayFragment : Fragment() {
    /**
     * Set in onCreateView. startCamera and both permission snackbars dereference it with !!, so
     * they rely on onCreateView having run first.
     */
    var rootView: View? = null
    var noteText: TextView? = null
    var cameraView: CameraView? = null
    var flashImage: ImageView? = null
    /**
     * One-shot latch. Once a QR is accepted, processImage ignores every later frame and gallery
     * image. It is cleared when parsing fails and when the fragment resumes.
     */
    var qrDetected = false
    /**
     * Matched in onActivityResult to recognise the result of openGalleryPicker.
     */
    val galleryRequestCode = 200
    var torchOn = false
    /**
     * Holds the result of the last parse, or null when parsing failed. openPayUsingVpa reads it
     * with !!, so it is only called after a non-null parse.
     */
    var qrModel: QRModel?=null


    /**
     * Created in startCamera and closed in onDetach. processImage dereferences it with !!, so
     * startCamera must have run before any image arrives.
     */
    var barcodeScanner: BarcodeScanner? = null
    var qrString: String? = null

    /**
     * Both permissions must already be granted to start directly. Otherwise request code 100 comes
     * back in onRequestPermissionsResult, which checks grantResults[0] and [1] in the same order
     * as this array.
     */
    fun checkPermissionsAndStart() {
        if (PermissionUtils.hasPermission(activity,Manifest.permission.CAMERA) && PermissionUtils.hasPermission(activity,Manifest.permission.RECORD_AUDIO)) {
            startCamera()
        } else {
            requestPermissions(
                arrayOf(
                    Manifest.permission.CAMERA,
                    Manifest.permission.RECORD_AUDIO
                ), 100
            )
        }
    }

    /**
     * Runs from onCreateView or after a permission grant. The previous scanner is closed before a
     * new client replaces it, so a repeated call does not leave the old one open.
     */
    fun startCamera() {
        flashImage = rootView!!.findViewById(R.id.imgFlash)
        // Every clickable view here shares ScanAndPayClickListener, and each use passes a
        // different integer from 0 to 4.
        rootView!!.findViewById<ImageView>(R.id.btnChooseFromGallery)
            .setOnClickListener(ScanAndPayClickListener(this,3))



        cameraView = rootView!!.findViewById(R.id.cameraView)
        // Binds camera open and close to the activity's lifecycle rather than to the fragment's
        // view.
        cameraView!!.setLifecycleOwner(activity!!)
        // Pinch-zoom and tap-to-focus are mapped back to NONE in onDetach.
        cameraView!!.mapGesture(Gesture.PINCH, GestureAction.ZOOM)
        cameraView!!.mapGesture(Gesture.TAP, GestureAction.AUTO_FOCUS)
        flashImage!!.setOnClickListener(ScanAndPayClickListener(this,4))

        // Registers the frame processor; the engine is told once the first one is added
        cameraView!!.addFrameProcessor(ScanAndPayFrameProcessor(this))

        // Restricting the scanner to FORMAT_QR_CODE means other barcode types never reach the
        // success listener.
        val options = BarcodeScannerOptions.Builder().setBarcodeFormats(Barcode.FORMAT_QR_CODE).build()
        this.barcodeScanner?.close()
        this.barcodeScanner  = BarcodeScanning.getClient(options)
    }



    /**
     * Concatenating with "" turns a null getter result into the literal string "null". For
     * example, if getAmount() returns null, AMOUNT is "null" rather than absent.
     */
    fun openPayUsingVpa() {
        val bundle = UiHelpers.stringBundle("flowIdentifier","QRSCAN")
        bundle.putString("VPA",""+qrModel!!.getPaymentAddress())
        bundle.putString("AMOUNT",""+qrModel!!.getAmount())
        bundle.putString("REMARK",""+qrModel!!.getRemark())
        bundle.putString("MCC",""+qrModel!!.getMerchantCode())
        bundle.putString("PURPOSE",""+qrModel!!.getPurpose())
       MyFragmentManager.addFragment(
            fragmentManager!!, PayUsingVPA(),bundle
        )
    }

    /**
     * Detection is asynchronous. Several frames can be submitted before the first result returns,
     * so the success listener checks qrDetected again. No failure listener is attached, so a
     * failed detection leaves the latch untouched.
     */
    fun processImage(image: InputImage) {
        if (qrDetected) return

        barcodeScanner!!.process(image)
            .addOnSuccessListener { barcodes ->
                if (barcodes.isNotEmpty() && !qrDetected) {
                    // The latch is set before parsing and cleared again if parsing yields no
                    // model.
                    qrDetected = true

                    // The loop leaves qrString holding the last barcode's rawValue. If two QR
                    // codes are detected, the second one is kept.
                    for (barcode in barcodes) {
                        qrString = barcode.rawValue
                    }

                    val bundle = Bundle().apply {
                        putString("flow", "QRPAY")
                        putString("qrString",qrString)
                        putBoolean("qrFromGallery", true)
                    }
                    Utilities.printLog("CENT","QR String:- $qrString")
                    try {
                        qrModel = null
                        qrString?.let {
                            // The trim predicate strips every leading and trailing character at or
                            // below a space, control characters included. For example, "\tABC\n"
                            // becomes "ABC".
                            qrModel = QRCodeUtils.parseQr(context!!,
                                qrString!!.trim { it <= ' ' })
                            qrModel?.let {
                                // The sound starts and navigation follows at once, without waiting
                                // for playback to finish.
                                val mp = MediaPlayer.create(activity, R.raw.upi_mogo_three_sec)
                                mp.start()
                                mp.setOnCompletionListener(PlayerCompletionListener())
                                openPayUsingVpa()
                            }?: run {
                                Toast.makeText(context,getString(R.string.msg_qr_parsing_problem),Toast.LENGTH_SHORT).show()
                            }

                        } ?: run {
                            Toast.makeText(context,getString(R.string.msg_qr_parsing_problem),Toast.LENGTH_SHORT).show()
                        }

                    }catch (e:Exception){
                        Toast.makeText(context,getString(R.string.msg_qr_parsing_problem),Toast.LENGTH_SHORT).show()
                    }
                    // Scanning is re-armed only when no model came out of this code, so a bad QR
                    // does not block later frames.
                    if (qrModel == null) qrDetected = false
                }
            }

    }

    /**
     * ACTION_OPEN_DOCUMENT with CATEGORY_OPENABLE limits the choice to openable image documents.
     * The result arrives in onActivityResult under galleryRequestCode.
     */
    fun openGalleryPicker() {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            type = "image/*"
        }
        startActivityForResult(
            Intent.createChooser(intent, "Select Picture"),
            galleryRequestCode
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks, other request codes and empty results are ignored without feedback.
        if (requestCode == galleryRequestCode && resultCode == RESULT_OK && data != null) {
            val uri = data.data
            if (uri != null) {
                try {
                    val bitmap =
                        MediaStore.Images.Media.getBitmap(activity!!.contentResolver, uri)
                    val image =
                        InputImage.fromBitmap(bitmap, 0)
                    processImage(image)
                } catch (e: IOException) {
                    Toast.makeText(
                        context,
                        "Failed to load image: " + e.message,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment

        rootView = inflater.inflate(com.zaltelin.CentralBank.R.layout.fragment_scan_and_pay, container, false)
        noteText = rootView!!.findViewById(R.id.textNote)
        cameraView = rootView!!.findViewById(R.id.cameraView)

        // Same shared listener, here with code 2.
        noteText!!.setOnClickListener(ScanAndPayClickListener(this,2))

        (activity as AppCompatActivity?)!!.setSupportActionBar(rootView!!.findViewById(R.id.toolbar))
        (activity as AppCompatActivity?)!!.supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        (activity as AppCompatActivity?)!!.supportActionBar!!.setTitle("Scan & Pay")

        // This can call startCamera synchronously, which is why rootView is assigned above it.
        checkPermissionsAndStart()
        return rootView
    }

    override fun onDestroy() {
        super.onDestroy()

    }

    /**
     * Camera and scanner cleanup happens at detach rather than in onDestroyView.
     */
    override fun onDetach() {
        super.onDetach()
        barcodeScanner?.close()
            cameraView?.run {
            close()
            clearCameraListeners()
            clearFrameProcessors()
            // Disables gestures
            mapGesture(Gesture.PINCH, GestureAction.NONE)
            mapGesture(Gesture.TAP, GestureAction.NONE)
        }
    }

    override fun onPause() {
        super.onPause()

    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        // An empty grantResults array, as when the request is interrupted, is ignored for every
        // request code.
        if (grantResults.isNotEmpty()) {
            when (requestCode) {
                // A grant for 12233 opens the picker. A denial shows an indefinite snackbar whose
                // action uses listener code 1.
                12233 -> if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openGalleryPicker()
                } else {
                    // The isAdded check keeps a late callback from reaching rootView!! while the
                    // fragment is not attached.
                    if (isAdded()) {
                        Snackbar.make(
                            rootView!!,
                            "Go to settings and enable storage permissions to pick QR From Storage.",
                            Snackbar.LENGTH_INDEFINITE
                        )
                            .setAction(
                                "Settings",
                         ScanAndPayClickListener(this,1)).show()
                    }
                }

                // Index 0 is CAMERA and index 1 is RECORD_AUDIO, matching the request order; both
                // must be granted.
                100 -> if (grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    startCamera()
                } else {
                    if (isAdded()) {
                        Snackbar.make(
                            rootView!!,
                            "Go to settings and enable camera & microphone permissions to enable QR Scan feature.",
                            Snackbar.LENGTH_INDEFINITE
                        ).setAction("Settings", ScanAndPayClickListener(this,0)).show()
                    }
                }

                else -> super.onRequestPermissionsResult(
                    requestCode,
                    permissions,
                    grantResults
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Every resume re-arms scanning, so a code can be accepted again after returning to this
        // screen.
        qrDetected = false
    }

    override fun onStop() {
        super.onStop()
    }


    companion object {
        const val defaultCode = 0
    }
}

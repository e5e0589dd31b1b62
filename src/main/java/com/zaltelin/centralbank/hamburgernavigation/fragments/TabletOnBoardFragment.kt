/*
 * Renders a QR code built from two decrypted values read from UserInfoData plus a fixed suffix,
 * and shows it in an ImageView under a toolbar titled with the qr_code string. onCreateView calls
 * generateQrBitmap, which gets its text from buildQrContent. ZXing encodes that text into a
 * 500x500 module matrix, and each module is painted black or white into an ARGB_8888 bitmap that
 * is kept in qrBitmap.
 */
package com.zaltelin.centralbank.hamburgernavigation.fragments

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.google.zxing.common.BitMatrix
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.utils.UserInfoData
import com.zaltelin.centralbank.utils.Utilities
import java.util.Objects

class TabletOnBoardFragment : Fragment() {
    lateinit var rootView: View
    private lateinit var qrImageView: ImageView
    private var toolbar: Toolbar? = null
    var qrBitmap: Bitmap? = null

    // Appended to the user data encoded in the QR code
    private val qrSuffix: String = "QR_SUFFIX_PLACEHOLDER"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(R.layout.fragment_tablet_on_board, container, false)
        val resources = this.resources
        qrImageView = rootView.findViewById(R.id.imgQR)
        toolbar = rootView.findViewById(R.id.toolbar)
        // A WriterException from encoding is only logged, and the visibility change at the end of
        // this block is then skipped.
        try {
            qrBitmap = generateQrBitmap()
            qrImageView.setImageBitmap(qrBitmap)

            val drawable = qrImageView.drawable
            val w = drawable.intrinsicWidth         // original width
            val h = drawable.intrinsicHeight
            // Caps the view at the drawable's intrinsic pixel size.
            qrImageView.maxWidth = w
            qrImageView.maxHeight = h
            qrImageView.visibility = View.VISIBLE
        } catch (ex: WriterException) {
            Utilities.printLog("eror...", ex.toString())
        }

        // requireNonNull throws if the fragment has no activity, and the cast throws if the host
        // is not an AppCompatActivity.
        Objects.requireNonNull(activity as AppCompatActivity?)!!.setSupportActionBar(toolbar)
        Objects.requireNonNull(activity as AppCompatActivity?)!!.supportActionBar!!
            .setDisplayHomeAsUpEnabled(true)
        Objects.requireNonNull(activity as AppCompatActivity?)!!.supportActionBar!!.setTitle(
            resources.getString(R.string.qr_code)
        )

        return rootView
    }

    @Throws(WriterException::class)
    fun generateQrBitmap(): Bitmap? {
        val text = buildQrContent()
        val writer = MultiFormatWriter()
        val bitMatrix: BitMatrix
        try {
            // An IllegalArgumentException from encode makes this method return null. A
            // WriterException is not caught here and goes to the caller.
            bitMatrix = writer.encode(text, BarcodeFormat.QR_CODE, 500, 500)
        } catch (iae: IllegalArgumentException) {
            return null
        }

        val width = bitMatrix.width
        val height = bitMatrix.height
        val pixels = IntArray(width * height)
        for (y in 0 until height) {
            val offset = y * width
            for (x in 0 until width) {
                // -0x1000000 is opaque black and -0x1 is opaque white. The pixels are stored row
                // by row, so in a 500-wide matrix the module at (3, 2) lands at index 2*500+3 =
                // 1003.
                pixels[offset + x] = if (bitMatrix.get(x, y)) -0x1000000 else -0x1
            }
        }
        return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply {
            // The offset of 0 and the stride of width match the row-major layout filled above.
            setPixels(pixels, 0, width, 0, 0, width, height)
        }
    }

    private fun buildQrContent(): String {
        // The text is the "THMD" value, then the "FKDC" value, then qrSuffix, with no separator.
        // Each getInstance()!! throws if the singleton is null.
        return UserInfoData.getInstance()!!
            .readDecryptedString("THMD") + UserInfoData.getInstance()!!
            .readDecryptedString("FKDC") + qrSuffix
    }
}

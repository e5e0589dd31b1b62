/*
 * Shows an image passed in as a Base64 string under the argument key "pdfBase64". onCreate stores
 * that string, and onCreateView inflates the layout, decodes the string into a bitmap for the
 * image view, and attaches a ClickRouter created with this fragment and 24 to the OK button.
 */
package com.zaltelin.centralbank.vas.fragments

import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView

import androidx.fragment.app.Fragment

import com.zaltelin.CentralBank.R

import app.ui.ClickRouter

class ViewImageFragment() : Fragment() {
    companion object {
        @JvmField
        val DEFAULT_VALUE = 0
    }
    var rootView: View? = null
    var pdfBase64: String? = null
    var imageView: ImageView? = null
    var okButton: Button? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null){
            val bundle = arguments
            pdfBase64 = bundle!!.getString("pdfBase64")
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View?
    {
        rootView = inflater.inflate(R.layout.fragment_view_image, container, false)

        imageView = rootView!!.findViewById(R.id.iv_success)
        okButton = rootView!!.findViewById(R.id.btnOK)
        val pdfBa = pdfBase64
        try {
            // Any exception from decoding or display is caught and dropped, so a missing or
            // malformed string leaves the image view without a bitmap. The OK button listener
            // below is still attached in that case.
            val imageByteArray = Base64.decode(pdfBa, Base64.DEFAULT)
            val bmp = BitmapFactory.decodeByteArray(imageByteArray, 0, imageByteArray.size)
            imageView!!.setImageBitmap(bmp)


        } catch (e: Exception) {

        }
        okButton!!.setOnClickListener(
            ClickRouter(this, 24)

        )
        return rootView
    }

}

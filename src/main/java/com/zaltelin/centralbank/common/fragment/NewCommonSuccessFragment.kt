/*
 * Shows the result screen after an operation. onCreate reads the outcome model, header and flags
 * from the fragment arguments, and onCreateView binds them to the views, choosing which sections,
 * buttons and icons are visible. Taps go through onClick, which forwards action tags to
 * buttonClickListener. The share icon instead captures the receipt area as a PNG in the cache and
 * sends it through FileProvider. The listener has to be set before any tap does anything, and the
 * fields filled in onCreate drive all later binding.
 */
package com.zaltelin.centralbank.common.fragment

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.common.adapter.SuccessPageAdapter
import com.zaltelin.centralbank.common.interfaces.SuccessFragmentButtonClick
import com.zaltelin.centralbank.common.model.SuccessModel
import com.zaltelin.centralbank.fundTransfer.fragments.FundTransferFragment
import com.zaltelin.centralbank.utils.Constants
import com.zaltelin.centralbank.utils.Utilities
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class NewCommonSuccessFragment : Fragment(), View.OnClickListener {
    lateinit var rootView: View
    lateinit var messageView: TextView
    lateinit var cardView: CardView
    lateinit var headerView: TextView
    lateinit var mainLayout: ConstraintLayout
    lateinit var screenShotLayout: ConstraintLayout
    lateinit var refIdView: TextView
    lateinit var detailsRecycler: RecyclerView
    lateinit var toolbar: Toolbar
    lateinit var shareImage: ImageView
    lateinit var successImage: ImageView
    lateinit var sendEmailButton: TextView
    lateinit var favCheckBox: CheckBox
    lateinit var downloadButton: TextView
    lateinit var detailsText: TextView
    lateinit var leadGenTitleView: TextView

    /**
     * Read from the "keySuccessData" argument. onClick dereferences it with !! for the email and
     * download buttons, so those taps need a model.
     */
    var successModel: SuccessModel? = null
    var header: String? = null
    /**
     * Pipe-separated lines. When non-empty, they replace the details list with a bulleted text
     * block.
     */
    var leadGenerationFlag: String? = null

    /**
     * Set from the "Fav" argument. It both shows the favourite checkbox and gates its click
     * action.
     */
    var isFavourite = false
    var showShare = false

    /**
     * Holds the most recent capture of screenShotLayout. Each share tap overwrites it.
     */
    var shareBitmap: Bitmap? = null

    companion object {
        const val DEFAULT_INT = 0

        fun newInstance(): NewCommonSuccessFragment {
            return NewCommonSuccessFragment()
        }

        /**
         * Writes the bitmap as fileName.png under an "images" folder in the app cache, creating
         * the folder if needed, and returns the file. PNG is lossless, so the quality value 100
         * has no effect. IO failures propagate to the caller as IOException.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun saveBitmapToCache(activity: FragmentActivity, bitmap: Bitmap, fileName: String): File {
            val cachePath = File(activity.cacheDir, "images")
            cachePath.mkdirs()
            val file = File(cachePath, "$fileName.png")
            val out = FileOutputStream(file)
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
            out.flush()
            out.close()
            return file
        }
    }

    var buttonClickListener: SuccessFragmentButtonClick? = null

    /**
     * Only a FundTransferFragment can be passed here, though the field accepts any
     * SuccessFragmentButtonClick.
     */
    fun setButtonClickListener(listener: FundTransferFragment) {
        buttonClickListener = listener
    }

    override fun onClick(view: View) {
        // Every branch, including share, runs only when a listener is set, so without one all taps
        // are ignored.
        buttonClickListener?.let {
            when (view.id) {
                R.id.btn_sendEmail -> {
                    // The tag is forwarded only when the model enables the button. A hidden or
                    // disabled button therefore sends nothing even if clicked.
                    if (successModel!!.isShowsendEmail)
                        it.onButtonClick(Constants.SuccessActionTag.SENDEMAIL)
                }

                R.id.btn_download -> {
                    if (successModel!!.isShowDownload)
                        buttonClickListener?.onButtonClick(Constants.SuccessActionTag.DOWNLOAD)
                }

                R.id.img_share -> {
                    // Hidden while drawing so the share icon itself does not appear in the
                    // captured image, then made visible again after the draw.
                    shareImage.visibility = View.GONE


                    val measuredHeight = screenShotLayout.height

                    // Uses the layout's current size, so the layout must already be laid out. A
                    // zero width or height makes createBitmap throw, and that happens outside the
                    // try block.
                    val bitmap = Bitmap.createBitmap(
                        screenShotLayout.width,
                        measuredHeight,
                        Bitmap.Config.ARGB_8888
                    )
                    val c = Canvas(bitmap)

                    val bgDrawable = screenShotLayout.background
                    // With no background drawable, the canvas is filled white so the PNG is not
                    // transparent behind the content.
                    bgDrawable?.draw(c) ?: c.drawColor(Color.WHITE)

                    screenShotLayout.draw(c)
                    shareBitmap = bitmap
                    shareImage.visibility = View.VISIBLE
                    val activity: FragmentActivity = this.activity!!
                    val receiptBitmap = shareBitmap!!

                    // Saving, URI creation and launching the send intent share one try, so any
                    // failure is only printed and no share happens.
                    try {
                        val file = saveBitmapToCache(
                            activity,
                            receiptBitmap,
                            "transactionReceipt_" + System.currentTimeMillis()
                        )
                        // The package name is used as the FileProvider authority. The returned
                        // content URI lets the receiving app read the cached file.
                        val uri = FileProvider.getUriForFile(
                            activity, activity.packageName, file
                        )
                        val intent = Intent(Intent.ACTION_SEND)
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        intent.putExtra(Intent.EXTRA_STREAM, uri)
                        intent.type = "image/png"
                        activity.startActivity(intent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }

                R.id.fav -> {
                    // The favourite tag is sent only when favourites were enabled through the
                    // arguments. The checkbox's checked state is not read here.
                    if (isFavourite) {
                        buttonClickListener?.onButtonClick(Constants.SuccessActionTag.FAVOURITE)
                    }
                }
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)

        arguments?.let {
            // Reading a missing key gives null, and the null-safe equals then returns false, which
            // selects the else branch.
            val submitFlag by lazy { it.getString("Re-KYC_submit_flag") }

            // The Re-KYC path reads only the model and header. isFavourite and showShare stay
            // false and leadGenerationFlag stays null, so favourite, share and lead-generation
            // views stay hidden.
            if (submitFlag.equals("Re-KYC Submit", false)) {
                successModel = it.getParcelable("keySuccessData")
                header = it.getString("header")

            } else {
                successModel = it.getParcelable("keySuccessData")
                header = it.getString("header")
                // note and amt are read here but never used afterwards.
                val note = it.getString("note")
                val amt = it.getString("Amount")
                isFavourite = it.getBoolean("Fav")
                showShare = it.getBoolean("SHOW_SHARE", false)
                leadGenerationFlag = it.getString("Lead_generation_flag")
            }


        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Every view reference below is assigned here before any lateinit use. onClick relies on
        // shareImage and screenShotLayout having been bound.
        rootView = inflater.inflate(R.layout.fragment_new_common_success, container, false)

        cardView = rootView.findViewById(R.id.cv_main)
        messageView = rootView.findViewById(R.id.tv_msg)
        headerView = rootView.findViewById(R.id.tv_success_header)
        refIdView = rootView.findViewById(R.id.tv_ref_id)
        favCheckBox = rootView.findViewById(R.id.fav)
        detailsRecycler = rootView.findViewById(R.id.rv_success_details)
        downloadButton = rootView.findViewById(R.id.btn_download)
        sendEmailButton = rootView.findViewById(R.id.btn_sendEmail)
        detailsText = rootView.findViewById(R.id.tv_show_data)
        leadGenTitleView = rootView.findViewById(R.id.tv_leadgentitle)
        toolbar = rootView.findViewById(R.id.toolbar)
        mainLayout = rootView.findViewById(R.id.cl_main1)
        successImage = rootView.findViewById(R.id.iv_success)
        shareImage = rootView.findViewById(R.id.img_share)
        screenShotLayout = rootView.findViewById(R.id.cl_screen_shot)


        sendEmailButton.setOnClickListener(this)
        downloadButton.setOnClickListener(this)
        favCheckBox.setOnClickListener(this)
        shareImage.setOnClickListener(this)
        // Consume clicks on the card so they do not reach views underneath
        cardView.setOnClickListener { }

        (activity as AppCompatActivity).setSupportActionBar(toolbar)
        (activity as AppCompatActivity).supportActionBar!!.setDisplayHomeAsUpEnabled(false)
        (activity as AppCompatActivity).supportActionBar!!.title = ""
        toolbar.elevation = 0f

        successModel?.let { model ->

            val data = model.data;
            // The main details section shows only when the model has at least one data entry. Null
            // and empty lists both hide it.
            if (data.isNullOrEmpty()) {
                mainLayout.visibility = View.GONE
            } else {
                mainLayout.visibility = View.VISIBLE
            }

            val message = model.message
            if (message.isNullOrEmpty()) {
                messageView.visibility = View.GONE
            } else {
                // The message is hidden when it exactly equals the header, with case-sensitive
                // comparison, so the same text is not shown twice.
                if (header.isNullOrEmpty() || !header!!.equals(message, false)) {
                    messageView.text = message
                    messageView.visibility = View.VISIBLE
                } else {
                    messageView.visibility = View.GONE
                }
            }



            // The label and value get separate colour spans in one TextView. For example, with
            // refId "123" the text reads as the Reference_id string, then " 123" in black.
            refIdView.text = SpannableString(resources.getString(R.string.Reference_id)).apply {
                setSpan(
                    ForegroundColorSpan(Color.parseColor("#9F9F9F")),
                    0,
                    length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            refIdView.append(SpannableString(" ${model.refId.orEmpty()}").apply {
                setSpan(
                    ForegroundColorSpan(Color.parseColor("#000000")),
                    0,
                    length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            })
            // With no reference id, the line is hidden rather than showing a bare label.
            if (model.refId.isNullOrEmpty()) {
                refIdView.visibility = View.GONE
            } else {
                refIdView.visibility = View.VISIBLE
            }


            downloadButton.visibility = if (model.isShowDownload) View.VISIBLE else View.GONE
            sendEmailButton.visibility = if (model.isShowsendEmail) View.VISIBLE else View.GONE
            favCheckBox.visibility = if (isFavourite) View.VISIBLE else View.GONE
            // Falls back to the str_successful string when no header argument was given.
            headerView.text =
                if (header.isNullOrEmpty()) resources.getString(R.string.str_successful) else header

            // A header of "Failed", in any letter case, switches the header colour to red and
            // replaces the success image with the failure icon.
            if (headerView.text.toString().equals("Failed", true)) {
                headerView.setTextColor(requireContext().getColor(R.color.red))
                successImage.setImageDrawable(requireContext().getDrawable(R.drawable.ic_failed))
            }

            shareImage.visibility = if (showShare) View.VISIBLE else View.GONE

            detailsRecycler.layoutManager = LinearLayoutManager(activity)
            // The adapter receives model.data as given, which may be null or empty. In that case
            // mainLayout is already hidden above.
            detailsRecycler.adapter = SuccessPageAdapter(activity!!, model.data)
        }


        // This runs after the model block, so when lead-generation text is present it overrides
        // the recycler's visibility.
        if (!leadGenerationFlag.isNullOrEmpty()) {
            val lines = leadGenerationFlag!!.split("|")
            if (!lines.isNullOrEmpty()) {
                var leadGenText = ""
                // Each segment becomes a bulleted line. For example, "Loan|Card" gives "● Loan\n●
                // Card\n", with a trailing newline on the last line.
                lines.forEachIndexed { index, line ->
                    leadGenText += "\u25cf $line\n"
                }
                detailsText.text = leadGenText
                detailsText.visibility = View.VISIBLE
                leadGenTitleView.visibility = View.VISIBLE
                detailsRecycler.visibility = View.GONE
            }
        }


        // Registered against this fragment's lifecycle and enabled by default. While this fragment
        // is active, a back press runs only the Utilities.Q call, and the default back behaviour
        // does not happen.
        val callback = object : OnBackPressedCallback(
            true // default to enabled
        ) {
            override fun handleOnBackPressed() {
                Utilities.Q("BACKBUTTON", "Back button clicks")

            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(
            this, // LifecycleOwner
            callback
        )

        return rootView
    }

}

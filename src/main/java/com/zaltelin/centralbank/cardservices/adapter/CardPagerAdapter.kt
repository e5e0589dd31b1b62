/*
 * Supplies one debit card page per CardModel to a ViewPager. instantiateItem inflates card_page,
 * fills it, adds it to the container and returns the view itself as the page key. isViewFromObject
 * matches that key by identity, and destroyItem removes it. Each page's lock switch reports its
 * checked state to the fragment given at construction. A Base64 card image, when present and
 * decodable, replaces the default card background and hides the logo.
 */
package com.zaltelin.centralbank.cardservices.adapter

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.cardview.widget.CardView
import androidx.viewpager.widget.PagerAdapter

import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.cardservices.fragment.CardServicesFragment
import com.zaltelin.centralbank.cardservices.fragment.CardStatusToggled
import com.zaltelin.centralbank.cardservices.model.CardModel
import com.zaltelin.centralbank.utils.APP
import com.zaltelin.centralbank.utils.UserInfoData

import java.io.IOException
import java.util.ArrayList

class CardPagerAdapter(val cards: ArrayList<*>, statusListener: CardServicesFragment) :
    PagerAdapter() {

    /**
     * The fragment is kept only through the CardStatusToggled interface, which is all the switch
     * listener calls.
     */
    val statusListener: CardStatusToggled = statusListener

    override fun instantiateItem(
        container: ViewGroup, position: Int): Any {
        val layout =
            LayoutInflater.from(container.context).inflate(R.layout.card_page, container, false)
        (layout.findViewById<View>(R.id.card_view) as CardView).apply {
            setBackgroundResource(R.drawable.ic_debit_card)
        }
        // Tags each page by its position; for example, the third page gets "card2".
        layout.tag = "card$position"
        val textCardName: TextView = layout.findViewById(R.id.txtCardName)
        val textCardNumber: TextView = layout.findViewById(R.id.txtCardNum)
        val textCardType: TextView = layout.findViewById(R.id.cardType)
        val lockSwitch: SwitchCompat = layout.findViewById(R.id.lockSwitch)
        val logo: ImageView = layout.findViewById(R.id.logo)

        logo.visibility = View.VISIBLE

        // This is a click listener, not a checked-change one, so setting isChecked further down
        // while filling the page reports no toggle. Only user taps do.
        lockSwitch.setOnClickListener {
            statusListener.onStatusToggled(lockSwitch.isChecked)
        }

        val model = cards[position] as CardModel

        if (!model.card_img.isNullOrEmpty()) {
            try {
                // The card image arrives as Base64 encoded bytes
                var bitmap: Bitmap? = null
                // A failed decode throws IllegalArgumentException, which this IOException catch
                // does not take, so it reaches the outer catch. The background then stays
                // ic_debit_card and the logo stays visible.
                try {
                    val bytes = Base64.decode(model.card_img, Base64.DEFAULT)
                    bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                        ?: throw IllegalArgumentException("Card image could not be decoded")
                } catch (ex: IOException) {
                }
                val drawable = BitmapDrawable(
                    APP.getInstanceOrThrow().resources,
                    bitmap
                )
                layout.findViewById<View>(R.id.card_view).apply {
                    background = drawable
                }
                logo.visibility = View.GONE
            } catch (ex: Exception) {
            }
        }

        // A card_flag of exactly "0" shows the switch on. Any other value, or null, shows it off.
        lockSwitch.isChecked = model.card_flag.equals("0",false)
        // The bin comparison ignores case. Any other bin, or null, gets the plain "DEBIT CARD"
        // label.
        textCardType.text = if(model.card_bin.equals("652324",true))"GO KEY DEBIT CARD" else "DEBIT CARD"
        textCardName.text = UserInfoData.getInstance()!!.readDecryptedString("VFKS")
        textCardNumber.text = model.masked_card_number

        container.addView(layout)
        return layout
    }

    override fun getCount(): Int {
        return cards.size
    }


    override fun isViewFromObject(view: View, anyObject: Any): Boolean {
        return view === anyObject
    }

    /**
     * Removes the view that instantiateItem returned as this position's key.
     */
    override fun destroyItem(container: ViewGroup, position: Int, anyObject: Any) {
        container.removeView(anyObject as View)
    }

}

/*
 * Renders each card in a list as one ViewPager page, inflating a card layout per position in
 * instantiateItem and removing it in destroyItem. A page's look depends on the card's card_flag.
 * Only the value "1", compared ignoring case, gets the enabled card, chip and logo images and an
 * enabled hide/unhide toggle. When such a card also has showCvvDetails set, its number, expiry and
 * CVV are decrypted with a key cut from a hash of the app instance; otherwise masked text is
 * shown. Toggle changes go to toggleListener with the page position, and because getItemPosition
 * returns POSITION_NONE, every page is rebuilt whenever the data set is reported changed.
 */
package com.zaltelin.centralbank.cardservices.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.PagerAdapter
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.cardservices.model.CardModel
import com.zaltelin.centralbank.common.model.UserModel
import com.zaltelin.centralbank.dashboard.model.AccountModel
import com.zaltelin.centralbank.utils.APP
import com.zaltelin.centralbank.utils.UserInfoData
import com.zaltelin.centralbank.utils.Utilities

/**
 * cards is untyped, but instantiateItem casts every element it reads to CardModel, so any other
 * element type throws a ClassCastException when its page is built.
 */
class VirtualDebitCardPagerAdapter(private val context: FragmentActivity, val cards: ArrayList<*>) : PagerAdapter() {
    /**
     * Set by the host and read at click time, so setting it after pages exist still takes effect;
     * while it is null, toggle changes are dropped.
     */
    var toggleListener: HideUnhideToggleListener? = null

    /**
     * The object is the View returned by instantiateItem, so removing it here undoes the addView
     * done there.
     */
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun getCount(): Int {
        return cards.size
    }

    // Forces every page to be recreated when the data set changes
    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }

    /**
     * Identity works because instantiateItem returns the page view itself as its key object.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {

        val view: View = LayoutInflater.from(container.context).inflate(R.layout.virtual_debit_card_view_pager_item, container, false)


        val imgCard: ImageView = view.findViewById<ImageView>(R.id.img_card)
        val imgCardChip: ImageView = view.findViewById<ImageView>(R.id.img_card_chip)
        val imgCbiLogo: ImageView = view.findViewById<ImageView>(R.id.img_cbi_logo)

        val tvAccType: TextView = view.findViewById<TextView>(R.id.tv_acc_type)
        val tvAccNo = view.findViewById<TextView>(R.id.tv_acc_no)
        val tvCardNo = view.findViewById<TextView>(R.id.tv_card_no)
        val tvValidThru = view.findViewById<TextView>(R.id.tv_valid_thru)
        val tvCvv = view.findViewById<TextView>(R.id.tv_cvv)
        val tvNameOnCard = view.findViewById<TextView>(R.id.tv_name_on_card)

        val imgHideUnhideToggle = view.findViewById<androidx.appcompat.widget.AppCompatToggleButton>(R.id.img_hide_unhide_toggle)

        // The checked state is set before the change listener is attached further down, so this
        // initial assignment never reaches toggleListener.
        if ((cards[position] as CardModel).showCvvDetails) {
            imgHideUnhideToggle.isChecked = true
        } else
            imgHideUnhideToggle.isChecked = false

        // A null flag or any value other than "1" selects the disabled drawable; the same test
        // repeats for the chip, the logo and the details below.
        if ((cards[position] as CardModel).card_flag.isNullOrEmpty() == false && (cards[position] as CardModel).card_flag.equals("1", ignoreCase = true))
            imgCard.setImageDrawable(context.resources.getDrawable(R.drawable.ic_virtual_debit_card))
        else
            imgCard.setImageDrawable(context.resources.getDrawable(R.drawable.ic_virtual_debit_card_disabled))

        if ((cards[position] as CardModel).card_flag.isNullOrEmpty() == false && (cards[position] as CardModel).card_flag.equals("1", ignoreCase = true)) {
            imgCardChip.setImageDrawable(context.resources.getDrawable(R.drawable.ic_card_chip))
        } else
            imgCardChip.setImageDrawable(context.resources.getDrawable(R.drawable.ic_chip_disable))

        if ((cards[position] as CardModel).card_flag.isNullOrEmpty() == false && (cards[position] as CardModel).card_flag.equals("1", ignoreCase = true)) {
            imgCbiLogo.setImageDrawable(context.resources.getDrawable(R.drawable.ic_cbi_logo_small))
        } else
            imgCbiLogo.setImageDrawable(context.resources.getDrawable(R.drawable.ic_cbi_logo_small_disabled))


        // show full details only for an active card with the toggle checked,
        // else show masked details

        if ((cards[position] as CardModel).card_flag.isNullOrEmpty() == false && (cards[position] as CardModel).card_flag.equals("1", ignoreCase = true) && imgHideUnhideToggle.isChecked) {

            // The key is the first 16 characters of the hash; key1 and key2 below are derived the
            // same way, once per field.
            val key = Utilities.hashOf(APP.getInstanceOrThrow(), "SHA256").substring(0, 16)
            var unencryptedCardNo = com.zaltelin.centralbank.utils.EncryptionUtils.decrypt((cards[position] as CardModel).card_number, key)
            if (unencryptedCardNo != null) {
                // Only a 16-character result is grouped in fours, e.g. 1234567812345678 becomes
                // 1234 5678 1234 5678; any other length is shown as returned, and a null result
                // leaves the field with null text.
                if (unencryptedCardNo.isNullOrEmpty() == false && unencryptedCardNo.length == 16) {
                    unencryptedCardNo = unencryptedCardNo.substring(0, 4) + " " + unencryptedCardNo.substring(4, 8) + " " + unencryptedCardNo.substring(8, 12) + " " + unencryptedCardNo.substring(12, unencryptedCardNo.length)
                }
            }


            tvCardNo.text = unencryptedCardNo

            val key1 = Utilities.hashOf(APP.getInstanceOrThrow(), "SHA256").substring(0, 16)
            tvValidThru.text = (com.zaltelin.centralbank.utils.EncryptionUtils.decrypt((cards[position] as CardModel).cardExpDate, key1))

            val key2 = Utilities.hashOf(APP.getInstanceOrThrow(), "SHA256").substring(0, 16)
            tvCvv.text = (com.zaltelin.centralbank.utils.EncryptionUtils.decrypt((cards[position] as CardModel).carCvv, key2))


        } else {

            // The masked path shows the stored masked_card_number and fixed placeholders, so
            // nothing is decrypted while details are hidden or the card is not active.
            tvCardNo.text = (cards[position] as CardModel).masked_card_number
            tvValidThru.text = "****"
            tvCvv.text = "***"

        }

        // Both account views start hidden and become visible only when the card's accountno
        // matches an account that has both a number and a type code.
        tvAccType.visibility = View.GONE
        tvAccNo.visibility = View.GONE
        if ((cards[position] as CardModel).accountno.isNullOrEmpty() == false) {
            val filteredAccList = ArrayList<AccountModel>()
            filteredAccList.addAll(UserModel.getInstance()!!.getFilteredAccTypeList("HSS"))
            filteredAccList.addAll(UserModel.getInstance()!!.getFilteredAccTypeList("CAA"))
            filteredAccList.addAll(UserModel.getInstance()!!.getFilteredAccTypeList("OD"))

            // Matching ignores case and takes the first hit across the HSS, CAA and OD lists, in
            // that order.
            var account = filteredAccList.firstOrNull { it.accNum.equals((cards[position] as CardModel).accountno, ignoreCase = true) }

            if (account != null) {
                if (account.accNum.isNullOrEmpty() == false && account.accTypeCode.isNullOrEmpty() == false) {

                    // The three codes map to display labels; any other code would be shown as it
                    // is.
                    var accType = account.accTypeCode
                    if (accType.equals("HSS", true)) {
                        accType = "Savings"
                    } else if (accType.equals("CAA", true)) {
                        accType = "Current"
                    } else if (accType.equals("OD", true)) {
                        accType = "OverDraft"
                    }
                    tvAccType.text = accType
                    tvAccNo.text = (Utilities.formatAccountNumber(account.accNum))
                    tvAccType.visibility = View.VISIBLE
                    tvAccNo.visibility = View.VISIBLE
                }
            }
        }
        (UserInfoData.getInstance()!!.readDecryptedString("VFKS")).also { tvNameOnCard.text = it }


        // A null flag compares unequal here, so the toggle is disabled. For flag "1", the listener
        // captures this page's position and only forwards the position and checked state. The
        // adapter updates neither the card nor the page itself, so the shown details change only
        // when this method runs again for the page.
        if ((cards[position] as CardModel).card_flag.equals("1", ignoreCase = true) == false) {
            imgHideUnhideToggle.isEnabled = false
        }else{
            imgHideUnhideToggle.isEnabled = true
            imgHideUnhideToggle.setOnCheckedChangeListener { _, b ->
                 if (toggleListener != null)
                     toggleListener!!.toggle(position,b)
            }
        }

        // Add the inflated ViewPagerItem to the ViewGroup
        view.tag = "card$position"
        // The tag is "card" plus the position, e.g. "card2" for position 2.
        container.addView(view)


        return view
    }

    /**
     * Callback for the hide/unhide toggle: position is the page index given to instantiateItem,
     * and isCheckedStatus is the toggle's new checked state.
     */
    interface HideUnhideToggleListener {

        abstract fun toggle(position: Int,isCheckedStatus:Boolean)

    }
}

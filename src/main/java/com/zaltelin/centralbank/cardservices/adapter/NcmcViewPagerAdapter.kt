/*
 * Supplies one page per NCMCModel to a ViewPager. Each page shows a label chosen by cardFlag, the
 * masked number, a name read from UserInfoData and the card balance. Pages are the inflated views
 * themselves, added to the container here and removed in destroyItem. The refresh icon writes the
 * model's cardBal back into the balance text, and a separate listener handles taps on the balance.
 */
package com.zaltelin.centralbank.cardservices.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.PagerAdapter

import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.cardservices.model.NCMCModel
import com.zaltelin.centralbank.utils.UserInfoData

import java.util.ArrayList

class NcmcViewPagerAdapter(
    val context: Context,
    val models: ArrayList<*>,

    ) : PagerAdapter() {
        var customButtonListener: MCMCCustomButtonListener? = null

    /**
     * Casts the key to ConstraintLayout before the identity check, so the root of ncmc_pager_item
     * must be a ConstraintLayout or this throws. destroyItem makes the same cast.
     */
    override fun isViewFromObject(view: View, anyObject: Any): Boolean {
        val obj = anyObject as ConstraintLayout
        return view === obj
    }

    override fun getCount(): Int {
        return models.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {

        val view = LayoutInflater.from(context).inflate(R.layout.ncmc_pager_item, container, false)
        val model = models[position] as NCMCModel

        val tvBalance: TextView = view.findViewById(R.id.tv_balance)
        val tvAvailBalanceLabl: TextView = view.findViewById(R.id.tv_avail_balance_labl)
        val  tvCardName: TextView = view.findViewById(R.id.tv_cardName)
        val tvCardNumber: TextView = view.findViewById(R.id.tv_cardNumber)
        val imgLogo: TextView = view.findViewById(R.id.img_cbi_logo)
        val imgRefresh: ImageView = view.findViewById(R.id.img_refresh)
            view.findViewById<CardView>(R.id.card_view).apply {
                setBackgroundResource(R.drawable.ic_nmc_card_background)
            }

        // Only an exact "N" gets the "NCMC Card" text. "n", null or any other flag shows "Prepaid
        // Card".
        if (model.cardFlag.equals("N", false))
            imgLogo.text = "NCMC Card" else imgLogo.text = "Prepaid Card"

            tvCardNumber.text = model.maskedCardNumber

            tvCardName.text = UserInfoData.getInstance()!!.readDecryptedString("VFKS")
            tvAvailBalanceLabl.text = "Available Balance"
            tvBalance.text = model.cardBal

        // Tapping the balance asks the bank for it (NCMCBalanceEnquiryService).
        tvBalance.setOnClickListener(app.ui.ListItemClickListener(this, position, tvBalance, 0))
        // Reads models[position] at tap time rather than the model captured above. If the list
        // entry is replaced after the page was built, the new entry's balance is the one shown.
        imgRefresh.setOnClickListener {
            tvBalance.text = (models[position] as NCMCModel).cardBal
        }

        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, anyObject: Any) {
        val obj = anyObject as ConstraintLayout
        container.removeView(obj)
    }



    interface MCMCCustomButtonListener {


    }


}

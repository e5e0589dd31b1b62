/*
 * Supplies ViewPager pages that each show one image loaded by Glide from imageUrls, with one page
 * per URL. instantiateItem inflates a card layout, starts the image load, attaches the view to the
 * pager group and returns that same view as the page key. isViewFromObject matches that key by
 * equality, and destroyItem later removes the view.
 */
package com.zaltelin.centralbank.registration.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.utils.Utilities

class LoginDotIndicatorPagerAdapter(
    activity: FragmentActivity,
    val imageUrls: ArrayList<String>
) : PagerAdapter() {

    val context: Context = activity

    override fun getCount(): Int = imageUrls.size

    override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj

    override fun instantiateItem(group: ViewGroup, position: Int): Any {
        val itemView = LayoutInflater.from(group.context).inflate(
            R.layout.login_pager_item,
            group,
            false
        )
        val cardView = itemView.findViewById<View>(R.id.iv_banner) as CardView
        val imageView = itemView.findViewById<ImageView>(R.id.ivBanner)

        // A failed load request is only logged, so the page is still added and shows no image.
        try {
            (Glide.with(context).load(imageUrls[position]).centerCrop() as RequestBuilder<*>).into(imageView)
        } catch (e: Exception) {
            Utilities.logError("CENT", "${e.message}")
        }

        group.addView(itemView)
        return itemView
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }
}

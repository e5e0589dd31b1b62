/*
 * Backs a fragment pager with two parallel lists that pair each added fragment with its tab title
 * by index, so page count, page lookup and title lookup stay aligned.
 */
package com.zaltelin.centralbank.common.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class AccountPagerAdapter(manager: FragmentManager) : FragmentPagerAdapter(manager) {
    val fragments = ArrayList<Fragment>()
    val titles = ArrayList<String>()
    /**
     * Both lists grow together here; adding to either public list on its own would shift titles
     * against pages.
     */
    fun addFragment(fragment: Fragment, title: String) {
        fragments.add(fragment)
        titles.add(title)
    }

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getPageTitle(position: Int): CharSequence {
        return titles[position]
    }
}

package com.zaltelin.centralbank.registration.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.ui.LandingPageClickListener
import com.zaltelin.CentralBank.R

/**
 * The first screen of a phone that is not registered: register (terms, then SMS binding), open an
 * account by video KYC, and the screens that need no login (locate us, contact us, language,
 * chat, DigiSaathi, more). Each control's action number is the one LandingPageClickListener
 * knows.
 */
class LandingPageFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = inflater.inflate(R.layout.fragment_landing_page, container, false)
        (activity as AppCompatActivity?)?.supportActionBar?.hide()
        for ((id, action) in ACTIONS) {
            rootView.findViewById<View>(id).setOnClickListener(LandingPageClickListener(this, action))
        }
        return rootView
    }

    companion object {
        private val ACTIONS = listOf(
            R.id.iv_chat_bot to 0,
            R.id.btn_open_account to 1,
            R.id.tv_locate_us to 2,
            R.id.btn_register to 3,
            R.id.tv_digi_saathi to 4,
            R.id.iv_language to 5,
            R.id.tv_contact_us to 6,
            R.id.tv_more to 7,
            R.id.nav_locate to 8,
            R.id.nav_language to 9,
            R.id.nav_contact to 10,
            R.id.nav_chat to 11,
            R.id.fab_chat to 12
        )
    }
}

/*
 * Routes taps on the landing screen by action number. Some actions hand a web link to another app
 * or open the chat assistant in WebViewActivity. The others swap fragments through
 * MyFragmentManager, using the hosting activity's support fragment manager, so the fragment must
 * be attached when a tap arrives or the !! throws. Extras carry a flowIdentifier string,
 * LandingPageFragment or NON-LOGIN, to the language and more screens.
 */
package app.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.hamburgernavigation.WebViewActivity
import com.zaltelin.centralbank.nli.fragment.ContactUsFragment
import com.zaltelin.centralbank.nli.fragment.LocateUsFragment
import com.zaltelin.centralbank.nli.fragment.MoreNLIFragment
import com.zaltelin.centralbank.nli.fragment.SelectLanguageFragment
import com.zaltelin.centralbank.registration.fragment.LandingPageFragment
import com.zaltelin.centralbank.registration.fragment.TermsAndConditionsFragment
import com.zaltelin.centralbank.utils.MyFragmentManager
import unnamed.UiHelpers

class LandingPageClickListener(
    val fragment: LandingPageFragment, val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            4 -> fragment.startActivity(
                Intent(
                    Intent.ACTION_VIEW, Uri.parse("https://www.digisaathi.info/")
                )
            )

            // Actions 5 and 9 run the same steps: they open language selection through
            // replaceFragmentInContainer, which here takes no container id, unlike the other
            // swaps.
            5 -> {
                val extraInfo = Bundle()
                extraInfo.putString("flowIdentifier", "LandingPageFragment")

                MyFragmentManager.replaceFragmentInContainer(
                    fragment.activity?.supportFragmentManager!!, SelectLanguageFragment(), extraInfo
                )
            }

            7 -> {
                val extraInfo = Bundle()
                extraInfo.putString("flowIdentifier", "NON-LOGIN")

                // Action 7 and any action with no branch of its own both open MoreNLIFragment in
                // R.id.container with the NON-LOGIN flow.
                MyFragmentManager.replaceFragmentWithBackStack(
                    fragment.activity?.supportFragmentManager!!, MoreNLIFragment(), R.id.container, extraInfo
                )
            }

            // Action 1, like action 4, hands a web link to whichever app handles ACTION_VIEW for
            // it.
            1 -> fragment.startActivity(
                Intent(
                    Intent.ACTION_VIEW, Uri.parse("https://vkyc.example/home?client_id=YOUR_CLIENT_ID&api_key=YOUR_API_KEY&process=U")
                )
            )

            // Actions 0, 11 and 12 all open WebViewActivity on the chat assistant page. The extras
            // carry the page address under WEBURL and the screen title under activityTitle.
            0, 11, 12 -> {
                val intent = Intent(
                    fragment.activity, WebViewActivity::class.java
                )
                val bundle = UiHelpers.stringBundle(
                    "WEBURL", "https://assistant.example/bank/index.html#!/chatbot"
                )
                bundle.putString("activityTitle", fragment.getString(R.string.chat_assistant))
                intent.putExtras(bundle)

                fragment.startActivity(intent)
            }

            9 -> {
                val extraInfo = Bundle()
                extraInfo.putString("flowIdentifier", "LandingPageFragment")

                MyFragmentManager.replaceFragmentInContainer(
                    fragment.activity?.supportFragmentManager!!, SelectLanguageFragment(), extraInfo
                )
            }

            // The contact, terms and locate screens get null extras, unlike the more and language
            // screens.
            6, 10 -> MyFragmentManager.replaceFragmentWithBackStack(
                fragment.activity?.supportFragmentManager!!, ContactUsFragment(), R.id.container, null
            )

            3 -> MyFragmentManager.replaceFragmentWithBackStack(
                fragment.activity?.supportFragmentManager!!, TermsAndConditionsFragment(), R.id.container, null
            )

            2, 8 -> MyFragmentManager.replaceFragmentWithBackStack(
                fragment.activity?.supportFragmentManager!!, LocateUsFragment(), R.id.container, null
            )

            else -> {
                val extraInfo = Bundle()
                extraInfo.putString("flowIdentifier", "NON-LOGIN")

                MyFragmentManager.replaceFragmentWithBackStack(
                    fragment.activity?.supportFragmentManager!!, MoreNLIFragment(), R.id.container, extraInfo
                )

            }
        }
    }
}

/*
 * Shows eleven app languages, pre-marks the one whose code matches the session state, and picks a
 * destination once a success dialog is dismissed. onCreate stores a self-reference and reads
 * flowIdentifier from the arguments. onCreateView sets up the toolbar and builds the list. It
 * hands the list to a LanguageAdapter whose listener wraps this fragment in a
 * SelectLanguageInitListener. onDialogDismissed, the SuccessDialogCallBack method, uses
 * flowIdentifier to choose between going back and opening LandingPageFragment.
 */
package com.zaltelin.centralbank.nli.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.requireActionBar
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.common.interfaces.SuccessDialogCallBack
import com.zaltelin.centralbank.databinding.FragmentSelectLanguage2Binding
import com.zaltelin.centralbank.nli.adapter.LanguageAdapter
import com.zaltelin.centralbank.nli.model.LanguageModel
import com.zaltelin.centralbank.registration.fragment.LandingPageFragment
import com.zaltelin.centralbank.utils.MyFragmentManager
import com.zaltelin.centralbank.utils.UserInfoData

class SelectLanguageFragment : Fragment(), SuccessDialogCallBack {
    private var binding: FragmentSelectLanguage2Binding? = null
    var languages: ArrayList<LanguageModel>? = null
    var adapter: LanguageAdapter? = null
    var selectedLanguage : LanguageModel?=null
    /**
     * Starts as "", which matches none of the names in onDialogDismissed. getString returns null
     * when the arguments lack the key, and that also leads to the landing-page branch.
     */
    private var flowIdentifier: String? = ""
    var instance : SelectLanguageFragment?=null
    /**
     * Example: "LoginFragment" calls onBackPressed, while "" or null pops the back stack and opens
     * LandingPageFragment.
     */
    override fun onDialogDismissed() {
        if (flowIdentifier != null && (flowIdentifier == "LandingPageFragment" || flowIdentifier == "LoginFragment"
                    || flowIdentifier == "SettingFragment" || flowIdentifier == "SelectLanguageFragment")){
            activity?.onBackPressed()
        }else{
            // The !! throws if the fragment is no longer attached to an activity. The pop runs
            // before the landing page is placed into R.id.container.
            MyFragmentManager.popBackStack(activity?.supportFragmentManager!!)
            MyFragmentManager.replaceFragmentWithBackStack(
                activity?.supportFragmentManager!!,
                LandingPageFragment(),
                R.id.container,
                null
            )
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps a reference to this fragment in the public instance field.
        instance = this
        // When there are no arguments, flowIdentifier keeps its initial "".
        arguments?.let {
            flowIdentifier = it.getString("flowIdentifier")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {

        binding = FragmentSelectLanguage2Binding.inflate(inflater, container, false)
        (activity as AppCompatActivity?)!!.setSupportActionBar(binding!!.root.findViewById<Toolbar>(R.id.toolbar))
        (activity as AppCompatActivity?)!!.supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        requireActionBar(activity as AppCompatActivity?).title = resources.getString(R.string.str_select_language)

        // Rebuilt on every onCreateView, so the marks come from the current session state and not
        // from an earlier view.
        languages= ArrayList()
        (languages as ArrayList<LanguageModel>).apply {
            // Every entry starts unmarked, and the loop below sets isselected on at most one
            // entry.
            add(LanguageModel("English", "en", false))
            add(LanguageModel("हिन्दी - Hindi", "hi", false))
            add(LanguageModel("मराठी - Marathi", "mr", false))
            add(LanguageModel("ગુજરાતી - Gujarati", "gu", false))
            add(LanguageModel("தமிழ் - Tamil", "ta", false))
            add(LanguageModel("മലയാളം - Malayalam", "ml", false))
            add(LanguageModel("ಕನ್ನಡ - Kannada", "kn", false))
            add(LanguageModel("తెలుగు - Telugu", "te", false))
            add(LanguageModel("ਪੰਜਾਬੀ - Punjabi", "pa", false))
            add(LanguageModel("বাংলা - Bengali", "bn", false))
            add(LanguageModel("\u0985\u09b8\u09ae\u09c0\u09df\u09be - Assamese", "as", false))


            // The comparison ignores case; for example, session state "HI" matches "hi" and marks
            // Hindi. break stops at the first match, and if nothing matches, no entry is marked.
            // getInstance()!! throws when it returns null.
            for (languageModel in this)
            {
                if(languageModel.symbol.equals(UserInfoData.getInstance()!!.sessionState,true)){
                    languageModel.isselected = true
                    break
                }
            }

        }

        // The divider below reads this manager's orientation, so the dividers follow the list
        // direction.
        val layoutManager = LinearLayoutManager(context!!, LinearLayoutManager.VERTICAL, false)
        binding!!.rvLanguage.layoutManager = layoutManager

        // The binding is new on each onCreateView, so this decoration is added only once per
        // RecyclerView.
        binding!!.rvLanguage.addItemDecoration(DividerItemDecoration(context!!, layoutManager.orientation))


       // The adapter receives the same list instance that was marked above.
       adapter= com.zaltelin.centralbank.nli.adapter.LanguageAdapter(context!!,languages!!)
        // The listener is set after the adapter is constructed and wraps this fragment.
        adapter!!.listener = SelectLanguageInitListener(this@SelectLanguageFragment)

        binding!!.rvLanguage.adapter= adapter

        return binding!!.root
    }
}

/** The adapter's listener as the dispatchers know it: holds the screen, and does what the screen set up. */
class SelectLanguageInitListener(val fragment: SelectLanguageFragment) : LanguageAdapter.LanguageSelectListener

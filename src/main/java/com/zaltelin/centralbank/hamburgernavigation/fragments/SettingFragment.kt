/*
 * Shows a settings screen whose rows open credential, nickname and challenge-question screens and
 * switch the biometric login flag. onCreateView wires the views and calls populateSettings, which
 * builds the row list and hands it to a SettingsAdapter that reports taps back through
 * onItemClick. The biometric row is driven by the "IFE" entry in UserInfoData: its value picks the
 * row title and which confirm dialog appears. The dialog answer returns through onNegativeClick,
 * which updates the flag and later rebuilds the list so the title matches the new value.
 */
package com.zaltelin.centralbank.hamburgernavigation.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.saveUserInfo
import app.ui.userInfoContains
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.dashboard.adapter.SettingsAdapter
import com.zaltelin.centralbank.dashboard.model.Settings
import com.zaltelin.centralbank.registration.fragment.ForgetMPINOptionsFragment
import com.zaltelin.centralbank.registration.fragment.ProductSelectionFragment
import com.zaltelin.centralbank.utils.Biometrics.BiometricAuthListener
import com.zaltelin.centralbank.utils.Biometrics.BiometricUtils
import com.zaltelin.centralbank.utils.CommonListClickListner
import com.zaltelin.centralbank.utils.Constants
import com.zaltelin.centralbank.utils.CustomDialogClick
import com.zaltelin.centralbank.utils.MyFragmentManager
import com.zaltelin.centralbank.utils.UserInfoData
import com.zaltelin.centralbank.utils.Utilities

/**
 * Acts as the list click listener, the info button listener and the dialog listener for its own
 * confirm and error dialogs.
 */
class SettingFragment : androidx.fragment.app.Fragment(), CommonListClickListner, View.OnClickListener,
    CustomDialogClick{

    companion object {
        const val DEFAULT_TAB_INDEX = 0
    }

    private var settingsRecyclerView: RecyclerView? = null
    private var settingsList: ArrayList<Settings>? = null
    private var rootView: View? =null
    private var toolbar: Toolbar? = null
    /**
     * Set in onCreateView and passed as the dialog callback, so onItemClick position 5 and the
     * biometric error path need onCreateView to have run first.
     */
    var selfRef: SettingFragment? = null

    /**
     * Positions match the order in which populateSettings adds rows; adding or reordering rows
     * there means changing these cases as well.
     */
    override fun onItemClick(position: Int) {
        // A position of -1 is ignored rather than treated as a row.
        if(position==-1){
            return
        }
        when(position){
            DEFAULT_TAB_INDEX->{
                MyFragmentManager.replaceFragmentWithBackStack(activity!!.supportFragmentManager,SetPreferedUserIDFragment(),R.id.container, null)
            }
            1->{
                MyFragmentManager.replaceFragmentWithBackStack(activity!!.supportFragmentManager,ChangeMPINFragment(),R.id.container, null)
            }
            2->{
                MyFragmentManager.replaceFragmentWithBackStack(activity!!.supportFragmentManager,ChangeMTPINFragment(),R.id.container, null)
            }
            3->{
                MyFragmentManager.replaceFragmentWithBackStack(activity!!.supportFragmentManager,ForgetMPINOptionsFragment(),R.id.container, null)
            }
            4->{
                MyFragmentManager.replaceFragmentWithBackStack(activity!!.supportFragmentManager,AddNickNameFragment(),R.id.container, null)
            }
            5->{
                // When "IFE" is not "Yes", the dialog carries the BioEnable tag and offers to
                // enable; otherwise it carries BioDisable. The tag is what onNegativeClick
                // switches on.
                if (!userInfoContains(UserInfoData, "IFE", "Yes", false)) {
                    Utilities.showConfirmDialog(
                        activity!!, Constants.ErrorDialogTag.BioEnable,
                        selfRef!!, getString(R.string.str_header_bio_auth),
                        getString(R.string.str_biometric_enable), getString(R.string.str_yes), getString(R.string.str_no)
                    )
                } else {
                    Utilities.showConfirmDialog(
                        activity!!, Constants.ErrorDialogTag.BioDisable,
                        selfRef!!, getString(R.string.str_header_bio_auth),
                        getString(R.string.str_biometric_disable), getString(R.string.str_yes), getString(R.string.str_no)
                    )
                }
            }
            // Unlike the other rows, this one uses replaceFragmentInContainer and passes a bundle
            // whose "flowIdentifier" is "ResetEFRMS" to ProductSelectionFragment.
            6->{
                val data = Bundle()
                data.putString("flowIdentifier","ResetEFRMS" )
                MyFragmentManager.replaceFragmentInContainer(activity?.supportFragmentManager!!,ProductSelectionFragment(), data)
            }

        }
    }

    /**
     * Rebuilds the whole list on each call and sets a fresh adapter, so calling it again after the
     * flag changes refreshes the biometric row title. It needs settingsRecyclerView to be assigned
     * already.
     */
    fun populateSettings() {
        val setPreferedUserId = Settings()
        setPreferedUserId.title = resources.getString(R.string.str_set_preferred_user_id)

        val changeMPIN =
            Settings()
        changeMPIN.title = resources.getString(R.string.str_change_login_password)
        val changeMTPIN = Settings()
        changeMTPIN.title = resources.getString(R.string.str_change_transaction_password)
        val forgotPassword = Settings()
        forgotPassword.title = resources.getString(R.string.forgot_cred)
        val addNickName = Settings()
        addNickName.title = resources.getString(R.string.str_add_nick_name_to_account)

        val enableBiometrics = Settings()
        // The title reflects the current "IFE" value. For example, "Yes" gives the disable label
        // and any other value gives the enable label.
        if (!userInfoContains(UserInfoData, "IFE", "Yes", false)) {
            enableBiometrics.title = resources.getString(R.string.enable_fingerprint)
        } else {
            enableBiometrics.title = resources.getString(R.string.disable_fingerprint)
        }
        val changeChallengeQue = Settings()
        changeChallengeQue.title = resources.getString(R.string.str_reset_challenge_que)

        // The add order fixes the row positions used by onItemClick. For example, enableBiometrics
        // is added sixth, so it is position 5.
        settingsList = ArrayList()
        settingsList!!.add(setPreferedUserId)
        settingsList!!.add(changeMPIN)
        settingsList!!.add(changeMTPIN)
        settingsList!!.add(forgotPassword)
        settingsList!!.add(addNickName)
        settingsList!!.add(enableBiometrics)
        settingsList!!.add(changeChallengeQue)
        val adapter = SettingsAdapter(activity!!, this, settingsList!!)

        settingsRecyclerView!!.adapter = adapter
    }

    /**
     * The confirm dialogs' answer is handled only in onNegativeClick; this callback does nothing.
     */
    override fun onPositiveClick(tag: Constants.ErrorDialogTag?) {

    }

    /**
     * Tags other than BioEnable and BioDisable fall through with no effect, including the
     * CommonError tag from the authentication error dialog.
     */
    override fun onNegativeClick(tag: Constants.ErrorDialogTag?) {
        if (tag == Constants.ErrorDialogTag.BioEnable) {
            // If no biometric is available, the flag stays unchanged and only an informational
            // alert is shown.
            if (BiometricUtils.isBiometricAvailable(requireActivity())) {
                BiometricUtils.authenticate2(requireActivity(), object :
                    BiometricAuthListener {
                    override fun onAuthError(errMsg: String?) {
                        // Uses selfRef as the listener with the CommonError tag, so dismissing
                        // this dialog changes nothing.
                        Utilities.showErrorDialog(context!!, selfRef!!, errMsg, Constants.ErrorDialogTag.CommonError,"OK","")
                    }

                    override fun onAuthSucceeded(result: BiometricPrompt.AuthenticationResult?) {
                        // The flag is saved before the alert appears, but the list title only
                        // updates when the alert's negative callback calls populateSettings.
                        UserInfoData.saveUserInfo("IFE", "Yes")
                        Utilities.showAlertDialog(
                            activity, Constants.ErrorDialogTag.BioEnable,
                            object : CustomDialogClick {
                                override fun onPositiveClick(tag: Constants.ErrorDialogTag?) {
                                }

                                override fun onNegativeClick(tag: Constants.ErrorDialogTag?) {
                                    populateSettings()
                                }

                            }, getString(R.string.msg_alert),
                            getString(R.string.biometric_option_enabled),
                            getString(R.string.str_ok)
                        )
                    }

                })
            } else {
                Utilities.showAlertDialog(
                    activity, Constants.ErrorDialogTag.BioEnable, object : CustomDialogClick {
                        override fun onPositiveClick(tag: Constants.ErrorDialogTag?) {
                        }

                        override fun onNegativeClick(tag: Constants.ErrorDialogTag?) {
                        }

                    }, getString(R.string.msg_alert),
                    getString(R.string.please_enable_biometric_in_your_device),
                    getString(R.string.str_ok)
                )
            }
        } else if (tag == Constants.ErrorDialogTag.BioDisable) {
            // Disabling needs no biometric check: the flag is set to "No" at once, and the list is
            // rebuilds when the alert is dismissed through its negative callback.
            UserInfoData.saveUserInfo("IFE", "No")
            Utilities.showAlertDialog(
                activity, Constants.ErrorDialogTag.BioEnable, object : CustomDialogClick {
                    override fun onPositiveClick(tag: Constants.ErrorDialogTag?) {
                    }

                    override fun onNegativeClick(tag: Constants.ErrorDialogTag?) {
                        populateSettings()
                    }

                }, getString(R.string.msg_alert),
                getString(R.string.biometric_option_disabled),
                getString(R.string.str_ok)
            )
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.imgInfo -> {
                // Passes the fragment's current view and an empty string to the info dialog.
                Utilities.showInfoDialog(activity, view, "")
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(
            R.layout.fragment_setting,
            container,
            false
        )

        // selfRef must be assigned here, before any row or dialog callback can use it.
        selfRef = this
        // From here on, rootView is the settingCL child. Later lookups search only under it, and
        // it is the view this method returns.
        rootView = rootView!!.findViewById(R.id.settingCL)

        settingsRecyclerView = rootView!!.findViewById(R.id.rvSettings)
        toolbar = rootView!!.findViewById(R.id.toolbar)
        val imgBtn = rootView!!.findViewById<ImageButton>(R.id.imgInfo)
        // The info button must exist inside settingCL, or the non-null assertion throws.
        imgBtn!!.setOnClickListener(this)

        (activity as AppCompatActivity).setSupportActionBar(toolbar)
        (activity as AppCompatActivity).supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        (activity as AppCompatActivity).supportActionBar!!.title =
            resources.getString(R.string.str_menu_setting)

        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        settingsRecyclerView!!.layoutManager = linearLayoutManager
        // Called last because populateSettings assigns the adapter to settingsRecyclerView, which
        // must already be found and given its layout manager.
        populateSettings()
        return rootView
    }

}

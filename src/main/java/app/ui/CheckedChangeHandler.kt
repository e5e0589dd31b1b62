/*
 * Routes checked-state changes from many screens through one listener: onCheckedChanged switches
 * on handlerId, casts target to the screen type for that id, and then updates that screen's views.
 * Most branches keep one submit or proceed button in step with the box by setting its enabled
 * flag, background and text colour together, so the three never disagree. The transaction search
 * branch instead swaps which input containers are visible, the dashboard branch rewrites the CKYC
 * number text, and the email OTP branch raises a confirmation dialog. The handler keeps no state
 * beyond its two constructor values, so each call acts only on the current isChecked and the
 * target's views.
 */
package app.ui

import android.view.View
import android.widget.CompoundButton
import com.example.tesstapp.SearchTransFragment
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.cardservices.fragment.ApplyForVirtualDebitCardFragment
import com.zaltelin.centralbank.dashboard.DashBoardNavigationActivity
import com.zaltelin.centralbank.hamburgernavigation.fragments.Apply15GHFragment
import com.zaltelin.centralbank.hamburgernavigation.fragments.ChequeBookSelectionForActivationFragment
import com.zaltelin.centralbank.hamburgernavigation.fragments.ClosureMMDC_RD_FDFragment
import com.zaltelin.centralbank.hamburgernavigation.fragments.ConvertNROToSavingAccountFragment
import com.zaltelin.centralbank.hamburgernavigation.fragments.EmailOTPForNRIFragment
import com.zaltelin.centralbank.hamburgernavigation.fragments.Form15TC
import com.zaltelin.centralbank.hamburgernavigation.fragments.SavingToNRIConversionFragment
import com.zaltelin.centralbank.hamburgernavigation.fragments.UpdateKYCReKYCFragment
import com.zaltelin.centralbank.insuranceAndinvestment.fragments.APYOptionalNomineeFragment
import com.zaltelin.centralbank.insuranceAndinvestment.fragments.ApplyForSukanyaSamrudhiFragment
import com.zaltelin.centralbank.insuranceAndinvestment.fragments.JansurakshaFragment
import com.zaltelin.centralbank.insuranceAndinvestment.fragments.JansurakshaNomineeFragment
import com.zaltelin.centralbank.insuranceAndinvestment.fragments.MahilaSammanYojanaFragment
import com.zaltelin.centralbank.insuranceAndinvestment.fragments.PMJJBYFragment
import com.zaltelin.centralbank.insuranceAndinvestment.fragments.PMSBYFragment
import com.zaltelin.centralbank.utils.Constants
import com.zaltelin.centralbank.utils.UserInfoData
import com.zaltelin.centralbank.utils.Utilities
import com.zaltelin.centralbank.vas.fragments.GreenChannelDepositSubmissionFragment
import com.zaltelin.centralbank.vas.fragments.LinkAadharToAccountFragment
import com.zaltelin.centralbank.vas.fragments.SCSSNomineeVASFragment

// Shared checked-change listener; handlerId selects which screen the target belongs to.
class CheckedChangeHandler(
    val target: Any,
    val handlerId: Int
) : CompoundButton.OnCheckedChangeListener {
    /**
     * Invoked by the platform on each change of the attached button's state, including changes
     * made in code through setChecked. buttonView is never read, so the result depends only on
     * handlerId, target and isChecked. Each branch casts with as, so a target whose type does not
     * match its id throws ClassCastException on the first toggle, not when the listener is built.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // Ids 0 and 2 through 20 have their own branches. Any other value, 1 and negatives
        // included, falls through to else and is cast to SCSSNomineeVASFragment.
        when (handlerId) {
            0 -> {
                val f = target as SearchTransFragment
                val retvalue = SearchTransFragment.NO_FLAGS
                // Checking switches the search to lookup by transaction id. The date-range
                // container is hidden, and the id field is shown and emptied so that no id from an
                // earlier search is left in it.
                if (isChecked) {
                    // Every view here is reached with a safe call, so a null view is skipped
                    // silently and the remaining lines still run.
                    f.durationContainer?.visibility = View.GONE
                    // mainLayout is hidden in both branches, so results from a previous search
                    // disappear whichever way the box is toggled.
                    f.mainLayout?.visibility = View.GONE
                    f.transactionIdContainer?.visibility = View.VISIBLE
                    f.transactionIdInput?.setText("")
                } else {
                    // Unchecking restores date-range search and blanks both date labels, so the
                    // user has to pick a new range. The id field is only hidden; its text stays
                    // until the next check clears it.
                    f.durationContainer?.visibility = View.VISIBLE
                    f.transactionIdContainer?.visibility = View.GONE
                    f.mainLayout?.visibility = View.GONE
                    f.fromDateView?.text = ""
                    f.toDateView?.text = ""
                }
            }
            2 -> {
                val f = target as ApplyForVirtualDebitCardFragment
                val retvalue = ApplyForVirtualDebitCardFragment.DEFAULT_CODE
                // This is the pattern most branches below repeat. Enabled pairs bg_btn_outline
                // with white text, and disabled pairs btn_background_secondary_disabled with
                // dark_grey. All three are set on every toggle, so the styling always matches
                // isEnabled.
                if (isChecked) {
                    f.binding.btnSubmit.isEnabled = true
                    f.binding.btnSubmit.setBackgroundResource(R.drawable.bg_btn_outline)
                    // resources is read through the fragment, which the Fragment class permits
                    // only while the fragment is attached to a host. getColor(int) is the
                    // Resources overload that takes no theme.
                    f.binding.btnSubmit.setTextColor(f.resources.getColor(R.color.white))
                } else {
                    // Unchecking is the only path that disables this button. Nothing in the branch
                    // looks at any other form field, so the box alone decides whether submit is
                    // possible.
                    f.binding.btnSubmit.isEnabled = false
                    f.binding.btnSubmit.setBackgroundResource(R.drawable.btn_background_secondary_disabled)
                    f.binding.btnSubmit.setTextColor(f.resources.getColor(R.color.dark_grey))
                }
            }
            3 -> {
                val f = target as DashBoardNavigationActivity
                // Checked shows the CKYC number in full, unchecked shows it masked
                if (isChecked) {
                    // UserInfoData.getInstance() is asserted non-null with !!, so a toggle before
                    // that instance exists throws NullPointerException. The value is read fresh on
                    // every toggle rather than being cached in the handler.
                    f.ckycNumberView?.text =
                        String.format(
                            f.resources.getString(
                                R.string.str_ckyc_number,
                                UserInfoData.getInstance()!!.readDecryptedString("CCN")
                            ), *arrayOf()
                        )
                } else {
                    // This uses the same lookup and the same resource as the checked branch,
                    // except that the value passes through Utilities.maskString before it is
                    // inserted.
                    f.ckycNumberView?.text =
                        String.format(
                            f.resources.getString(
                                R.string.str_ckyc_number,
                                Utilities.maskString(
                                    UserInfoData.getInstance()!!.readDecryptedString("CCN")
                                )
                            ), *arrayOf()
                        )
                }
            }
            4 -> {
                val f = target as Apply15GHFragment
                if (isChecked) {
                    // binding is nullable on this fragment and is asserted with !! on each access,
                    // so a toggle while it is null throws NullPointerException at this first line,
                    // before any styling changes.
                    f.binding!!.btnProceed.isEnabled = true
                    f.binding!!.btnProceed.setBackgroundResource(R.drawable.bg_btn_outline)
                    f.binding!!.btnProceed.setTextColor(f.resources.getColor(R.color.white))
                } else {
                    f.binding!!.btnProceed.isEnabled = false
                    f.binding!!.btnProceed.setBackgroundResource(R.drawable.btn_background_secondary_disabled)
                    f.binding!!.btnProceed.setTextColor(f.resources.getColor(R.color.dark_grey))
                }
            }
            5 -> {
                // This branch uses the same enable and disable pairing on btnSubmit, read through
                // a binding that is not null-checked.
                val f = target as ChequeBookSelectionForActivationFragment
                if (isChecked) {
                    f.binding.btnSubmit.isEnabled = true
                    f.binding.btnSubmit.setBackgroundResource(R.drawable.bg_btn_outline)
                    f.binding.btnSubmit.setTextColor(f.resources.getColor(R.color.white))
                } else {
                    f.binding.btnSubmit.isEnabled = false
                    f.binding.btnSubmit.setBackgroundResource(R.drawable.btn_background_secondary_disabled)
                    f.binding.btnSubmit.setTextColor(f.resources.getColor(R.color.dark_grey))
                }
            }
            6 -> {
                // The screen differs, but the logic matches the virtual debit card branch: the box
                // alone enables btnSubmit.
                val f = target as ClosureMMDC_RD_FDFragment
                val retvalue = ClosureMMDC_RD_FDFragment.DEFAULT_CODE
                if (isChecked) {
                    f.binding.btnSubmit.isEnabled = true
                    f.binding.btnSubmit.setBackgroundResource(R.drawable.bg_btn_outline)
                    f.binding.btnSubmit.setTextColor(f.resources.getColor(R.color.white))
                } else {
                    f.binding.btnSubmit.isEnabled = false
                    f.binding.btnSubmit.setBackgroundResource(R.drawable.btn_background_secondary_disabled)
                    f.binding.btnSubmit.setTextColor(f.resources.getColor(R.color.dark_grey))
                }
            }
            7 -> {
                // The nullable binding is asserted on each of the six accesses, just as in the
                // Apply15GH branch.
                val f = target as ConvertNROToSavingAccountFragment
                if (isChecked) {
                    f.binding!!.btnSubmit.isEnabled = true
                    f.binding!!.btnSubmit.setBackgroundResource(R.drawable.bg_btn_outline)
                    f.binding!!.btnSubmit.setTextColor(f.resources.getColor(R.color.white))
                } else {
                    f.binding!!.btnSubmit.isEnabled = false
                    f.binding!!.btnSubmit.setBackgroundResource(R.drawable.btn_background_secondary_disabled)
                    f.binding!!.btnSubmit.setTextColor(f.resources.getColor(R.color.dark_grey))
                }
            }
            8 -> {
                val f = target as EmailOTPForNRIFragment
                val retvalue = EmailOTPForNRIFragment.DEFAULT_CODE
                // These two lines run on every toggle, before isChecked is read. As a result, the
                // proceed button ends up enabled with the blue gradient whether the box was
                // checked or unchecked, and its text colour is never changed here.
                f.binding!!.btnProceed.isEnabled = true
                f.binding!!.btnProceed.setBackgroundResource(R.drawable.gradient_button_background_blue)
                // Only a check raises the dialog. Unchecking leaves the button enabled and shows
                // nothing further.
                if (isChecked) {
                    // The dialog is tagged PROCEED and is given f.fragmentForAction, so the Yes or
                    // No answer is handled by that object, not by this listener. f.activity!!
                    // throws if the fragment has no host activity at that moment.
                    Utilities.showConfirmationDialog(
                        f.activity!!,
                        Constants.ErrorDialogTag.PROCEED,
                        f.fragmentForAction,
                        f.getString(R.string.email_otp_confirmation),
                        "Yes",
                        "No"
                    )
                }
            }
            9 -> {
                val f = target as Form15TC
                if (isChecked) {
                    // This screen's button is proceedButton, not btnSubmit or btnProceed, so a
                    // rename in its layout must be mirrored here.
                    f.binding.proceedButton.isEnabled = true
                    f.binding.proceedButton.setBackgroundResource(R.drawable.bg_btn_outline)
                    f.binding.proceedButton.setTextColor(f.resources.getColor(R.color.white))
                } else {
                    f.binding.proceedButton.isEnabled = false
                    f.binding.proceedButton.setBackgroundResource(R.drawable.btn_background_secondary_disabled)
                    f.binding.proceedButton.setTextColor(f.resources.getColor(R.color.dark_grey))
                }
            }
            10 -> {
                val f = target as SavingToNRIConversionFragment
                val DEFAULT_CODE = SavingToNRIConversionFragment.DEFAULT_CODE
                if (isChecked) {
                    // The box alone drives btnSubmit, with the same two styling pairs as the other
                    // branches.
                    f.binding.btnSubmit.isEnabled = true
                    f.binding.btnSubmit.setBackgroundResource(R.drawable.bg_btn_outline)
                    f.binding.btnSubmit.setTextColor(f.resources.getColor(R.color.white))
                } else {
                    f.binding.btnSubmit.isEnabled = false
                    f.binding.btnSubmit.setBackgroundResource(R.drawable.btn_background_secondary_disabled)
                    f.binding.btnSubmit.setTextColor(f.resources.getColor(R.color.dark_grey))
                }
            }
            11 -> {
                val f = target as UpdateKYCReKYCFragment
                val retvalue = UpdateKYCReKYCFragment.DEFAULT_CODE
                if (isChecked) {
                    // The binding is nullable and asserted on each access, so the branch throws if
                    // the view binding has been cleared.
                    f.binding!!.btnSubmit.isEnabled = true
                    f.binding!!.btnSubmit.setBackgroundResource(R.drawable.bg_btn_outline)
                    f.binding!!.btnSubmit.setTextColor(f.resources.getColor(R.color.white))
                } else {
                    f.binding!!.btnSubmit.isEnabled = false
                    f.binding!!.btnSubmit.setBackgroundResource(R.drawable.btn_background_secondary_disabled)
                    f.binding!!.btnSubmit.setTextColor(f.resources.getColor(R.color.dark_grey))
                }
            }
            12 -> {
                val f = target as APYOptionalNomineeFragment
                if (isChecked) {
                    // The optional nominee screen follows the same box-to-button rule through a
                    // nullable binding.
                    f.binding!!.btnSubmit.isEnabled = true
                    f.binding!!.btnSubmit.setBackgroundResource(R.drawable.bg_btn_outline)
                    f.binding!!.btnSubmit.setTextColor(f.resources.getColor(R.color.white))
                } else {
                    f.binding!!.btnSubmit.isEnabled = false
                    f.binding!!.btnSubmit.setBackgroundResource(R.drawable.btn_background_secondary_disabled)
                    f.binding!!.btnSubmit.setTextColor(f.resources.getColor(R.color.dark_grey))
                }
            }
            13 -> {
                val f = target as ApplyForSukanyaSamrudhiFragment
                if (isChecked) {
                    // A non-null binding is used here, so no null assertion is needed before
                    // btnSubmit is styled.
                    f.binding.btnSubmit.isEnabled = true
                    f.binding.btnSubmit.setBackgroundResource(R.drawable.bg_btn_outline)
                    f.binding.btnSubmit.setTextColor(f.resources.getColor(R.color.white))
                } else {
                    f.binding.btnSubmit.isEnabled = false
                    f.binding.btnSubmit.setBackgroundResource(R.drawable.btn_background_secondary_disabled)
                    f.binding.btnSubmit.setTextColor(f.resources.getColor(R.color.dark_grey))
                }
            }
            14 -> {
                val f = target as JansurakshaFragment
                if (isChecked) {
                    // The nullable binding is asserted with !!, with the same enable and disable
                    // pairing as elsewhere.
                    f.binding!!.btnSubmit.isEnabled = true
                    f.binding!!.btnSubmit.setBackgroundResource(R.drawable.bg_btn_outline)
                    f.binding!!.btnSubmit.setTextColor(f.resources.getColor(R.color.white))
                } else {
                    f.binding!!.btnSubmit.isEnabled = false
                    f.binding!!.btnSubmit.setBackgroundResource(R.drawable.btn_background_secondary_disabled)
                    f.binding!!.btnSubmit.setTextColor(f.resources.getColor(R.color.dark_grey))
                }
            }
            15 -> {
                val f = target as JansurakshaNomineeFragment
                if (isChecked) {
                    // The nominee screen mirrors the JansurakshaFragment branch exactly, but it is
                    // a separate type and needs its own id.
                    f.binding!!.btnSubmit.isEnabled = true
                    f.binding!!.btnSubmit.setBackgroundResource(R.drawable.bg_btn_outline)
                    f.binding!!.btnSubmit.setTextColor(f.resources.getColor(R.color.white))
                } else {
                    f.binding!!.btnSubmit.isEnabled = false
                    f.binding!!.btnSubmit.setBackgroundResource(R.drawable.btn_background_secondary_disabled)
                    f.binding!!.btnSubmit.setTextColor(f.resources.getColor(R.color.dark_grey))
                }
            }
            16 -> {
                val f = target as MahilaSammanYojanaFragment
                // Submit is enabled only while the terms box (the control this listener sits on) is
                // checked.
                if (f.binding.cbTermsConditions.isChecked && isChecked) {
                    f.binding.btnProceed.isEnabled = true
                    f.binding.btnProceed.setBackgroundResource(R.drawable.bg_btn_outline)
                    f.binding.btnProceed.setTextColor(f.resources.getColor(R.color.white))
                } else {
                    // Any false operand lands here, so the button is disabled and greyed even if
                    // it was already in that state.
                    f.binding.btnProceed.isEnabled = false
                    f.binding.btnProceed.setBackgroundResource(R.drawable.btn_background_secondary_disabled)
                    f.binding.btnProceed.setTextColor(f.resources.getColor(R.color.dark_grey))
                }
            }
            17 -> {
                val f = target as PMJJBYFragment
                val DEFAULT_CODE = PMJJBYFragment.DEFAULT_CODE
                if (isChecked) {
                    // The box alone enables btnSubmit. No other field of this fragment is
                    // consulted.
                    f.binding.btnSubmit.isEnabled = true
                    f.binding.btnSubmit.setBackgroundResource(R.drawable.bg_btn_outline)
                    f.binding.btnSubmit.setTextColor(f.resources.getColor(R.color.white))
                } else {
                    f.binding.btnSubmit.isEnabled = false
                    f.binding.btnSubmit.setBackgroundResource(R.drawable.btn_background_secondary_disabled)
                    f.binding.btnSubmit.setTextColor(f.resources.getColor(R.color.dark_grey))
                }
            }
            18 -> {
                val f = target as PMSBYFragment
                val DEFAULT_FLAG = PMSBYFragment.DEFAULT_FLAG
                if (isChecked) {
                    // The same two styling pairs are used here, applied through a binding that is
                    // not null-checked.
                    f.binding.btnSubmit.isEnabled = true
                    f.binding.btnSubmit.setBackgroundResource(R.drawable.bg_btn_outline)
                    f.binding.btnSubmit.setTextColor(f.resources.getColor(R.color.white))
                } else {
                    f.binding.btnSubmit.isEnabled = false
                    f.binding.btnSubmit.setBackgroundResource(R.drawable.btn_background_secondary_disabled)
                    f.binding.btnSubmit.setTextColor(f.resources.getColor(R.color.dark_grey))
                }
            }
            19 -> {
                val f = target as GreenChannelDepositSubmissionFragment
                val ZERO_VALUE = GreenChannelDepositSubmissionFragment.ZERO_VALUE
                if (isChecked) {
                    // The nullable binding is asserted with !!, so a toggle after it is cleared
                    // throws before any view changes.
                    f.binding!!.btnSubmit.isEnabled = true
                    f.binding!!.btnSubmit.setBackgroundResource(R.drawable.bg_btn_outline)
                    f.binding!!.btnSubmit.setTextColor(f.resources.getColor(R.color.white))
                } else {
                    f.binding!!.btnSubmit.isEnabled = false
                    f.binding!!.btnSubmit.setBackgroundResource(R.drawable.btn_background_secondary_disabled)
                    f.binding!!.btnSubmit.setTextColor(f.resources.getColor(R.color.dark_grey))
                }
            }
            20 -> {
                val f = target as LinkAadharToAccountFragment
                if (isChecked) {
                    // This branch follows the same box-to-button rule as the other submit screens.
                    f.binding.btnSubmit.isEnabled = true
                    f.binding.btnSubmit.setBackgroundResource(R.drawable.bg_btn_outline)
                    f.binding.btnSubmit.setTextColor(f.resources.getColor(R.color.white))
                } else {
                    f.binding.btnSubmit.isEnabled = false
                    f.binding.btnSubmit.setBackgroundResource(R.drawable.btn_background_secondary_disabled)
                    f.binding.btnSubmit.setTextColor(f.resources.getColor(R.color.dark_grey))
                }
            }
            else -> {
                // This is the branch for every unmatched id. It styles btnProceed through a
                // nullable binding asserted with !!, using the same enabled and disabled pairs as
                // the other branches.
                val f = target as SCSSNomineeVASFragment
                if (isChecked) {
                    f.binding!!.btnProceed.isEnabled = true
                    f.binding!!.btnProceed.setBackgroundResource(R.drawable.bg_btn_outline)
                    f.binding!!.btnProceed.setTextColor(f.resources.getColor(R.color.white))
                } else {
                    f.binding!!.btnProceed.isEnabled = false
                    f.binding!!.btnProceed.setBackgroundResource(R.drawable.btn_background_secondary_disabled)
                    f.binding!!.btnProceed.setTextColor(f.resources.getColor(R.color.dark_grey))
                }
            }
        }
    }
}

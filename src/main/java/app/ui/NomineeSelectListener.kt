package app.ui

import android.app.Dialog
import android.view.View
import androidx.fragment.app.Fragment
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.utils.Constants
import com.zaltelin.centralbank.utils.Utilities
import com.zaltelin.centralbank.vas.fragments.PpfNomineVASFragment
import com.zaltelin.centralbank.vas.fragments.SCSSNomineeVASFragment
import com.zaltelin.centralbank.vas.models.KeyValueModel

/**
 * Fills the nominee form from the selected nominee, locks the form and closes the dialog.
 */
class NomineeSelectListener(
    @JvmField val fragment: Fragment,
    @JvmField val dialog: Dialog,
    @JvmField val type: Int
) : View.OnClickListener {

    /**
     * type 0 expects an SCSSNomineeVASFragment and any other value a PpfNomineVASFragment; a
     * fragment of the other kind fails the cast with ClassCastException.
     */
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                val scssFragment = fragment as SCSSNomineeVASFragment
                val nominee = scssFragment.selectedNominee
                // With no nominee chosen, only the message is shown: the form is left as is and
                // the dialog stays open so a nominee can still be picked.
                if (nominee == null) {
                    Utilities.showMessage(fragment.context!!, fragment.getString(R.string.str_please_select_nominee))
                    return
                }

                val relations: List<KeyValueModel> = Constants.getFamilyRelationCodes()
                // Selects the first relation whose id matches. With an empty relation or no match,
                // the spinner keeps its current position.
                for (i in relations.indices) {
                    if (!nominee.relation.isNullOrEmpty() && i < relations.size &&
                        relations[i].id == nominee.relation) {
                        scssFragment.binding!!.spinnerRelation.setSelection(i)
                        break
                    }
                }

                val titles: List<KeyValueModel> = Constants.getTitles()
                // Same rule for the title: first id match wins, otherwise the spinner is left
                // unchanged.
                for (i in titles.indices) {
                    if (!nominee.nomineeTitle.isNullOrEmpty() && i < titles.size &&
                        titles[i].id == nominee.nomineeTitle) {
                        scssFragment.binding!!.spinnerTitle.setSelection(i)
                        break
                    }
                }

                scssFragment.binding!!.etNomineeName.setText("${nominee.nomineeName}")
                scssFragment.binding!!.etNomineeAddress.setText("${nominee.nomineeAddress}")

                if (!nominee.dob.isNullOrEmpty()) {
                    scssFragment.nomineeDob = nominee.dob
                    // Dates are parsed as dd/MM/yyyy, e.g. "05/03/2010".
                    scssFragment.nomineeAge = Utilities.getAge(scssFragment.nomineeDob, "dd/MM/yyyy")
                    scssFragment.binding!!.tvDob.text = scssFragment.nomineeDob

                    val age = Utilities.getAge(nominee.dob, "dd/MM/yyyy")
                    // Ages above 17 count as major, so 18 is the first major age. The guardian
                    // field is filled only for a minor; for a major it keeps whatever text it
                    // already had.
                    if (age > 17) {
                        // performClick rather than a plain check, so the radio button's click
                        // listener runs as if the user had tapped it.
                        scssFragment.binding!!.rbMajor.performClick()
                    } else {
                        scssFragment.binding!!.rbMinor.performClick()
                        scssFragment.binding!!.etGuardianNameAddress.setText("${nominee.guardianNameAdress}")
                    }
                } else {
                    // With no date of birth, the stored date and age are cleared and the nominee
                    // defaults to major.
                    scssFragment.nomineeDob = ""
                    scssFragment.nomineeAge = null
                    scssFragment.binding!!.tvDob.text = ""
                    scssFragment.binding!!.rbMajor.performClick()
                }

                scssFragment.binding!!.layoutNomineeDetails.visibility = View.VISIBLE
                scssFragment.binding!!.layoutNomineeActions.visibility = View.VISIBLE

                scssFragment.binding!!.spinnerTitle.isEnabled = false
                scssFragment.binding!!.spinnerRelation.isEnabled = false
                scssFragment.binding!!.etNomineeName.isEnabled = false
                // The address field is locked by blocking touch focus, hiding the cursor and
                // graying the text rather than by isEnabled.
                scssFragment.binding!!.etNomineeAddress.isFocusableInTouchMode = false
                scssFragment.binding!!.etNomineeAddress.clearFocus()
                scssFragment.binding!!.etNomineeAddress.isCursorVisible = false
                scssFragment.binding!!.etNomineeAddress.setTextColor(fragment.resources.getColor(R.color.color_gray))
                scssFragment.binding!!.tvDob.isEnabled = false

                // Both radio buttons and the guardian field are locked even for a major nominee,
                // so the major/minor choice made above cannot be changed by hand.
                scssFragment.binding!!.rbMinor.isEnabled = false
                scssFragment.binding!!.rbMajor.isEnabled = false
                scssFragment.binding!!.etGuardianNameAddress.isFocusableInTouchMode = false
                scssFragment.binding!!.etGuardianNameAddress.clearFocus()
                scssFragment.binding!!.etGuardianNameAddress.isCursorVisible = false
                scssFragment.binding!!.etGuardianNameAddress.setTextColor(fragment.resources.getColor(R.color.color_gray))

                // The dialog closes only after the form has been filled and locked.
                dialog.dismiss()
            }

            else -> {
                // Same steps as the type 0 branch, applied to the PPF fragment's form.
                val ppfFragment = fragment as PpfNomineVASFragment
                val nominee = ppfFragment.selectedNominee
                if (nominee == null) {
                    Utilities.showMessage(fragment.context!!, fragment.getString(R.string.str_please_select_nominee))
                    return
                }

                val relations: List<KeyValueModel> = Constants.getFamilyRelationCodes()
                for (i in relations.indices) {
                    if (!nominee.relation.isNullOrEmpty() && i < relations.size &&
                        relations[i].id == nominee.relation) {
                        ppfFragment.binding!!.spinnerRelation.setSelection(i)
                        break
                    }
                }

                val titles: List<KeyValueModel> = Constants.getTitles()
                for (i in titles.indices) {
                    if (!nominee.nomineeTitle.isNullOrEmpty() && i < titles.size &&
                        titles[i].id == nominee.nomineeTitle) {
                        ppfFragment.binding!!.spinnerTitle.setSelection(i)
                        break
                    }
                }

                ppfFragment.binding!!.etNomineeName.setText("${nominee.nomineeName}")
                ppfFragment.binding!!.etNomineeAddress.setText("${nominee.nomineeAddress}")

                if (!nominee.dob.isNullOrEmpty()) {
                    ppfFragment.nomineeDob = nominee.dob
                    ppfFragment.nomineeAge = Utilities.getAge(ppfFragment.nomineeDob, "dd/MM/yyyy")
                    ppfFragment.binding!!.tvDob.setText(ppfFragment.nomineeDob)

                    val age = Utilities.getAge(nominee.dob, "dd/MM/yyyy")
                    if (age > 17) {
                        ppfFragment.binding!!.rbMajor.performClick()
                    } else {
                        ppfFragment.binding!!.rbMinor.performClick()
                        ppfFragment.binding!!.etGuardianNameAddress.setText("${nominee.guardianNameAdress}")
                    }
                } else {
                    ppfFragment.nomineeDob = ""
                    ppfFragment.nomineeAge = null
                    ppfFragment.binding!!.tvDob.setText("")
                    ppfFragment.binding!!.rbMajor.performClick()
                }

                ppfFragment.binding!!.layoutNomineeDetails.visibility = View.VISIBLE
                ppfFragment.binding!!.layoutNomineeActions.visibility = View.VISIBLE

                ppfFragment.binding!!.spinnerTitle.isEnabled = false
                ppfFragment.binding!!.spinnerRelation.isEnabled = false
                ppfFragment.binding!!.etNomineeName.isEnabled = false
                ppfFragment.binding!!.etNomineeAddress.isFocusableInTouchMode = false
                ppfFragment.binding!!.etNomineeAddress.clearFocus()
                ppfFragment.binding!!.etNomineeAddress.isCursorVisible = false
                ppfFragment.binding!!.etNomineeAddress.setTextColor(fragment.resources.getColor(R.color.color_gray))
                ppfFragment.binding!!.tvDob.isEnabled = false

                ppfFragment.binding!!.rbMinor.isEnabled = false
                ppfFragment.binding!!.rbMajor.isEnabled = false
                ppfFragment.binding!!.etGuardianNameAddress.isFocusableInTouchMode = false
                ppfFragment.binding!!.etGuardianNameAddress.clearFocus()
                ppfFragment.binding!!.etGuardianNameAddress.isCursorVisible = false
                ppfFragment.binding!!.etGuardianNameAddress.setTextColor(fragment.resources.getColor(R.color.color_gray))

                dialog.dismiss()
            }
        }
    }
}

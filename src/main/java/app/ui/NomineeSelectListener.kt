/*
 * Handles the confirm click of a nominee-picker dialog for two fragments: type 0 targets
 * SCSSNomineeVASFragment, and any other type targets PpfNomineVASFragment. Both branches run the
 * same steps on their own fragment's binding. They reject a missing selection, map the relation
 * and title codes to spinner positions, and copy the name, address and date of birth. They then
 * pick the minor radio by age, show the remove and selected labels, lock the nominee inputs and
 * dismiss the dialog. The fragment must be of the class that matches type, or the cast throws
 * ClassCastException.
 */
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

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                // This is an unchecked cast, so type 0 must only be paired with an SCSS nominee
                // fragment.
                val scssFragment = fragment as SCSSNomineeVASFragment
                val nominee = scssFragment.selectedNominee
                // With no selection, a message is shown and the method returns without dismissing,
                // so the dialog stays open for another pick.
                if (nominee == null) {
                    Utilities.showMessage(fragment.context!!, fragment.getString(R.string.str_please_select_nominee))
                    return
                }

                // The spinner position is the index in this code list, so the spinner must be
                // filled from the same list in the same order. For example, if the nominee's
                // relation equals relations[2].id, position 2 is selected. If nothing matches, the
                // spinner keeps its current selection.
                val relations: List<KeyValueModel> = Constants.getFamilyRelationCodes()
                for (i in relations.indices) {
                    // A null or empty relation never selects any entry, even one whose id is
                    // empty.
                    if (!nominee.relation.isNullOrEmpty() && i < relations.size &&
                        relations[i].id == nominee.relation) {
                        scssFragment.binding!!.spnNomineeRelation.setSelection(i)
                        break
                    }
                }

                // Titles follow the same rule: the index in getTitles() is the spinner position,
                // and an empty title leaves the spinner unchanged.
                val titles: List<KeyValueModel> = Constants.getTitles()
                for (i in titles.indices) {
                    if (!nominee.nomineeTitle.isNullOrEmpty() && i < titles.size &&
                        titles[i].id == nominee.nomineeTitle) {
                        scssFragment.binding!!.spnNomineeTitle.setSelection(i)
                        break
                    }
                }

                scssFragment.binding!!.edtNomiName.setText("${nominee.nomineeName}")
                scssFragment.binding!!.edtNomiAddress.setText("${nominee.nomineeAddress}")

                // With a date of birth, responseTag holds the raw dd/MM/yyyy text and
                // selectedTitleIndex holds the age computed from it. Both are cleared when the
                // date is missing.
                if (!nominee.dob.isNullOrEmpty()) {
                    scssFragment.responseTag = nominee.dob ?: ""
                    scssFragment.selectedTitleIndex = Utilities.getAge(scssFragment.responseTag, "dd/MM/yyyy")
                    scssFragment.binding!!.tvNomineeDob.text = scssFragment.responseTag

                    // Above 17 counts as adult and clicks rbNo. 17 or below clicks rbYes and fills
                    // the guardian name. For example, age 18 gives rbNo and age 17 gives rbYes.
                    // performClick runs the radio's click listener as if it were tapped.
                    val age = Utilities.getAge(nominee.dob, "dd/MM/yyyy")
                    if (age > 17) {
                        scssFragment.binding!!.rbNo.performClick()
                    } else {
                        scssFragment.binding!!.rbYes.performClick()
                        scssFragment.binding!!.edtGuardName.setText("${nominee.guardianNameAdress ?: ""}")
                    }
                } else {
                    // Without a date, the stored date and age are cleared and the form is set as
                    // adult through rbNo.
                    scssFragment.responseTag = ""
                    scssFragment.selectedTitleIndex = null
                    scssFragment.binding!!.tvNomineeDob.text = ""
                    scssFragment.binding!!.rbNo.performClick()
                }

                // These labels are shown only after a nominee has been applied.
                scssFragment.binding!!.tvRemoveNominee.visibility = View.VISIBLE
                scssFragment.binding!!.tvSelecteRegNominee.visibility = View.VISIBLE

                // Spinners, name and date are disabled outright. The address and guardian fields
                // below stay enabled but lose touch focus and cursor and turn gray, so they cannot
                // be focused by touch.
                scssFragment.binding!!.spnNomineeTitle.isEnabled = false
                scssFragment.binding!!.spnNomineeRelation.isEnabled = false
                scssFragment.binding!!.edtNomiName.isEnabled = false
                scssFragment.binding!!.edtNomiAddress.isFocusableInTouchMode = false
                scssFragment.binding!!.edtNomiAddress.clearFocus()
                scssFragment.binding!!.edtNomiAddress.isCursorVisible = false
                scssFragment.binding!!.edtNomiAddress.setTextColor(fragment.resources.getColor(R.color.color_gray))
                scssFragment.binding!!.tvNomineeDob.isEnabled = false

                // The radios are disabled only after the performClick calls above have run.
                scssFragment.binding!!.rbYes.isEnabled = false
                scssFragment.binding!!.rbNo.isEnabled = false
                scssFragment.binding!!.edtGuardName.isFocusableInTouchMode = false
                scssFragment.binding!!.edtGuardName.clearFocus()
                scssFragment.binding!!.edtGuardName.isCursorVisible = false
                scssFragment.binding!!.edtGuardName.setTextColor(fragment.resources.getColor(R.color.color_gray))

                // The dialog is dismissed last, after the form is filled and locked.
                dialog.dismiss()
            }

            else -> {
                // Same steps as type 0, but sessionText and selectedPosition hold the raw date and
                // the computed age in place of responseTag and selectedTitleIndex.
                val ppfFragment = fragment as PpfNomineVASFragment
                val nominee = ppfFragment.selectedNominee
                // A null selection again leaves the dialog open.
                if (nominee == null) {
                    Utilities.showMessage(fragment.context!!, fragment.getString(R.string.str_please_select_nominee))
                    return
                }

                // As above, the list index is the spinner position, and no match leaves the
                // spinner unchanged.
                val relations: List<KeyValueModel> = Constants.getFamilyRelationCodes()
                for (i in relations.indices) {
                    if (!nominee.relation.isNullOrEmpty() && i < relations.size &&
                        relations[i].id == nominee.relation) {
                        ppfFragment.binding!!.spnNomineeRelation.setSelection(i)
                        break
                    }
                }

                val titles: List<KeyValueModel> = Constants.getTitles()
                for (i in titles.indices) {
                    if (!nominee.nomineeTitle.isNullOrEmpty() && i < titles.size &&
                        titles[i].id == nominee.nomineeTitle) {
                        ppfFragment.binding!!.spnNomineeTitle.setSelection(i)
                        break
                    }
                }

                ppfFragment.binding!!.edtNomiName.setText("${nominee.nomineeName}")
                ppfFragment.binding!!.edtNomiAddress.setText("${nominee.nomineeAddress}")

                if (!nominee.dob.isNullOrEmpty()) {
                    ppfFragment.sessionText = nominee.dob ?: ""
                    ppfFragment.selectedPosition = Utilities.getAge(ppfFragment.sessionText, "dd/MM/yyyy")
                    ppfFragment.binding!!.tvNomineeDob.setText(ppfFragment.sessionText)

                    // The threshold is the same: age 18 or more clicks rbNo, and 17 or less clicks
                    // rbYes and fills the guardian.
                    val age = Utilities.getAge(nominee.dob, "dd/MM/yyyy")
                    if (age > 17) {
                        ppfFragment.binding!!.rbNo.performClick()
                    } else {
                        ppfFragment.binding!!.rbYes.performClick()
                        ppfFragment.binding!!.edtGuardName.setText("${nominee.guardianNameAdress ?: ""}")
                    }
                } else {
                    // With no date, the stored values are cleared and the form is treated as
                    // adult.
                    ppfFragment.sessionText = ""
                    ppfFragment.selectedPosition = null
                    ppfFragment.binding!!.tvNomineeDob.setText("")
                    ppfFragment.binding!!.rbNo.performClick()
                }

                ppfFragment.binding!!.tvRemoveNominee.visibility = View.VISIBLE
                ppfFragment.binding!!.tvSelecteRegNominee.visibility = View.VISIBLE

                // The locking matches type 0: spinners, name and date are disabled, and the
                // address and guardian fields lose touch focus and turn gray.
                ppfFragment.binding!!.spnNomineeTitle.isEnabled = false
                ppfFragment.binding!!.spnNomineeRelation.isEnabled = false
                ppfFragment.binding!!.edtNomiName.isEnabled = false
                ppfFragment.binding!!.edtNomiAddress.isFocusableInTouchMode = false
                ppfFragment.binding!!.edtNomiAddress.clearFocus()
                ppfFragment.binding!!.edtNomiAddress.isCursorVisible = false
                ppfFragment.binding!!.edtNomiAddress.setTextColor(fragment.resources.getColor(R.color.color_gray))
                ppfFragment.binding!!.tvNomineeDob.isEnabled = false

                ppfFragment.binding!!.rbYes.isEnabled = false
                ppfFragment.binding!!.rbNo.isEnabled = false
                ppfFragment.binding!!.edtGuardName.isFocusableInTouchMode = false
                ppfFragment.binding!!.edtGuardName.clearFocus()
                ppfFragment.binding!!.edtGuardName.isCursorVisible = false
                ppfFragment.binding!!.edtGuardName.setTextColor(fragment.resources.getColor(R.color.color_gray))

                // The dialog is dismissed only after filling and locking.
                dialog.dismiss()
            }
        }
    }
}

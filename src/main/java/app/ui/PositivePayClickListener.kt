/*
 * Handles clicks on the positive pay request screen, where an integer action chosen at
 * construction picks the behaviour: 0 and 1 switch the drawee type between individual and
 * collection, 2 opens a cheque date picker, and any other value validates the request. The two
 * drawee actions toggle which inputs are visible and set the fragment's draweeType and drawerType.
 * That visibility later decides which field validation demands and which final row the
 * confirmation shows. A valid request becomes six labelled rows, which are bundled and handed with
 * a new ConfirmationFragment to MyFragmentManager.
 */
package app.ui

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.fundTransfer.fragments.ConfirmationFragment
import com.zaltelin.centralbank.fundTransfer.model.ConfirmationModel
import com.zaltelin.centralbank.hamburgernavigation.fragments.PositivePayRequestFragment
import com.zaltelin.centralbank.utils.MyFragmentManager
import com.zaltelin.centralbank.utils.Utilities
import com.zaltelin.centralbank.vas.models.KeyValueModel
import java.util.ArrayList
import java.util.Calendar

/**
 * The fragment must still hold its binding and activity at click time, and the clicked view must
 * be non-null for actions 0 and 1.
 */
class PositivePayClickListener(
    private val fragment: PositivePayRequestFragment, private val action: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                val binding = fragment.binding!!
                // The clicked view is forwarded to rgDraweeType's onClick before the screen is
                // reconfigured.
                binding!!.rgDraweeType.onClick(view!!)
                // Individual mode shows the cheque number label and beneficiary name and hides the
                // collection type. Resetting the spinner to position 0 returns it to the
                // placeholder, so a later switch to collection starts unselected.
                binding!!.tvChequeNumber.setVisibility(View.VISIBLE)
                binding!!.etBenName.setVisibility(View.VISIBLE)
                binding!!.tvCollectionType.setVisibility(View.GONE)
                binding!!.spnCollectionType.setVisibility(View.GONE)
                binding!!.spnCollectionType.setSelection(0)
                // draweeType is the label shown on confirmation, and drawerType holds the matching
                // code: 01 here and 02 for collection.
                fragment.draweeType = "Individual"
                fragment.drawerType = "01"
            }

            1 -> {
                val binding = fragment.binding!!
                binding!!.rgDraweeType.onClick(view!!)
                binding!!.tvChequeNumber.setVisibility(View.GONE)
                binding!!.etBenName.setVisibility(View.GONE)
                binding!!.tvCollectionType.setVisibility(View.VISIBLE)
                binding!!.spnCollectionType.setVisibility(View.VISIBLE)
                // A new list replaces the old one on each click, so switching back and forth never
                // duplicates entries.
                fragment.keyValueList = ArrayList()
                 // Position 0 is a placeholder with key 00 and the localized select text, and
                 // validation treats position 0 as no choice.
                 fragment.keyValueList!!.add(
                    KeyValueModel(
                        "00",
                    fragment.context?.resources?.getString(R.string.str_select_only).toString()
                    )
                )

                // The nine collection types follow with keys 01 to 09 in spinner order, so each
                // key's number equals its spinner position.
                fragment.keyValueList!!.add(
                    KeyValueModel(
                        "01",
                        "Maharashtra Sales Tax"
                    )
                )

                fragment.keyValueList!!.add(
                    KeyValueModel(
                        "02",
                        "Post Office Payment"
                    )
                )

                fragment.keyValueList!!.add(
                   KeyValueModel(
                        "03",
                        "University Fee Collection"
                    )
                )

                fragment.keyValueList!!.add(
                    KeyValueModel(
                        "04",
                        "NPS"
                    )
                )

                fragment.keyValueList!!.add(
                   KeyValueModel(
                        "05",
                        "Nepal Money Transfer"
                    )
                )

                fragment.keyValueList!!.add(
                    KeyValueModel(
                        "06",
                        "UP VAT"
                    )
                )

                fragment.keyValueList!!.add(
                    KeyValueModel(
                        "07",
                        "Haryana VAT"
                    )
                )

                fragment.keyValueList!!.add(
                    KeyValueModel(
                        "08",
                        "Khazana"
                    )
                )

                fragment.keyValueList!!.add(
                    KeyValueModel(
                        "09",
                        "Allen"
                    )
                )

                // ArrayAdapter shows each KeyValueModel through its toString. spinner_item lays
                // out the closed spinner and spinner_item_inside each drop-down row.
                val spinnerAdapter = ArrayAdapter<KeyValueModel>(
                    fragment.requireActivity(), R.layout.spinner_item,
                    fragment.keyValueList!!
                )
                spinnerAdapter.setDropDownViewResource(R.layout.spinner_item_inside)
                binding!!.spnCollectionType.setAdapter(spinnerAdapter)
                // These values replace the Individual ones set by action 0, so the last drawee
                // click decides what is confirmed.
                fragment.draweeType = "Collection"
                fragment.drawerType = "02"
                // The beneficiary name is hidden in collection mode, so it is cleared and nothing
                // typed earlier stays in the field.
                binding!!.etBenName.setText("")
            }

            2 -> {
                val binding = fragment.binding!!
                // Today's date seeds the picker so it opens on the current day.
                val c = Calendar.getInstance()
                val year = c[Calendar.YEAR]
                val month = c[Calendar.MONTH]
                val day = c[Calendar.DAY_OF_MONTH]
                val activity = fragment.activity!!
                // DatePickedListener gets the fragment, the chequdatepicker view and 3, and how
                // the picked date is stored is decided there.
                val dialog = DatePickerDialog(
                    activity, DatePickedListener(
                        fragment, binding!!.chequdatepicker, 3
                    ), year, month, day
                )
                dialog.show()
                // cheque date may be at most 90 days in the past
                val maxDate = Calendar.getInstance()
                // Calendar.add rolls across months and years, so the minimum is 90 days before
                // now, e.g. on day 100 of the year the earliest is day 10. No maximum is set, so
                // future dates stay selectable.
                maxDate.add(Calendar.DAY_OF_YEAR, -90)
                dialog.datePicker.minDate = maxDate.timeInMillis
            }

            else -> {
                val binding = fragment.binding!!
                // Every failing branch clears isNext and sets a message, so the two always agree
                // and only the first failure is shown.
                var isNext = true
                var errorMsg = ""
                 // The cheque number needs at least 6 characters, and only its length is checked
                 // here.
                 if (binding!!.chequno.text.isNullOrEmpty() || binding!!.chequno.text.length < 6) {
                    isNext = false
                    errorMsg = "Please enter a valid Cheque number"
                } else if (fragment.chqDate.isNullOrEmpty()) {
                    // chqDate is the fragment's stored date string, which is later reformatted
                    // from ddMMyyyy for display.
                    isNext = false
                    errorMsg = "Please select the correct date"
                } else if (fragment.amount!!.isBlank()) {
                    isNext = false
                    errorMsg = "Please enter amount"
                } else if (fragment.amount!!.trim().startsWith("0") || fragment.amount!!.trim()
                        .startsWith(".")) {
                    // Leading zeros and dots are rejected after trimming: "0.50", "05" and ".5"
                    // fail, while "10.5" continues.
                    isNext = false
                    errorMsg = "Please enter a valid amount (It should not start with 0 or .)"
                } else if (fragment.amount!!.toDouble() <= 0) {
                    // Reached for text that parses to zero or less, such as "-5", which passes the
                    // leading-character check.
                    isNext = false
                    errorMsg = "Please enter a valid amount"
                } else if (fragment.accountModel == null || fragment.accountModel?.accNum.isNullOrEmpty()) {
                    // The account counts as unselected when accountModel is null or its number is
                    // empty.
                    isNext = false
                    errorMsg = "Please select the account"
                } else if (binding!!.etBenName.visibility == View.VISIBLE && binding!!.etBenName.text.isNullOrBlank()) {
                    // The beneficiary name is required only while its field is visible, which is
                    // Individual mode.
                    isNext = false
                    errorMsg = "Please enter the Beneficiary\u2019s Name"
                } else if (binding!!.spnCollectionType.visibility==View.VISIBLE && binding!!.spnCollectionType.selectedItemPosition==0) {
                    // In collection mode position 0 is the placeholder, so a real collection type
                    // must be picked.
                    isNext = false
                    errorMsg = "Please select the Collection Type"
                }
                if (errorMsg.isNotBlank()) {
                    Utilities.showMessage(binding!!.root,fragment.activity, errorMsg)
                }
                if (isNext) {
                    val bundle = Bundle()
                    val list = arrayListOf<ConfirmationModel>()
                    // Rows are built in fixed order: drawee type, cheque number, cheque date,
                    // amount, account, then either collection type or beneficiary name. In the
                    // account row, type code "caa" with number 123 gives "CA-123", and unmapped
                    // codes pass through unchanged.
                    list.add(ConfirmationModel("Drawee Type", fragment.draweeType))
                    list.add(ConfirmationModel("Cheque Number", binding!!.chequno.text.toString()))
                    // chqDate is converted from ddMMyyyy to dd/MM/yyyy for display.
                    list.add(
                        ConfirmationModel(
                            "Cheque Date", Utilities.convertDateFormat(
                                fragment.chqDate, "ddMMyyyy", "dd/MM/yyyy"
                            )
                        )
                    )
                    // The amount gets a rupee sign and two decimals, so "1500" becomes "₹
                    // 1500.00".
                    list.add(
                        ConfirmationModel(
                            "Amount",
                            "\u20B9 "+String.format("%.2f",fragment.amount!!.toDouble())
                        )
                    )
                    // account type codes are shown by their short labels
                    list.add(
                        ConfirmationModel(
                            "Issuer/Drawer Account Number", "${
                                fragment.valueOrEmpty(
                                    fragment.accountModel!!.accTypeCode
                                ).let {
                                    when {
                                        it.equals("HSS", ignoreCase = true) -> "SA"
                                        it.equals("CAA", ignoreCase = true) -> "CA"
                                        it.equals("CCA", ignoreCase = true) -> "CC"
                                        it.equals("LNA", ignoreCase = true) -> "LA"
                                        it.equals("TDA", ignoreCase = true) -> "TD"
                                        else -> it
                                    }
                                }
                            }-${
                                fragment.valueOrEmpty(
                                    fragment.accountModel!!.accNum.toString()
                                )
                            }"
                        )
                    )
                    // Spinner visibility picks the final row, matching what validation required.
                    // collectionType is read from the fragment and is not set in this listener.
                    if(binding!!.spnCollectionType.visibility==View.VISIBLE){
                        list.add(
                            ConfirmationModel(
                                "Collection Type", fragment.collectionType
                            )
                        )
                    }
                    else {
                        list.add(
                            ConfirmationModel(
                                "Beneficiary Name", binding!!.etBenName.text.toString()
                            )
                        )
                    }
                    // The rows go under "ConfirmationList", and selfReference must be non-null for
                    // ConfirmationFragment.newInstance.
                    bundle.putParcelableArrayList("ConfirmationList", list)
                    val activity = fragment.activity!!
                    MyFragmentManager.addAndHideFragment(
                        activity.supportFragmentManager,
                        fragment,
                        ConfirmationFragment.newInstance(fragment.selfReference!!),
                        R.id.container,
                        bundle
                    )
                }
            }
        }
    }
}

/*
 * Reacts to a favourites checkbox being ticked or cleared. It writes one favourites entry through
 * UiHelpers.saveUserInfo and then shows a confirmation message on the fragment's root view. The
 * index given at construction alone decides the row: indices 0 to 28 each have their own key and
 * label, and every other index uses the OTHERCBIACC entry. A tick stores the row's label under its
 * key. A clear stores an empty label under that same key, so both states write one entry rather
 * than separate ones. In every branch the save runs before the message.
 */
package app.ui

import unnamed.UiHelpers
import android.widget.CompoundButton
import com.zaltelin.centralbank.dashboard.fragment.AddFavFragment
import com.zaltelin.centralbank.utils.UserInfoData
import com.zaltelin.centralbank.utils.Utilities

/**
 * Holds the fragment whose rootView and context carry the messages, and the row index that picks
 * the key. A checkbox needs its own instance with its own index, because one instance writes the
 * same key whichever button calls it.
 */
class FavouriteToggleListener(
    val fragment: AddFavFragment,
    val index: Int
) : CompoundButton.OnCheckedChangeListener
{
    // Runs on every checked-state change of the button it is attached to. Android also calls it
    // when setChecked changes the state in code, so restoring ticks after attaching this listener
    // would save each entry again and show one message per restored box. The buttonView argument
    // is never read; isChecked alone chooses between saving the label and saving an empty label.
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean)
    {
        // Every case has the same shape: the index picks a key and label, the save runs, then the
        // message shows. The ticked label is repeated as the start of both messages, so renaming a
        // row means changing the saved label and both texts together.
        when(index)
        {
            // For example, a tick on index 0 calls saveUserInfo with key OPACC and the
            // account-information label. A clear calls the same method with OPACC and an empty
            // label, so both paths aim at one entry.
            0 ->
                if(isChecked)
                {
                    // The UserInfoData companion object is passed as the first argument, and every
                    // case passes that same object, so all keys go to the same target.
                    UiHelpers.saveUserInfo(UserInfoData.Companion, "OPACC", "SB/CD/OD/CC-Account Information")
                    Utilities.showMessage(fragment.rootView, fragment.context, "SB/CD/OD/CC-Account Information is added to Favourites")
                }
                else
                {
                    // Clearing does not call a separate remove method; it writes an empty label
                    // under the same key that the tick wrote.
                    UiHelpers.saveUserInfo(UserInfoData.Companion, "OPACC", "")
                    Utilities.showMessage(fragment.rootView, fragment.context, "SB/CD/OD/CC-Account Information is removed from Favourites")
                }
            // Indices 1 to 3 are separate cheque rows. REQUESTCHEQUE and REQUESTSTOPCHEQUE are
            // different strings, so toggling one row never writes the other's key.
            1 ->
                if(isChecked)
                {
                    UiHelpers.saveUserInfo(UserInfoData.Companion, "REQUESTCHEQUE", "Request for Cheque Book")
                    Utilities.showMessage(fragment.rootView, fragment.context, "Request for Cheque Book is added to Favourites")
                }
                else
                {
                    UiHelpers.saveUserInfo(UserInfoData.Companion, "REQUESTCHEQUE", "")
                    Utilities.showMessage(fragment.rootView, fragment.context, "Request for Cheque Book is removed from Favourites")
                }
            2 ->
                if(isChecked)
                {
                    UiHelpers.saveUserInfo(UserInfoData.Companion, "REQUESTSTOPCHEQUE", "Request for Stop Payment")
                    Utilities.showMessage(fragment.rootView, fragment.context, "Request for Stop Payment is added to Favourites")
                }
                else
                {
                    UiHelpers.saveUserInfo(UserInfoData.Companion,"REQUESTSTOPCHEQUE", "")
                    Utilities.showMessage(fragment.rootView, fragment.context, "Request for Stop Payment is removed from Favourites")
                }
            3 ->
                if(isChecked)
                {
                    UiHelpers.saveUserInfo(UserInfoData.Companion,"REVOKESTOPPAYMENT", "Revoke Stop Payment")
                    Utilities.showMessage(fragment.rootView, fragment.context, "Revoke Stop Payment is added to Favourites")
                }
                else
                {
                    UiHelpers.saveUserInfo(UserInfoData.Companion,"REVOKESTOPPAYMENT", "")
                    Utilities.showMessage(fragment.rootView, fragment.context, "Revoke Stop Payment is removed from Favourites")
                }
            // The key CHEQUESTATUSEINQ must be the identical string in the tick branch and the
            // clear branch. If the two differed, clearing would write a different entry from the
            // one the tick wrote.
            4 ->
                if(isChecked)
                {
                    UiHelpers.saveUserInfo(UserInfoData.Companion,"CHEQUESTATUSEINQ", "Cheque Status Enquiry")
                    Utilities.showMessage(fragment.rootView, fragment.context, "Cheque Status Enquiry is added to Favourites")
                }
                else
                {
                    UiHelpers.saveUserInfo(UserInfoData.Companion,"CHEQUESTATUSEINQ", "")
                    Utilities.showMessage(fragment.rootView, fragment.context, "Cheque Status Enquiry is removed from Favourites")
                }
            // Tracing index 5 with a tick: it writes STATEMENTVIAEMAIL with the email-statement
            // label, then shows that label followed by the added text.
            5 ->
                if(isChecked)
                {
                    UiHelpers.saveUserInfo(UserInfoData.Companion,"STATEMENTVIAEMAIL", "Register for Statement through Email")
                    Utilities.showMessage(fragment.rootView, fragment.context, "Register for Statement through Email is added to Favourites")
                }
                else
                {
                    UiHelpers.saveUserInfo(UserInfoData.Companion,"STATEMENTVIAEMAIL", "")
                    Utilities.showMessage(fragment.rootView, fragment.context, "Register for Statement through Email is removed from Favourites")
                }
            // For index 6, a tick stores the term-deposit label under OPENNEWTD and reports it
            // added. An untick stores an empty label under OPENNEWTD.
            6 ->
                if(isChecked)
                {
                    UiHelpers.saveUserInfo(UserInfoData.Companion,"OPENNEWTD", "Open New Term Deposit Account")
                    Utilities.showMessage(fragment.rootView, fragment.context, "Open New Term Deposit Account is added to Favourites")
                }
                else
                {
                    UiHelpers.saveUserInfo(UserInfoData.Companion,"OPENNEWTD", "")
                    Utilities.showMessage(fragment.rootView, fragment.context, "Open New Term Deposit Account is removed from Favourites")
                }
            // Indices 7 and 8 use separate keys, CHANGEPASSWORD and CHANGETXNPASSWORD, so the two
            // password rows are saved independently of each other.
            7 ->
                if(isChecked)
                {
                    UiHelpers.saveUserInfo(UserInfoData.Companion,"CHANGEPASSWORD", "Change Login Password(MPIN)")
                    Utilities.showMessage(fragment.rootView, fragment.context, "Change Login Password(MPIN) is added to Favourites")
                }
                else
                {
                    UiHelpers.saveUserInfo(UserInfoData.Companion,"CHANGEPASSWORD", "")
                    Utilities.showMessage(fragment.rootView, fragment.context, "Change Login Password(MPIN) is removed from Favourites")
                }
            8 ->
                if(isChecked)
                {
                    UiHelpers.saveUserInfo(UserInfoData.Companion,"CHANGETXNPASSWORD", "Change Transaction Password(TPIN)")
                    Utilities.showMessage(fragment.rootView, fragment.context, "Change Transaction Password(TPIN) is added to Favourites")
                }
                else
                {
                    UiHelpers.saveUserInfo(UserInfoData.Companion,"CHANGETXNPASSWORD", "")
                    Utilities.showMessage(fragment.rootView, fragment.context, "Change Transaction Password(TPIN) is removed from Favourites")
                }
            // Index 9 writes NEFTENQUIRY, and index 10 writes IMPSENQUIRY. Each enquiry row
            // touches only its own key.
            9 ->
                if(isChecked)
                {
                    UiHelpers.saveUserInfo(UserInfoData.Companion,"NEFTENQUIRY", "NEFT Enquiry")
                    Utilities.showMessage(fragment.rootView, fragment.context, "NEFT Enquiry is added to Favourites")
                }
                else
                {
                    UiHelpers.saveUserInfo(UserInfoData.Companion,"NEFTENQUIRY", "")
                    Utilities.showMessage(fragment.rootView, fragment.context, "NEFT Enquiry is added removed from Favourites")
                }
            10 ->
                if(isChecked)
                {
                    UiHelpers.saveUserInfo(UserInfoData.Companion,"IMPSENQUIRY", "IMPS enquiry")
                    Utilities.showMessage(fragment.rootView, fragment.context, "IMPS enquiry is added to Favourites")
                }
                else
                {
                    UiHelpers.saveUserInfo(UserInfoData.Companion,"IMPSENQUIRY", "")
                    Utilities.showMessage(fragment.rootView, fragment.context, "IMPS enquiry is removed from Favourites")
                }
            // Keys are passed exactly as written. Changing the spelling or case of RD here would
            // make this row write a different key than before, while entries saved under the old
            // key stay as they were.
            11 ->
                if(isChecked)
                {
                    UiHelpers.saveUserInfo(UserInfoData.Companion,"RD", "Recurring Deposit")
                    Utilities.showMessage(fragment.rootView, fragment.context, "Recurring Deposit is added to Favourites")
                }
                else
                {
                    UiHelpers.saveUserInfo(UserInfoData.Companion,"RD", "")
                    Utilities.showMessage(fragment.rootView, fragment.context, "Recurring Deposit is removed from Favourites")
                }
            // SUBMIT_FEEDBACK is the only key with an underscore. Like every key, it must stay
            // byte-for-byte equal in its two branches.
            12 ->
                if(isChecked)
                {
                    UiHelpers.saveUserInfo(UserInfoData.Companion,"SUBMIT_FEEDBACK", "Submit Feedback")
                    Utilities.showMessage(fragment.rootView, fragment.context, "Submit Feedback is added to Favourites")
                }
                else
                {
                    UiHelpers.saveUserInfo(UserInfoData.Companion,"SUBMIT_FEEDBACK", "")
                    Utilities.showMessage(fragment.rootView, fragment.context, "Submit Feedback is removed from Favourites")
                }
            // Index 13 writes APPLYNEWACC, and index 14 writes REQUESTATM. Both follow the same
            // tick-saves-label, clear-saves-empty rule.
            13 ->
                if(isChecked)
                {
                    UiHelpers.saveUserInfo(UserInfoData.Companion,"APPLYNEWACC", "Apply for New Account")
                    Utilities.showMessage(fragment.rootView, fragment.context, "Apply for New Account is added to Favourites")
                }
                else
                {
                    UiHelpers.saveUserInfo(UserInfoData.Companion,"APPLYNEWACC", "")
                    Utilities.showMessage(fragment.rootView, fragment.context, "Apply for New Account is removed from Favourites")
                }
            14 ->
                if(isChecked)
                {
                    UiHelpers.saveUserInfo(UserInfoData.Companion,"REQUESTATM", "Request for ATM/Debit Card")
                    Utilities.showMessage(fragment.rootView, fragment.context, "Request for ATM/Debit Card is added to Favourites")
                }
                else
                {
                    UiHelpers.saveUserInfo(UserInfoData.Companion,"REQUESTATM", "")
                    Utilities.showMessage(fragment.rootView, fragment.context, "Request for ATM/Debit Card is removed from Favourites")
                }
            // The key LINKAADHAARTOACC and the label are independent strings, so changing the
            // displayed text leaves the key that gets written untouched.
            15 ->
                if(isChecked)
                {
                    UiHelpers.saveUserInfo(UserInfoData.Companion,"LINKAADHAARTOACC", "Link Aadhar Number to Account")
                    Utilities.showMessage(fragment.rootView, fragment.context, "Link Aadhar Number to Account is added to Favourites")
                }
                else
                {
                    UiHelpers.saveUserInfo(UserInfoData.Companion,"LINKAADHAARTOACC", "")
                    Utilities.showMessage(fragment.rootView, fragment.context, "Link Aadhar Number to Account is removed from Favourites")
                }
            // Index 16 uses the key DONATION, with a label that is the same word in mixed case.
            16 ->
                if(isChecked)
                {
                    UiHelpers.saveUserInfo(UserInfoData.Companion,"DONATION", "Donation")
                    Utilities.showMessage(fragment.rootView, fragment.context, "Donation is added to Favourites")
                }
                else
                {
                    UiHelpers.saveUserInfo(UserInfoData.Companion,"DONATION", "")
                    Utilities.showMessage(fragment.rootView, fragment.context, "Donation is removed from Favourites")
                }
            // Indices 17 to 19 are three separate biller rows with keys VIEWBILLER, ADDBILLER and
            // DELETEBILLER. Each toggle writes only its own key.
            17 ->
                if(isChecked)
                {
                    UiHelpers.saveUserInfo(UserInfoData.Companion,"VIEWBILLER", "View Bill/Biller")
                    Utilities.showMessage(fragment.rootView, fragment.context, "View Bill/Biller id added to Favourites")
                }
                else
                {
                    UiHelpers.saveUserInfo(UserInfoData.Companion,"VIEWBILLER", "")
                    Utilities.showMessage(fragment.rootView, fragment.context, "View Bill/Biller id removed from Favourites")
                }
            18 ->
                if(isChecked)
                {
                    UiHelpers.saveUserInfo(UserInfoData.Companion,"ADDBILLER", "Add Biller")
                    Utilities.showMessage(fragment.rootView, fragment.context, "Add Biller is added to Favourites")
                }
                else
                {
                    UiHelpers.saveUserInfo(UserInfoData.Companion,"ADDBILLER", "")
                    Utilities.showMessage(fragment.rootView, fragment.context, "Add Biller is removed from Favourites")
                }
            19 ->
                if(isChecked)
                {
                    UiHelpers.saveUserInfo(UserInfoData.Companion,"DELETEBILLER", "Delete Biller")
                    Utilities.showMessage(fragment.rootView, fragment.context, "Delete Biller is added to Favourites")
                }
                else
                {
                    UiHelpers.saveUserInfo(UserInfoData.Companion,"DELETEBILLER", "")
                    Utilities.showMessage(fragment.rootView, fragment.context, "Delete Biller is removed from Favourites")
                }
            // CCSERVICES at index 20 and CC at index 21 are distinct keys, so ticking Credit Card
            // Services leaves the Credit Card entry as it was.
            20 ->
                if(isChecked)
                {
                    UiHelpers.saveUserInfo(UserInfoData.Companion,"CCSERVICES", "Credit Card Services")
                    Utilities.showMessage(fragment.rootView, fragment.context, "Credit Card Services is added to Favourites")
                }
                else
                {
                    UiHelpers.saveUserInfo(UserInfoData.Companion,"CCSERVICES", "")
                    Utilities.showMessage(fragment.rootView, fragment.context, "Credit Card Services is removed from Favourites")
                }
            21 ->
                if(isChecked)
                {
                    UiHelpers.saveUserInfo(UserInfoData.Companion,"CC", "Credit Card")
                    Utilities.showMessage(fragment.rootView, fragment.context, "Credit Card is added to Favourites")
                }
                else
                {
                    UiHelpers.saveUserInfo(UserInfoData.Companion,"CC", "")
                    Utilities.showMessage(fragment.rootView, fragment.context, "Credit Card is removed from Favourites")
                }
            // Index 22 writes FD, a key separate from RD at index 11.
            22 ->
                if(isChecked)
                {
                    UiHelpers.saveUserInfo(UserInfoData.Companion,"FD", "Fixed Deposit")
                    Utilities.showMessage(fragment.rootView, fragment.context, "Fixed Deposit is added to Favourites")
                }
                else
                {
                    UiHelpers.saveUserInfo(UserInfoData.Companion,"FD", "")
                    Utilities.showMessage(fragment.rootView, fragment.context, "Fixed Deposit is removed from Favourites")
                }
            // Index 23 writes DC for the debit card row, a key separate from REQUESTATM at index
            // 14.
            23 ->
                if(isChecked)
                {
                    UiHelpers.saveUserInfo(UserInfoData.Companion,"DC", "Debit Card")
                    Utilities.showMessage(fragment.rootView, fragment.context, "Debit Card is added to Favourites")
                }
                else
                {
                    UiHelpers.saveUserInfo(UserInfoData.Companion,"DC", "")
                    Utilities.showMessage(fragment.rootView, fragment.context, "Debit Card is removed from Favourites")
                }
            // Index 24 writes NCMC. Its label contains a slash, and that slash is carried into
            // both messages.
            24 ->
                if(isChecked)
                {
                    UiHelpers.saveUserInfo(UserInfoData.Companion,"NCMC", "NCMC/Prepaid Card")
                    Utilities.showMessage(fragment.rootView, fragment.context, "NCMC/Prepaid Card is added to Favourites")
                }
                else
                {
                    UiHelpers.saveUserInfo(UserInfoData.Companion,"NCMC", "")
                    Utilities.showMessage(fragment.rootView, fragment.context, "NCMC/Prepaid Card is removed from Favourites")
                }
            // Index 25 writes HLC. As in every case, the message names the label, not the key.
            25 ->
                if(isChecked)
                {
                    UiHelpers.saveUserInfo(UserInfoData.Companion,"HLC", "Hotlist Card")
                    Utilities.showMessage(fragment.rootView, fragment.context, "Hotlist Card is added to Favourites")
                }
                else
                {
                    UiHelpers.saveUserInfo(UserInfoData.Companion,"HLC", "")
                    Utilities.showMessage(fragment.rootView, fragment.context, "Hotlist Card is removed from Favourites")
                }
            // Indices 26 and 27 write LOAN and PPF, each with its own account label.
            26 ->
                if(isChecked)
                {
                    UiHelpers.saveUserInfo(UserInfoData.Companion,"LOAN", "Loan Account")
                    Utilities.showMessage(fragment.rootView, fragment.context, "Loan Account is added to Favourites")
                }
                else
                {
                    UiHelpers.saveUserInfo(UserInfoData.Companion,"LOAN", "")
                    Utilities.showMessage(fragment.rootView, fragment.context, "Loan Account is removed from Favourites")
                }
            27 ->
                if(isChecked)
                {
                    UiHelpers.saveUserInfo(UserInfoData.Companion,"PPF", "PPF Account")
                    Utilities.showMessage(fragment.rootView, fragment.context, "PPF Account is added to Favourites")
                }
                else
                {
                    UiHelpers.saveUserInfo(UserInfoData.Companion,"PPF", "")
                    Utilities.showMessage(fragment.rootView, fragment.context, "PPF Account is removed from Favourites")
                }
            // Index 28 is the last explicit case. Any larger index, and any negative one, goes to
            // the branch below.
            28 ->
                if(isChecked)
                {
                    UiHelpers.saveUserInfo(UserInfoData.Companion,"MYACC", "My Accounts")
                    Utilities.showMessage(fragment.rootView, fragment.context, "My Accounts is added to Favourites")
                }
                else
                {
                    UiHelpers.saveUserInfo(UserInfoData.Companion,"MYACC", "")
                    Utilities.showMessage(fragment.rootView, fragment.context, "My Accounts is removed from Favourites")
                }
            else ->
                if(isChecked)
                {
                    // This branch is reached for every index outside 0 to 28. For example, index
                    // 29 or -1 ticks and clears the OTHERCBIACC entry, so a row added without its
                    // own case would share this key.
                    UiHelpers.saveUserInfo(UserInfoData.Companion,"OTHERCBIACC", "Other CBI Accounts")
                    Utilities.showMessage(fragment.rootView, fragment.context, "Other CBI Accounts is added to Favourites")
                }
                else
                {
                    // A clear here writes an empty label under OTHERCBIACC, so any two rows that
                    // fall into this branch overwrite each other's entry.
                    UiHelpers.saveUserInfo(UserInfoData.Companion,"OTHERCBIACC", "")
                    Utilities.showMessage(fragment.rootView, fragment.context, "Other CBI Accounts is removed from Favourites")
                }
        }
    }
}

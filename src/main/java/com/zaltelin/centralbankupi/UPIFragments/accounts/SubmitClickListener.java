/*
 * Submit handler for the account list. It copies the selection that AccountSelectListener stored
 * on the fragment into the fragment's arguments bundle, derives an atmAvailable flag and then
 * branches on flowIdentifier. MBankingRegister slides to SetUpiPinOptionFragment with that bundle,
 * SetMPIN syncs the account and opens the set-PIN screen, and ChangeMPIN starts the change flow.
 * AddAccount asks through ConfirmYesListener and ConfirmNoListener whether the account becomes the
 * default. Every other flow either adds the payment address with "Y" or proceeds with default flag
 * "Y", depending on pendingToken.
 */
package com.zaltelin.centralbankupi.UPIFragments.accounts;

import android.app.AlertDialog;
import android.view.View;

import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbankupi.Utils.AppUtils;
import com.zaltelin.centralbankupi.Utils.FragmentNavigator;

class SubmitClickListener implements View.OnClickListener {
    public final AccountListFragment f;
    public SubmitClickListener(AccountListFragment f1) { f = f1; }

    @Override
    public final void onClick(View v) {
        // Any exception thrown while filling the bundle or navigating is caught and discarded, so
        // the click ends without a message.
        try {
            f.arguments.putString("SelectedAccNo", f.accountNumber);
            f.arguments.putString("SelectedAccType", f.accountType);
            f.arguments.putString("SelectedAccIFSC", f.ifsc);
            f.arguments.putString("credType", f.credType);
            f.arguments.putString("credSubType", f.credSubType);
            f.arguments.putString("credDLength", f.credDLength);
            f.arguments.putString("credDType", f.credDType);
            f.arguments.putString("FORMAT", f.pendingSubType);
            f.arguments.putString("AADHAAR_ENABLED", f.pendingCode);
            // ATM credentials are usable only when all four attributes are present
            if (f.atmDLength.equals("") || f.atmDType.equals("") || f.atmCredType.equals("") || f.atmCredSubType.equals("")
                || f.atmDLength.equalsIgnoreCase("null") || f.atmDType.equalsIgnoreCase("null")
                || f.atmCredType.equalsIgnoreCase("null") || f.atmCredSubType.equalsIgnoreCase("null")) {
                // For example, atmDLength "6" with atmDType "NULL" fails the case-insensitive
                // check and gives false; only four non-empty values, none equal to "null", give
                // true.
                f.arguments.putBoolean("atmAvailable", false);
                AppUtils.log("ATM FALSE");
            } else {
                f.arguments.putBoolean("atmAvailable", true);
                AppUtils.log("ATM TRUE");
            }
            // These four values are stored whatever the flag, including empty strings or the text
            // "null".
            f.arguments.putString("atmCredType", f.atmCredType);
            f.arguments.putString("atmCredSubType", f.atmCredSubType);
            f.arguments.putString("atmCredDLength", f.atmDLength);
            f.arguments.putString("atmCredDType", f.atmDType);
            if ("MBankingRegister".equals(f.flowIdentifier)) {
                f.arguments.putString("FlowIdentifier", "MBankingRegister");
                f.arguments.putString("PaymentAddress", "test");
                f.arguments.putString("BankName", f.bankName);
                FragmentNavigator.replaceWithSlide(f.getFragmentManager(), new SetUpiPinOptionFragment(), R.id.fragmentHolderDashboard, f.arguments);

            } else if ("SetMPIN".equals(f.flowIdentifier)) {
                f.syncAccount(f.accountModel);
                AccountListFragment.navigateToSetMpin(f);
            } else if ("ChangeMPIN".equals(f.flowIdentifier)) {
                AccountListFragment.startChangeMpin(f);
            } else if ("AddAccount".equals(f.flowIdentifier)) {
                // The payer name is put into the bundle before the dialog appears, so it is
                // already there whichever answer is chosen.
                f.arguments.putString("SelectedAccountName", f.payerName);
                AlertDialog.Builder b = new AlertDialog.Builder(f.getContext(), R.style.AlertDialogTheme);
                b.setMessage(f.getString(R.string.msg_set_account_default_for, f.getArguments().getString("PaymentAddress")));
                b.setCancelable(false);
                b.setPositiveButton(f.getString(R.string.btn_yes), new ConfirmYesListener(this));
                b.setNegativeButton(f.getString(R.string.btn_no), new ConfirmNoListener(this));
                b.create().show();
            } else {
                f.arguments.putString("SelectedAccountName", f.payerName);
                if (f.pendingToken.equals("Y") || f.pendingToken.equals("y")) f.addPaymentAddress("Y"); else AccountListFragment.proceedWithDefaultFlag(f, "Y");
            }
        } catch (Exception e) { }
    }
}

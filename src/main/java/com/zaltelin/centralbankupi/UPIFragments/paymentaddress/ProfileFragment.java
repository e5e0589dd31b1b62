/*
 * Builds the profile screen: user name, email and mobile number read from AppPrefs, a fixed
 * settings menu, and a drop-down of payment addresses. The drop-down is filled from AppRegistry
 * when it is ready; otherwise populatePaymentAddresses only starts a fetch. onResponse hides the
 * progress dialog and, when pendingAction holds ValidateAddress, opens a QrGeneratorDialog for the
 * selected address. Listener objects created in onCreateView receive this fragment and handle taps
 * on the QR image, the drop-down and the menu.
 */
package com.zaltelin.centralbankupi.UPIFragments.paymentaddress;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbankupi.UPIFragments.DBC;
import com.zaltelin.centralbankupi.UPIFragments.accounts.QrGeneratorDialog;
import com.zaltelin.centralbankupi.Utils.AutoCompleteDropDown;
import com.zaltelin.centralbankupi.Utils.AppPrefs;
import com.zaltelin.centralbankupi.session.AppRegistry;
import com.zaltelin.centralbankupi.model.PaymentAddress;
import com.zaltelin.centralbankupi.payments.PaymentAddressApi;
import com.zaltelin.centralbankupi.payments.ServerRequestTask;

import java.util.ArrayList;

import org.json.JSONObject;

public class ProfileFragment extends Fragment implements ServerRequestTask.ResponseListener
{
    public View rootView;
    /**
     * Holds the strings shown in the drop-down; when the registry is ready but has no entries, it
     * holds just a placeholder message.
     */
    public ArrayList paymentAddresses = new ArrayList();
    /**
     * The index selected when the list is filled; item 0 always exists because the empty case adds
     * a placeholder.
     */
    public static final int DEFAULT_POSITION = 0;
    public TextView userNameView, emailView, mobileView;
    public ListView settingsList;
    public AutoCompleteDropDown paymentAddressDropDown;
    public ProgressDialog progressDialog;
    public ImageView qrImage;
    /**
     * pendingAction picks what onResponse does, and only ValidateAddress, in any letter case, is
     * handled.
     */
    public String pendingAction, userName, email, mobileNumber;
    public String[] settingsItems;
    /**
     * The text of the chosen drop-down item, copied into the QR dialog's "PaymentAddress"
     * argument.
     */
    public String selectedPaymentAddress;

    public final void populatePaymentAddresses()
    {

        AppRegistry _reg = AppRegistry.getInstance();
        // When the registry is not ready, a fetch starts and the drop-down gets no adapter here.
        if(!AppRegistry.ready)
        {
            PaymentAddressApi.fetchPaymentAddressList(getActivity(),this,false);
        }
        else
        {

            paymentAddresses = new ArrayList();
            paymentAddresses.clear();
            ArrayList<PaymentAddress> paymentAddressList = AppRegistry.entries;
            if(paymentAddressList.size()>0)
            {
                for (int i = 0; i<paymentAddressList.size(); i++)
                {
                    paymentAddresses.add(paymentAddressList.get(i).address);
                }
            }
            else
            {
                // A placeholder, so the drop-down still has an item at DEFAULT_POSITION.
                paymentAddresses.add(getResources().getString(R.string.msg_no_payment_address));

                // Clearing "SDF" makes DeletePaymentAddressFragment show its no-address dialog
                // instead of the list.
                AppPrefs.getInstance().putFlag("SDF",false);
                //create  dialog box to create payment adress
                AlertDialog.Builder dialog = new AlertDialog.Builder(this.getContext(), R.style.AlertDialogTheme);
                dialog.setMessage(getResources().getString(R.string.msg_no_payment_address_add_one));
                dialog.setPositiveButton(getResources().getString(R.string.btn_ok), new ConfirmDialogOkListener(this));

                // Non-cancelable, so the dialog closes only through its OK button.
                dialog.setCancelable(false);
                dialog.create().show();

            }
            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getContext(),
                    android.R.layout.simple_list_item_1, paymentAddresses);
            dataAdapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
            try
            {
                Log.d("NPCI", "2");
            }
            catch (Exception e){}
            paymentAddressDropDown.setAdapter(dataAdapter);
            paymentAddressDropDown.setSelection(DEFAULT_POSITION);//item selected by default
            // Writes item 0's text into the field, and selectedPaymentAddress is read back from
            // it; with addresses ["p@x", "q@x"], both become "p@x".
            paymentAddressDropDown.setText(dataAdapter.getItem(DEFAULT_POSITION),false);
            selectedPaymentAddress=paymentAddressDropDown.getText().toString();

            // A stored default of -1 means none. Any other value moves the selection, but
            // selectedPaymentAddress keeps item 0's text read above.
            if(DBC.defaultIndex != -1){
                paymentAddressDropDown.setSelection(DBC.defaultIndex);
            }
        }
    }

    @Override
    public void onResponse(String result)
    {

        // Dismissed first on every reply, even an empty one, so onCreateView must have created it.
        progressDialog.dismiss();
        if(result ==null || result.equals(""))
        {
            Toast.makeText(getContext(), getResources().getString(R.string.server_not_responding), Toast.LENGTH_LONG).show();
            return;
        }
        else
        {
            // Calling equalsIgnoreCase on the constant keeps a null pendingAction from throwing;
            // other actions get no handling.
            if("ValidateAddress".equalsIgnoreCase(pendingAction))
            {
                QrGeneratorDialog dialogFragment = new QrGeneratorDialog();
                FragmentManager ft = getFragmentManager();
                Bundle args = new Bundle();
                ArrayList payeeAddress = new ArrayList();
                payeeAddress.addAll(paymentAddresses);
                args.putString("PaymentAddress",selectedPaymentAddress);
                //process payee name
                try
                {
                    JSONObject jsonResp = new JSONObject(result);
                    // The name comes from responseParameter.RESULT, so
                    // {"responseParameter":{"RESULT":"N"}} adds "N". A missing responseParameter
                    // throws and is caught, and the dialog still opens with only the address.
                    if(jsonResp.getJSONObject("responseParameter").has("RESULT"))
                    {
                        args.putString("PaymentName",jsonResp.getJSONObject("responseParameter").optString("RESULT"));
                    }
                }
                catch (Exception e){}
                dialogFragment.setArguments(args);
                dialogFragment.show(ft, "QRDialog");
            }

        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        DBC.showTitle(getResources().getString(R.string.title_my_profile));

        rootView = inflater.inflate(R.layout.fragment_profile_cb, container, false);

        // The order of this array fixes each item's position in the settings list.
        settingsItems = new String[] {
                getString(R.string.menu_change_password),
                getString(R.string.change_language),
                getString(R.string.menu_manage_favourite),
                getString(R.string.menu_blocked_favourite),
                getString(R.string.menu_delete_payment_address),
                getString(R.string.menu_deactivate_account)
        };

        // "FGH" is the same key DeleteAddressClickListener reads and sends as mobileNo.
        mobileNumber = AppPrefs.getInstance().getEncrypted("FGH");
        userName = AppPrefs.getInstance().getEncryptedPair();
        email = AppPrefs.getInstance().getEncrypted("WER");

        userNameView = rootView.findViewById(R.id.edUserName);
        emailView = rootView.findViewById(R.id.edEmail);
        mobileView = rootView.findViewById(R.id.edMobileNo);
        paymentAddressDropDown=rootView.findViewById(R.id.spPaymentAddress);
        qrImage = rootView.findViewById(R.id.imgQR);
        settingsList = rootView.findViewById(R.id.lvSettingsList);

        ArrayAdapter<String> langAdapter = new ArrayAdapter<String>(getContext(),
                R.layout.listview_settings, settingsItems);
        settingsList.setAdapter(langAdapter);

        userNameView.setText(userName);
        emailView.setText(email);
        mobileView.setText(mobileNumber);

        // Created once here and reused; onResponse dismisses it.
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setCancelable(false);

        qrImage.setOnClickListener(new ValidatePayeeClickListener(this));

        paymentAddressDropDown.setOnItemClickListener(new PayeeAddressSelectListener(this));
        settingsList.setOnItemClickListener(new MenuItemClickListener(this));
        // Called last because it writes to paymentAddressDropDown, which is found above.
        populatePaymentAddresses();
        return rootView;
    }

}

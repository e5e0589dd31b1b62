/*
 * Shows the payment addresses as a checkable list and sends the chosen ones to the server in a
 * TogglePaymentAddress request. Setup depends on AppRegistry. When it is ready and the "SDF" flag
 * is set, the list is built at once from the registry; when it is not ready, a fetch is started
 * and onResult builds the list from the reply. Row and check-box listeners keep selectedAddresses
 * in step with each Choice, and the delete button shows only while something is selected. The
 * reply to a deletion arrives in onResponse, which on success clears the ready flag and fetches
 * the list again.
 */
package com.zaltelin.centralbankupi.UPIFragments.paymentaddress;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbankupi.UPIFragments.DBC;
import com.zaltelin.centralbankupi.Utils.AppPrefs;
import com.zaltelin.centralbankupi.model.Choice;
import com.zaltelin.centralbankupi.payments.PaymentAddressApi;
import com.zaltelin.centralbankupi.payments.ServerRequestTask;
import com.zaltelin.centralbankupi.session.AppRegistry;

import java.util.ArrayList;


import org.json.JSONObject;

public class DeletePaymentAddressFragment extends Fragment implements ServerRequestTask.ResponseListener, ServerRequestTask.FailureListener {
    public View rootView;
    public ListView addressList;
    public Button deleteButton;
    public PaymentAddressAdapter adapter = null;
    /**
     * Holds the labels (strings) of the ticked addresses, not Choice objects; it is set to null in
     * onDestroy.
     */
    public ArrayList selectedAddresses;
    /**
     * Holds one Choice per registry entry and is rebuilt by loadAddresses; its size is compared
     * with the selection's size before any request.
     */
    public ArrayList allAddresses;

    //This method used to notify message
    public void showMessage(String message) {

        // Non-cancelable, so the user must press OK; DismissOkListener does nothing further.
        AlertDialog.Builder dialog = new AlertDialog.Builder(getContext(), R.style.AlertDialogTheme);
        dialog.setMessage(message);
        dialog.setCancelable(false);
        dialog.setPositiveButton(getResources().getString(R.string.btn_ok), new DismissOkListener());
        dialog.create().show();
    }

    public void updateDeleteButtonVisibility() {
        // Needs deleteButton to be bound, which happens only on the proceed path of onCreateView
        // or the AVAILABLE path of onResult. With 0 selected the button is GONE; with 1 or more it
        // is VISIBLE.
        deleteButton.setVisibility(selectedAddresses.size() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        DBC.showTitle(getString(R.string.title_delete_payment_address));
        rootView = inflater.inflate(R.layout.fragment_update_payment_address, container, false);

        // The list and delete button are bound here only when proceed is true, which needs a ready
        // registry and the "SDF" flag set; otherwise onResult binds them.
        boolean proceed = false;
        if (AppRegistry.ready) {

            boolean retrivedFromAppPreferences = AppPrefs.getInstance().getFlag("SDF");
            if (!retrivedFromAppPreferences) {
                // The registry is ready but the flag is cleared: no list is bound, and OK leaves
                // through ExitToDashboardListener.
                AlertDialog.Builder dialog = new AlertDialog.Builder(getContext(), R.style.AlertDialogTheme);
                dialog.setMessage(getResources().getString(R.string.msg_no_payment_address_add_one));
                dialog.setCancelable(false);
                dialog.setPositiveButton(getResources().getString(R.string.btn_ok), new ExitToDashboardListener(this));
                dialog.create().show();
            } else {
                proceed = true;
            }
        } else {
            PaymentAddressApi.fetchPaymentAddressList(getActivity(), this, true);
        }
        if (proceed) {
            addressList = rootView.findViewById(R.id.lvPaymentAddress);
            deleteButton = rootView.findViewById(R.id.btnUpdatePaymentAddress);
            deleteButton.setVisibility(View.GONE);
            loadAddresses();
            deleteButton.setOnClickListener(new DeleteAddressClickListener(this));
            addressList.setOnItemClickListener(new AddressItemClickListener(this));
        }

        return rootView;
    }

    /**
     * Resets the selection to empty and rebuilds allAddresses and the adapter from the registry,
     * so earlier ticks are dropped. It must run after addressList and deleteButton are found. It
     * creates one Choice per index up to bankList.size(), taking the entry's address as the label
     * and isSelected as the initial box state.
     */
    public void loadAddresses() {
        selectedAddresses = new ArrayList();

        allAddresses = new ArrayList();
        for (int i = 0; i < AppRegistry.getInstance().bankList.size(); i++) {
            Choice choice = new Choice(AppRegistry.getEntry(i).address, AppRegistry.getEntry(i).isSelected);
            allAddresses.add(choice);
        }

        adapter = new PaymentAddressAdapter(getContext(), allAddresses);
        addressList.setAdapter(adapter);
        updateDeleteButtonVisibility();
    }

    @Override
    public void onResponse(String result) {

        // A null or empty reply gives a long toast and nothing else.
        if (result == null || result.equals("")) {
            Toast.makeText(getContext(), getResources().getString(R.string.server_not_responding), Toast.LENGTH_LONG).show();
            return;
        }
        try {
            Log.d("NPCI", "Response : " + result);
        } catch (Exception ignored) {
        }
        String errorMessage = getString(R.string.unable_to_process);
        try {
            JSONObject response = new JSONObject(result);
            String status = response.optString("status");
            // Either "true" or "00" counts as success; optString gives "" when status is missing,
            // which falls to the branches below.
            if (status.equals("true") || status.equals("00")) {
                DBC.notificationHandled = false;
                // Marking the registry stale and fetching again lets onResult rebuild the list
                // from the fresh reply.
                AppRegistry.ready = false;
                PaymentAddressApi.fetchPaymentAddressList(getActivity(), this, true);
                errorMessage = getString(R.string.msg_payment_address_deleted_successfully);
            } else if (response.has("msg")) {
                // A failure that carries a server message shows that text, so
                // {"status":"01","msg":"X"} shows X; without msg, the generic text stays.
                errorMessage = response.optString("msg");
            }
            showMessage(errorMessage);
        } catch (Exception e) {
            // Reached when the reply is not valid JSON.
            showMessage(getString(R.string.unable_to_process));
        }
    }

    @Override
    public void onResult(String result) {
        if (result == null || result.equals("")) {
            Toast.makeText(getContext(), getResources().getString(R.string.server_not_responding), Toast.LENGTH_LONG).show();
            return;
        }

        try {
            JSONObject jsonResp = new JSONObject(result);
            // Replies without a msg key are ignored entirely.
            if (jsonResp.has("msg")) {
                DBC.notificationHandled = true;
                String serverResponse = PaymentAddressApi.parsePaymentAddressResponse(getActivity(), this, result);
                boolean addressAvailable = AppRegistry.ready;
                // The parsed answer picks the branch; any value other than NOTAVAILABLE or
                // AVAILABLE changes nothing on screen.
                if (serverResponse.equals("NOTAVAILABLE")) {
                    // Clearing "SDF" makes the next onCreateView with a ready registry show the
                    // no-address dialog instead of the list.
                    AppPrefs.getInstance().putFlag("SDF", false);
                    AlertDialog.Builder dialog = new AlertDialog.Builder(getContext(), R.style.AlertDialogTheme);
                    dialog.setMessage(getResources().getString(R.string.msg_no_payment_address_add_one));
                    dialog.setPositiveButton(getResources().getString(R.string.btn_ok), new GoToDashboardListener(this));
                    dialog.setNegativeButton(getResources().getString(R.string.btn_cancel), new CancelNoOpListener());
                    dialog.create().show();
                } else if (serverResponse.equals("AVAILABLE")) {
                    // Binding here mirrors the proceed path of onCreateView; the button ends up
                    // hidden because loadAddresses starts with an empty selection.
                    addressList = rootView.findViewById(R.id.lvPaymentAddress);
                    deleteButton = rootView.findViewById(R.id.btnUpdatePaymentAddress);
                    deleteButton.setOnClickListener(new DeleteAddressClickListener(this));
                    addressList.setOnItemClickListener(new AddressItemClickListener(this));
                    loadAddresses();
                }
            }
        } catch (Exception e) {
            showMessage(getString(R.string.unable_to_process));
        }
    }

    @Override
    public void onDestroy() {
        // The selection and the list are dropped before the base class runs its teardown.
        selectedAddresses = null;
        allAddresses = null;
        super.onDestroy();
    }

    /**
     * Renders each Choice as a label and a check box, reusing rows through AddressViewHolder.
     * items is a separate copy of the list passed in, and getView reads from that copy.
     */
    public class PaymentAddressAdapter extends ArrayAdapter<Choice> {

        public final ArrayList items = new ArrayList<>();

        // enclosing fragment, used by the check box listener
        final DeletePaymentAddressFragment fragment = DeletePaymentAddressFragment.this;

        public class AddressViewHolder {
            public TextView addressText;
            public CheckBox enabledBox;
        }

        public PaymentAddressAdapter(Context context, ArrayList payeeAddressList) {
            super(context, R.layout.listview_update_payment_address, payeeAddressList);
            items.addAll(payeeAddressList);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            AddressViewHolder holder;
            // A check-box listener is attached only when a row is first inflated; recycled rows
            // keep theirs, and the tag set below tells the listener which Choice the row now
            // shows.
            if (convertView == null) {
                LayoutInflater vi = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                // Inflated with a null parent, so layout params on the row's root are not applied.
                convertView = vi.inflate(R.layout.listview_update_payment_address, null);
                holder = new AddressViewHolder();
                holder.addressText = convertView.findViewById(R.id.txtPaymentAddress);
                holder.enabledBox = convertView.findViewById(R.id.cbEnabled);
                convertView.setTag(holder);

                holder.enabledBox.setOnClickListener(new AddressCheckBoxListener(this));
            } else {
                holder = (AddressViewHolder) convertView.getTag();
            }

            Choice element = (Choice) items.get(position);
            holder.addressText.setText(element.label);
            // Clears any text on the box so only the address label shows.
            holder.enabledBox.setText("");
            // The box always reflects element.selected, which is why AddressItemClickListener
            // updates that field and then calls notifyDataSetChanged.
            holder.enabledBox.setChecked(element.selected);
            holder.enabledBox.setTag(element);

            return convertView;
        }
    }
}

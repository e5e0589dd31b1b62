/*
 * Shows the user's UPI transaction history. After the entering transition finishes, loadHistory
 * sends a TransactionHistory request through ServerRequestTask. onResponse then turns the returned
 * JSON array into TransactionDetailModel objects, installs a fresh adapter and enables the search
 * menu. pendingAction tells onResponse which request a reply belongs to, and helper listeners read
 * adapter, transactions and filterActive directly. formatDateField splits each record's DATETIME
 * into day, month, year and time strings.
 */
package com.zaltelin.centralbankupi.UPIFragments.transactiondetails;

import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.Fragment;

import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbankupi.UPIFragments.DBC;
import com.zaltelin.centralbankupi.UPIFragments.UpiMarker;
import com.zaltelin.centralbankupi.Utils.AppPrefs;
import com.zaltelin.centralbankupi.Utils.AppUtils;
import com.zaltelin.centralbankupi.adapters.TransactionHistoryAdapter;
import com.zaltelin.centralbankupi.model.TransactionDetailModel;
import com.zaltelin.centralbankupi.payments.ServerRequestTask;

import app.ui.ActiveFlagPredicate;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TransactionHistoryFragment extends Fragment implements ServerRequestTask.ResponseListener, UpiMarker {
    public ListView listView;
    public TransactionHistoryAdapter adapter;
    /**
     * Raw list of TransactionDetailModel objects; each successful load replaces it with a new list
     * instead of clearing it.
     */
    public ArrayList transactions;
    /**
     * Name of the last request sent; onResponse treats addFavouriteTxnHistory specially and
     * handles any other value as a history reply.
     */
    public String pendingAction;
    public TextView errorText;
    public TransactionHistoryFragment self;
    public View rootView;
    public static final int DEFAULT_CODE = 0;
    public String mobileNo, sessionToken;
    public Button addFavButton;
    /**
     * Read by TransactionClickListener to decide whether row positions refer to the favourites
     * list.
     */
    public boolean filterActive = false;


    public TransactionHistoryFragment() {
    }

    /**
     * Ties history loading to the end of the fragment's transition. A resource animation is loaded
     * when the framework supplies none but nextAnim is set, and AnimationEndListener runs
     * loadHistory at the end only for entering transitions, so exit animations never reload.
     */
    @Override
    public Animation onCreateAnimation(final int transit, final boolean enter, final int nextAnim) {
        Animation anim = super.onCreateAnimation(transit, enter, nextAnim);
        if (anim == null && nextAnim != 0) {
            anim = AnimationUtils.loadAnimation(getContext(), nextAnim);
        }
        try {
            // With no animation at all, anim is null and the catch loads history immediately when
            // entering; null is then returned.
            anim.setAnimationListener(new AnimationEndListener(this, enter));
        } catch (Exception e) {
            if (enter)
                loadHistory();
        }
        return anim;
    }



    /**
     * Builds the search action view by hand. The host activity must be a DBC because its support
     * action bar supplies the themed context. The menu appears once setHasOptionsMenu(true) has
     * been called, which onResponse does after a successful load.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.transaction_search, menu);
        MenuItem searchItem = menu.findItem(R.id.action_search);
        ActionBar actionBar = (((DBC) getActivity()).getSupportActionBar());

        SearchView searchView = new SearchView(actionBar.getThemedContext());
        EditText searchEditText = searchView.findViewById(R.id.search_src_text);
        searchEditText.setTextColor(getResources().getColor(R.color.Black));
        // The search item collapses to an icon and shows in the bar only when there is room.
        MenuItemCompat.setShowAsAction(searchItem, MenuItemCompat.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW | MenuItemCompat.SHOW_AS_ACTION_IF_ROOM);
        MenuItemCompat.setActionView(searchItem, searchView);

        searchView.setOnQueryTextListener(new SearchQueryListener(this));
    }

    /**
     * Inflates the layout, reads credentials and wires the list and button, but requests nothing;
     * the first request comes from onCreateAnimation. The adapter starts over an empty list and is
     * created only while the fragment is added.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DBC.showTitle(getResources().getString(R.string.title_transaction_history));
        rootView = inflater.inflate(R.layout.fragment_transaction_history, container, false);
        self = this;
        listView = rootView.findViewById(R.id.listTransactionHistory);
        mobileNo = AppPrefs.getInstance().getEncrypted("FGH");
        sessionToken = AppPrefs.getUpiValue();
        transactions = new ArrayList();
        errorText = rootView.findViewById(R.id.txtErrorTransactionList);
        errorText.setVisibility(View.GONE);
        listView = rootView.findViewById(R.id.listTransactionHistory);
        addFavButton = rootView.findViewById(R.id.addFav);
        if (isAdded()) {
            adapter = new TransactionHistoryAdapter(getActivity(), transactions, getResources(), self);
            listView.setAdapter(adapter);
        }
        addFavButton.setOnClickListener(new FavouriteFilterClickListener(this));
        listView.setOnItemClickListener(new TransactionClickListener(this));
        return rootView;
    }

    //api call
    public void loadHistory() {
        // Sends the history request; the reply arrives later in onResponse, since this fragment is
        // passed as the task's listener. Credentials are reread first so each request uses the
        // values stored at that moment.
        mobileNo = AppPrefs.getInstance().getEncrypted("FGH");
        sessionToken = AppPrefs.getUpiValue();

        // If building the JSON throws, the catch drops the error silently and no request is sent.
        try {
            JSONObject jsonObj;
            // Request shape: action, subAction, entityID and sessionToken at the top level, with
            // entityID and mobileNo nested in inputParam.
            JSONObject senderObj = new JSONObject();
            senderObj.put("action", "TransactionLog");
            senderObj.put("subAction", "TransactionHistory");
            senderObj.put("entityID", "northwind");
            senderObj.put("sessionToken", sessionToken);
            jsonObj = new JSONObject();
            jsonObj.put("entityID", "northwind");
            jsonObj.put("mobileNo", mobileNo);
            senderObj.put("inputParam", jsonObj);
            // Set before execute so that onResponse reads the reply as a history list.
            pendingAction = "TransactionHistory";
            new ServerRequestTask(getActivity(), this, senderObj).execute();
        } catch (JSONException ignored) {
        }
    }


    //after response from server
    @Override
    public void onResponse(String response) {
        // A null, empty or Error-prefixed reply only shows a server-not-responding toast;
        // otherwise pendingAction selects the favourite-update branch or the history branch.
        // Status 00 or true counts as success, 01 or false as failure, and any other status
        // changes nothing.
        JSONObject object;
        if (response == null || response.equals("") || response.startsWith("Error") || response.equals("")) {
            Toast.makeText(getContext(), getResources().getString(R.string.server_not_responding), Toast.LENGTH_LONG).show();
        } else {
            // A successful favourite update reloads the whole history and shows the server's msg
            // in a snackbar; any exception only prints a stack trace.
            if (pendingAction.equals("addFavouriteTxnHistory")) {
                try {
                    object = new JSONObject(response);
                    String status = object.optString("status");
                    if (status.equals("00") || status.equals("true")) {
                        loadHistory();
                        AppUtils.showSnackbar(rootView, object.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    object = new JSONObject(response);
                    String status = object.optString("status");
                    if (status.equals("00") || status.equals("true")) {
                        JSONArray responseParam;
                        errorText.setVisibility(View.GONE);
                        // A missing responseParameter yields an empty string, which new JSONObject
                        // rejects, so control goes to the catch that shows unable_to_process.
                        String param = object.optString("responseParameter");
                        JSONObject innerObject = new JSONObject(param);
                        transactions = new ArrayList();
                        if (param == null)
                            return;
                        // A missing transactions array also throws and reaches the same catch.
                        responseParam = innerObject.getJSONArray("transactions");

                        JSONObject jsonObject;
                        TransactionDetailModel data;
                        for (int i = 0; i < responseParam.length(); i++) {

                            jsonObject = responseParam.getJSONObject(i);
                            data = new TransactionDetailModel();
                            // optString returns an empty string for absent keys, so each of these
                            // fields is set even when the key is missing.
                            data.amount = jsonObject.optString("AMOUNT");
                            data.favourite = jsonObject.optString("FAVOURITE");
                            data.status = jsonObject.optString("TRNSTATUS");
                            data.remarks = jsonObject.optString("REMARKS");
                            data.frequency = jsonObject.optString("frequency");
                            data.txnId = jsonObject.optString("TXNID");
                            data.paymentMode = jsonObject.optString("PAYMENTMODE");
                            data.beneficiaryName = jsonObject.optString("BENNAME");
                            data.requestType = jsonObject.optString("REQUESTTYPE");
                            data.remitterName = jsonObject.optString("REMITTERNAME");
                            data.remitterMobile = jsonObject.optString("REMITTERMOBILE");
                            data.processingCode = jsonObject.optString("PROCESSINGCODE");
                            data.payeeAddress = jsonObject.optString("PAYEEADDR");
                            data.payerAddress = jsonObject.optString("PAYERADDR");
                            data.payerIfsc = jsonObject.optString("PAYERIFSC");
                            data.payeeCmId = jsonObject.optString("PAYEECMID");
                            data.payerCmId = jsonObject.optString("PAYERCMID");
                            data.isPreApproved = jsonObject.optString("isPreApproved");
                            // refURL and ERRORMSG are copied only when present; otherwise those
                            // fields are left untouched.
                            if (jsonObject.has("refURL"))
                                data.refUrl = jsonObject.optString("refURL");
                            data.type = jsonObject.optString("TYPE");
                            if (jsonObject.has("ERRORMSG"))
                                data.errorMessage = jsonObject.optString("ERRORMSG");
                            data.rrn = jsonObject.optString("RRN");

                            // DATETIME is parsed once for each part; an unparseable value makes
                            // every part an empty string.
                            String txnDateTime = jsonObject.optString("DATETIME");
                            data.day = formatDateField(txnDateTime, "D");
                            data.month = formatDateField(txnDateTime, "M");
                            data.year = formatDateField(txnDateTime, "Y");
                            data.time = formatDateField(txnDateTime, "T");
                            String typeLog = "Type : " + jsonObject.optString("TYPE");
                            try {
                                Log.d("NPCI", typeLog);
                            } catch (Exception ignored) {
                            }

                            // Records whose TYPE is RVSL or RFND keep toAccount and fromAccount
                            // untouched.
                            if (!jsonObject.optString("TYPE").equals("RVSL") && !jsonObject.optString("TYPE").equals("RFND")) {
                                data.toAccount = jsonObject.optString("TOACCOUNT");
                                data.fromAccount = jsonObject.optString("FROMACCOUNT");
                            }
                            transactions.add(data);
                        }

                        // A new adapter over the new list replaces the old one, and only at this
                        // point are the options menu and its search box enabled.
                        Resources res = getResources();
                        adapter = new TransactionHistoryAdapter(getActivity(), transactions, res, self);
                        listView.setAdapter(adapter);
                        setHasOptionsMenu(true);
                    } else if (status.equals("01") || status.equals("false")) {
                        String errorMsg = getString(R.string.unable_to_process);
                        if (object.has("msg"))
                            errorMsg = object.optString("msg");
                        Toast.makeText(getContext(), errorMsg, Toast.LENGTH_LONG).show();

                        errorText.setText(errorMsg);
                        errorText.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    // Any parse or field error shows unable_to_process both in a toast and in
                    // errorText.
                    Toast.makeText(getContext(), getString(R.string.unable_to_process), Toast.LENGTH_LONG).show();
                    errorText.setText(getResources().getString(R.string.unable_to_process));
                    errorText.setVisibility(View.VISIBLE);
                }
            }
        }
    }
    /**
     * Returns a new list of the elements that ActiveFlagPredicate accepts and leaves the given
     * list unchanged. TransactionClickListener uses it to map row positions while filterActive is
     * set.
     */
    public static List filterFavourites(ArrayList transactions) {
        List filteredList = new ArrayList<>();
        filteredList = (List) transactions.stream().filter(new ActiveFlagPredicate()).collect(Collectors.toList());
        return filteredList;
    }
    //to format date-time sent in the response
    public static String formatDateField(String txnDateTime, final String request) {
        // Extracts one part of a yyyy-MM-dd HH:mm:ss timestamp after reformatting it as
        // dd-MMM-yyyy hh:mm a. Request D gives the two-digit day, M the month abbreviation, Y the
        // four-digit year and T the 24-hour HH:mm time. An unknown request, or any failure,
        // returns an empty string.
        try {
            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            SimpleDateFormat outputFormat = new SimpleDateFormat("dd-MMM-yyyy hh:mm a");
            String finalOutput = null;

            // A parse failure leaves finalOutput null, so the substring calls below throw and the
            // outer catch returns an empty string.
            try {
                finalOutput = outputFormat.format(inputFormat.parse(txnDateTime));
            } catch (ParseException e) {
            }

            // In the reformatted text the first dash is at index 2, so D takes indices 0 to 1, M
            // takes the three characters after the dash, and Y skips the month and second dash to
            // begin at index 7.
            if (request.equals("D"))
                return finalOutput.substring(0, finalOutput.indexOf("-"));
            else if (request.equals("M")) {
                // offsets come from the first dash of the full formatted string
                return finalOutput.substring(finalOutput.indexOf("-") + 1).substring(0, finalOutput.indexOf("-") + 1);
            } else if (request.equals("Y")) {
                return finalOutput.substring(finalOutput.indexOf("-") + 1).substring(finalOutput.indexOf("-") + 2).substring(0, 4);
            } else if (request.equals("T")) {
                // T parses the formatted text back into a Date and prints it in 24-hour form, so
                // 02:30 PM becomes 14:30.
                SimpleDateFormat timeParse = new SimpleDateFormat("dd-MMM-yyyy hh:mm a");
                Date date = timeParse.parse(finalOutput);
                SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
                return timeFormat.format(date);
            }
        } catch (Exception e) {
        }
        return "";
    }

}

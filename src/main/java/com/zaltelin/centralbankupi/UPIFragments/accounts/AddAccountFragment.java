/*
 * Shows the list of account providers that the user picks a bank from. The list starts empty. Once
 * the enter animation ends, or at once when no animation object exists, fetchBankList sends a
 * GetAccountProviderList request through ServerRequestTask. onResponse then fills bankNames and
 * installs bankAdapter and a row click handler. A click writes the chosen name into the arguments
 * bundle taken in onCreateView and slides to AccountListFragment with that bundle. The search view
 * built in onCreateOptionsMenu filters bankAdapter, which stays null, so typing has no effect,
 * until a successful response arrives.
 */
package com.zaltelin.centralbankupi.UPIFragments.accounts;

import app.ui.FormHelpersKt;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;
import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbankupi.UPIFragments.DBC;
import com.zaltelin.centralbankupi.Utils.AppPrefs;
import com.zaltelin.centralbankupi.Utils.FragmentNavigator;
import com.zaltelin.centralbankupi.payments.ServerRequestTask;
import com.zaltelin.centralbankupi.payments.ServerRequestTask.ResponseListener;

import java.util.ArrayList;


import org.json.JSONArray;
import org.json.JSONObject;

public class AddAccountFragment extends Fragment implements ResponseListener {

    public View rootView;

    /**
     * Builds the view only; no request is sent here, because the fetch is tied to the enter
     * animation in onCreateAnimation.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        DBC.showTitle(getResources().getString(R.string.title_select_bank));
        rootView = inflater.inflate(R.layout.fragment_bank_list, container, false);
        // The fragment must be created with an arguments bundle, since a null one throws at the
        // next line; the row click handler later fills and forwards this same bundle object.
        arguments = getArguments();
        boolean isFirstUPIID = arguments.getBoolean("isFirstUPIID");
        bankListView = rootView.findViewById(R.id.lvBankList);

        TextView txtErrMsg = rootView.findViewById(R.id.txtErrorMsg);
        txtErrMsg.setVisibility(View.GONE);

        // This device id is overwritten in fetchBankList, which sends AppPrefs.getUpiValue() as
        // the token instead.
        sessionToken = AppPrefs.getInstance().getAndroidId();
        AppPrefs.getInstance().getEncrypted("FGH");
        bankNames = new ArrayList<String>();
        // An empty adapter gives the list a valid adapter before the server answers; it is not
        // stored in bankAdapter, so the search filter has nothing to act on yet.
        ArrayAdapter adapter = new ArrayAdapter(getContext(), R.layout.single_text_row, bankNames);
        bankListView.setAdapter(adapter);
        // Without this call the framework does not call onCreateOptionsMenu, and no search action
        // appears.
        setHasOptionsMenu(true);
        return rootView;
    }

    public Bundle arguments;
    public static final int DEFAULT_FLAG = 0;

    /**
     * Builds the request as JSON: action PSPService, subAction GetAccountProviderList, entityID
     * and sessionToken at the top level, and entityID again inside inputParam. It then runs
     * ServerRequestTask with this fragment as listener, so the answer reaches onResponse. If one
     * of the put calls throws, execute is never reached and nothing is shown.
     */
    public final void fetchBankList(){
        sessionToken=AppPrefs.getUpiValue();
        AppPrefs.getInstance().getEncrypted("FGH");
        requestJson=new JSONObject();
        try{
            requestJson.put("action", "PSPService");
            requestJson.put("subAction", "GetAccountProviderList");
            requestJson.put("entityID","centralbank");
            requestJson.put("sessionToken",sessionToken);
            inputParamJson=new JSONObject();
            inputParamJson.put("entityID","centralbank");
            requestJson.put("inputParam",inputParamJson);
            // The empty String array only fills the varargs of execute; the payload goes in
            // through the constructor.
            new ServerRequestTask(getActivity(),this,requestJson).execute(new String[0]);
        }catch (Exception ex){

        }
    }

    public ListView bankListView;
    public ArrayList bankNames = new ArrayList<String>();
    /**
     * Null until the first successful response; the search listeners test for null before
     * filtering.
     */
    public ArrayAdapter bankAdapter;
    public String sessionToken;
    public JSONObject requestJson;
    public JSONObject inputParamJson;

    /**
     * A null or empty body gives a toast. A body with status "true" or "00" replaces the list, and
     * one with any other status does nothing. One with no status field shows its msg, or the
     * not-responding text, in a snackbar. Any parse error is dropped by the outer catch and leaves
     * the current list on screen.
     */
    @Override
    public final void onResponse(String res) {
        if (res == null || res.equals("")) {
            Toast.makeText(getContext(), getResources().getString(R.string.server_not_responding), Toast.LENGTH_LONG).show();
            return;
        }
        try {
            String message, status, responseParameter;
            JSONObject resJson = new JSONObject(res);
            if (resJson.has("status")) {
                status = resJson.optString("status");
                if (status.equals("true") || status.equals("00")) {
                    // responseParameter holds JSON as text, so it is parsed a second time.
                    // Example: {"status":"00","responseParameter":"{\"AccPvdList\":[\"Bank
                    // A\",\"Bank B\"]}"} yields bankNames [Bank A, Bank B]. A missing
                    // responseParameter gives "", which the JSONObject constructor rejects, so
                    // control lands in the outer catch.
                    responseParameter = resJson.optString("responseParameter");
                    // Each response gets a fresh list, so a repeated response does not append the
                    // same names twice.
                    bankNames = new ArrayList<String>();
                    JSONObject resParamJson = new JSONObject(responseParameter);
                    // getJSONArray throws when AccPvdList is absent, so that case also ends in the
                    // outer catch with no message.
                    JSONArray bankArray = resParamJson.getJSONArray("AccPvdList");
                    int count = bankArray.length();
                    try {
                        Log.d("NPCI", "Bank List : " + bankArray.length());
                    } catch (Exception e) {
                    }
                    for (int i = 0; i < count; i++) {
                        String tempBankName = bankArray.getString(i);
                        bankNames.add(tempBankName);
                    }
                    try {
                        Log.d("NPCI", "Bank list : " + bankNames.toString());
                    } catch (Exception e) {
                    }
                    // A new adapter is needed because bankNames now refers to a new list that the
                    // earlier adapter does not hold; assigning bankAdapter also turns on the
                    // search filter.
                    bankAdapter = new ArrayAdapter(getContext(), R.layout.single_text_row, bankNames);
                    bankListView.setAdapter(bankAdapter);
                    bankListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                        @Override
                        public final void onItemClick(AdapterView parent, View arg1, int position, long arg3) {
                            // getItemAtPosition reads through the adapter, which after filtering
                            // holds only the visible names, so position maps to the row the user
                            // tapped.
                            String selectedbankList = (String) bankListView.getItemAtPosition(position);
                            String logMessage = FormHelpersKt.appendObject("selectedbankList : ", selectedbankList);
                            try {
                                Log.d("NPCI", logMessage);
                            } catch (Exception e) {
                            }
                            // Both keys get the same bank name.
                            arguments.putString("SelectedBank", selectedbankList);
                            arguments.putString("BankName", selectedbankList);
                            // The original arguments bundle is passed on, so isFirstUPIID and any
                            // other keys it held also reach AccountListFragment.
                            FragmentNavigator.replaceWithSlide(getFragmentManager(), new AccountListFragment(), R.id.fragmentHolderDashboard, arguments);
                        }
                    });
                    bankAdapter.notifyDataSetChanged();
                }
            } else {
                // Reached only when the response has no status field.
                message = (resJson.has("msg")) ? resJson.optString("msg") : getString(R.string.server_not_responding);
                Snackbar.make(getView(), message, Snackbar.LENGTH_SHORT).show();
            }
        }catch (Exception ignored){

        }
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        try {
            Log.d("NPCI", "onActivityCreated");
        } catch (Exception e) {
        }
        super.onActivityCreated(savedInstanceState);
    }
    
    /**
     * Uses the end of the animation as the trigger for loading the list. When super returns null
     * and nextAnim names a resource, that resource is loaded so the listener has something to
     * attach to.
     */
    @Override
    public final Animation onCreateAnimation(int transit, final boolean enter, int nextAnim) {
        Animation anim = super.onCreateAnimation(transit, enter, nextAnim);
        if (anim == null && nextAnim != 0) {
            anim = AnimationUtils.loadAnimation(getContext(), nextAnim);
        }
        // When super and nextAnim both give nothing, anim is null here, and the call throws
        // NullPointerException, which sends control to the catch below.
        try{
            anim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Only the entering animation loads the list, so an exit animation sends no
                    // request.
                    if(enter){
                        fetchBankList();
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }catch (Exception e){
            // no animation to wait for, load the list right away
            fetchBankList();

        }

        return anim;
    }

    /**
     * Everything here sits in one try block, so any failure, such as a host activity that is not a
     * DBC, leaves the menu partly set up and shows no error.
     */
    @Override
    public final void onCreateOptionsMenu(Menu menu, android.view.MenuInflater inflater) {

        try {
            // Inflate the menu; this adds items to the action bar if it is present.
            inflater.inflate(R.menu.transaction_search, menu);
            // Find the menu item that displays your recent activity feed
            MenuItem searchItem = menu.findItem(R.id.action_search);
            ActionBar actionBar = ((DBC) getActivity()).getSupportActionBar();
            // The SearchView is built from the action bar's themed context so that it takes the
            // bar's styling; setActionView below makes it the action view of searchItem.
            androidx.appcompat.widget.SearchView searchView = new androidx.appcompat.widget.SearchView(actionBar.getThemedContext());
            EditText txtName = searchView.findViewById(R.id.search_src_text);
            int color = getResources().getColor(R.color.Black);
            txtName.setTextColor(color);

            // The item shows in the bar when there is room, and it expands into the search field
            // when tapped.
            MenuItemCompat.setShowAsAction(searchItem, MenuItemCompat.SHOW_AS_ACTION_IF_ROOM | MenuItemCompat.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
            MenuItemCompat.setActionView(searchItem, searchView);
            searchView.setOnQueryTextListener(new androidx.appcompat.widget.SearchView.OnQueryTextListener() {
                @Override
                public final boolean onQueryTextChange(String newText) {

                    // ArrayAdapter's filter matches names by prefix, word by word, ignoring case;
                    // it runs off the main thread, and the list updates when it finishes.
                    if (bankAdapter != null) {
                        bankAdapter.getFilter().filter(newText);
                    }
                    // Returning false leaves SearchView its default handling.
                    return false;
                }

                @Override
                public final boolean onQueryTextSubmit(String query) {
                    if (bankAdapter != null) {
                        bankAdapter.getFilter().filter(query);
                    }

                    return false;
                }
            });
        } catch (Exception e) {

        }
    }
}

/*
 * Screen that shows FAQ question-and-answer pairs fetched from the server. onCreateView sets the
 * title, reads the Android ID as the session token and sends a "GetFAQ" request through
 * ServerRequestTask, with this fragment as the listener. onResponse turns a successful reply into
 * Pair2 items shown through FaqAdapter2. Failures show either a toast or a non-cancelable alert,
 * whose OK button is handled by BackPressDialogListenerA or BackPressDialogListenerB. requestType
 * is the state shared between the two steps: it is set before the request and checked when the
 * reply arrives, and the options menu adds a search view handled by SearchQueryListener.
 */
package com.zaltelin.centralbankupi.UPIFragments;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.Fragment;

import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbankupi.Utils.AppPrefs;
import com.zaltelin.centralbankupi.adapters.FaqAdapter2;
import com.zaltelin.centralbankupi.model.Pair2;
import com.zaltelin.centralbankupi.payments.ServerRequestTask;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FaqFragment extends Fragment implements ServerRequestTask.ResponseListener {

    /**
     * requestType is set just before the request is sent; onResponse ignores any reply while it is
     * not "GetFAQ".
     */
    public String requestType, sessionToken;
    public ListView faqList;
    public FaqAdapter2 faqAdapter;
    /**
     * Rebuilt from scratch on each successful reply, so earlier items are never kept.
     */
    public ArrayList faqItems;
    public View rootView;

    public FaqFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        DBC.showTitle("" + this.getResources().getString(R.string.title_faq));

        rootView = inflater.inflate(R.layout.fragment_faq, container, false);
        AppPrefs appPrefs = AppPrefs.getInstance();
        appPrefs.getEncrypted("FGH");

        this.sessionToken = AppPrefs.getInstance().getAndroidId();

        this.faqList = this.rootView.findViewById(R.id.faqList);

        // If building the JSON throws, the exception is swallowed, no request is sent and the list
        // stays empty.
        try {
            // request the FAQ list from the server
            JSONObject requestParam = new JSONObject();
            requestParam.put("action", "PSPService");
            requestParam.put("subAction", "GetFAQ");
            // "centralbank" is sent both at the top level and inside inputParam.
            requestParam.put("entityID", "centralbank");
            requestParam.put("sessionToken", this.sessionToken);
            JSONObject faqObj = new JSONObject();
            faqObj.put("entityID", "centralbank");
            requestParam.put("inputParam", faqObj);
            this.requestType = "GetFAQ";
            // The request is asynchronous; its result arrives later through onResponse.
            new ServerRequestTask(getActivity(), this, requestParam).execute();
        } catch (JSONException e) {
        }

        // Without this call, onCreateOptionsMenu is not invoked for this fragment, so the search
        // item would never appear.
        setHasOptionsMenu(true);

        return this.rootView;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, final MenuInflater inflater) {
        try {
            inflater.inflate(R.menu.transaction_search, menu);
            final MenuItem item = menu.findItem(R.id.action_search);
            // The search view uses the action bar's themed context so that it matches the toolbar.
            SearchView searchView = new SearchView(((DBC) getActivity()).getSupportActionBar().getThemedContext());

            // The inner text box is looked up by id to set its colour; if it is not found,
            // setTextColor throws and the catch below leaves the menu only partly set up.
            final EditText editText = searchView.findViewById(R.id.search_src_text);
            editText.setTextColor(getResources().getColor(R.color.Black));


            // The item shows in the bar if there is room and collapses its search view when it is
            // not active.
            MenuItemCompat.setShowAsAction(item, MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
            MenuItemCompat.setActionView(item, searchView);
            searchView.setOnQueryTextListener(new SearchQueryListener(this));
        } catch (Exception e) {
        }
    }


    @Override
    public final void onResponse(String response) {
        AlertDialog.Builder builder;
        if (this.requestType.equals("GetFAQ")) {
            // A null, empty or "Error"-prefixed reply gets only a toast, and the list is left
            // unchanged.
            if (response == null || response.equals("") || response.startsWith("Error")) {
                Toast.makeText(getContext(), getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
                return;
            }
            try {

                JSONObject jSONObject = new JSONObject(response);
                String status = jSONObject.optString("status");
                // Either "success" or "00" counts as success.
                if (status.equals("success") || status.equals("00")) {
                    // A missing "responseParameter" or "FAQ" key throws JSONException and leads to
                    // the generic alert in the catch block.
                    JSONArray jsonArray = jSONObject.getJSONObject("responseParameter").getJSONArray("FAQ");
                    int length = jsonArray.length();
                    this.faqItems = new ArrayList();
                    for (int i = 0; i < length; i++) {
                        JSONObject job = jsonArray.getJSONObject(i);

                        // optString returns an empty string for a missing key, so such entries
                        // show a blank question or answer instead of failing.
                        String q = job.optString("question");
                        String a = job.optString("answer");

                        Pair2 item = new Pair2(q, a);

                        this.faqItems.add(item);

                    }
                    //create an adapter for the listview and add the array to the adapter
                    this.faqAdapter = new FaqAdapter2(getContext(),this.faqItems);

                    this.faqList.setAdapter(faqAdapter);

                } else {
                    String notNullTextValue = getString(R.string.something_went_wrong);
                    // The server's "msg" replaces the generic text only when that key is present.
                    if (jSONObject.has("msg")) {
                        notNullTextValue = jSONObject.optString("msg");
                    }
                    builder = new AlertDialog.Builder(getContext(), R.style.AlertDialogTheme);
                    builder.setMessage(notNullTextValue);
                    // Because the alert cannot be cancelled, it closes only through its OK
                    // listener.
                    builder.setCancelable(false);
                    builder.setPositiveButton(getResources().getString(R.string.btn_ok), new BackPressDialogListenerA(this));
                    builder.create().show();
                }
            } catch (JSONException e) {
                AlertDialog.Builder errorBuilder = new AlertDialog.Builder(getContext(), R.style.AlertDialogTheme);
                String notNullTextValue2 = getString(R.string.something_went_wrong);
                errorBuilder.setMessage(notNullTextValue2);
                errorBuilder.setCancelable(false);
                errorBuilder.setPositiveButton(getResources().getString(R.string.btn_ok), new BackPressDialogListenerB(this));
                AlertDialog create2 = errorBuilder.create();
                create2.show();
            }
        }
    }
}

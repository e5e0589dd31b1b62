/*
 * Shows one of two payee lists in a RecyclerView, chosen by the "FlowIdentifier" argument:
 * favourites when it is "FAVOURITE", and blocked payees for any other value. Favourites come from
 * the BankRegistry cache when its available flag is set; otherwise FavouritesApi fetches them.
 * Blocked payees are always fetched with a ServerRequestTask. Both replies arrive in onResponse,
 * and pendingRequest says which parser to run. The adapter reports row actions back through
 * onResult with a position and an action string, and a confirmed AddPayeeDialog calls
 * onPayeeConfirmed, which reloads whichever list is shown.
 */
package com.zaltelin.centralbankupi.UPIFragments.paymentaddress;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbankupi.UPIFragments.DBC;
import com.zaltelin.centralbankupi.UPIFragments.UpiResultCallback;
import com.zaltelin.centralbankupi.UPIFragments.collect.RequestMoneyFragment;
import com.zaltelin.centralbankupi.UPIFragments.payee.AddPayeeDialog;
import com.zaltelin.centralbankupi.UPIFragments.payee.SendMoneyFragment;
import com.zaltelin.centralbankupi.Utils.AppPrefs;
import com.zaltelin.centralbankupi.Utils.FragmentNavigator;
import com.zaltelin.centralbankupi.adapters.FavouriteAdapter;
import com.zaltelin.centralbankupi.model.FavouriteEntry;
import com.zaltelin.centralbankupi.payments.FavouritesApi;
import com.zaltelin.centralbankupi.payments.ServerRequestTask;
import com.zaltelin.centralbankupi.session.BankRegistry;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class FavouriteListFragment extends Fragment implements UpiResultCallback, ServerRequestTask.ResponseListener, AddPayeeDialog.PayeeConfirmListener {
    public RecyclerView recyclerView;
    public View rootView;
    public TextView emptyMessage;
    /**
     * Always this fragment, assigned in onCreateView; it is handed to each FavouriteAdapter so row
     * actions call back into onResult.
     */
    public FavouriteListFragment listener;
    /**
     * Raw list whose elements are cast to FavouriteEntry in onResult; it is filled only from
     * BankRegistry.copyBanks, so it stays null until a favourites load succeeds.
     */
    public ArrayList payees;
    public String mobileNo = "";
    /**
     * Either "FAVOURITE" or "BLOCKED", set just before a request is sent; onResponse silently
     * ignores a non-empty reply when it holds any other value.
     */
    public String pendingRequest = "";
    public ArrayList blockedPayees = new ArrayList();
    public String flowIdentifier = "";
    public Button addButton;

    public FavouriteListFragment() {
        // Required empty public constructor
    }

    /**
     * Starts an asynchronous fetch of the blocked list; the reply is handled in onResponse. Any
     * exception while building or starting the request is swallowed, so no request goes out and no
     * message is shown.
     */
    public void fetchBlockedList() {
        try {
            // onResponse appends entries to this list, so it must be reset before every fetch;
            // without the reset, a reload after onPayeeConfirmed would list each blocked payee
            // twice.
            this.blockedPayees = new ArrayList();
            if (this.recyclerView != null) {
                // Detaching the adapter clears the old rows while the request is in flight.
                this.recyclerView.setAdapter((RecyclerView.Adapter)null);
            }

            AppPrefs appPrefs = AppPrefs.getInstance();
            this.mobileNo = appPrefs.getEncrypted("FGH");
            AppPrefs.getInstance().getAndroidId();
            JSONObject request = new JSONObject();
            request.put("action", "PSPService");
            request.put("subAction", "GetBlockNotificationList");
            request.put("entityID", "centralbank");
            JSONObject inputParam = new JSONObject();
            inputParam.put("entityID", "centralbank");
            inputParam.put("mobileNo", this.mobileNo);
            request.put("inputParam", inputParam);
            // This must be set before execute so the reply is routed to the blocked-list parser
            // and not the favourites parser.
            this.pendingRequest = "BLOCKED";
            ServerRequestTask task = new ServerRequestTask(this.getActivity(), this, request);
            task.execute(new String[0]);
        } catch (Exception exception) {
        }

    }

    /**
     * position indexes payees in the favourite flow and blockedPayees otherwise. For example,
     * position 2 with type "REMOVE" in the blocked flow opens AddPayeeDialog for
     * blockedPayees.get(2), with TYPE "BLOCKED" and no cmid.
     */
    @Override
    public void onResult(int position, String type) {
        Bundle data = new Bundle();
        Bundle args;
        FragmentManager fragmentManager;
        // This is a case-sensitive match, whereas onCreateView matches the same flow without
        // regard to case.
        if(this.flowIdentifier.equals("FAVOURITE")) {
            data.putString("Name", ((FavouriteEntry)this.payees.get(position)).getName());
            data.putString("Address", ((FavouriteEntry)this.payees.get(position)).getAddress());
            data.putString("cmid", ((FavouriteEntry)this.payees.get(position)).getCMId());
            data.putString("TYPE", "FAVOURITE");
        } else {
            data.putString("Name", ((FavouriteEntry)this.blockedPayees.get(position)).getName());
            data.putString("Address", ((FavouriteEntry)this.blockedPayees.get(position)).getAddress());
            data.putString("TYPE", "BLOCKED");
        }

        // REMOVE reuses the bundle built above. SEND and RECEIVE build their own arguments from
        // payees, whatever the flow, and tag them with flow "FAV". Any other type does nothing.
        if(type.equals("REMOVE")) {
            AddPayeeDialog addPayeeDialog = new AddPayeeDialog();
            addPayeeDialog.setTargetFragment(this, 0);
            fragmentManager = this.getFragmentManager();
            addPayeeDialog.setArguments(data);
            addPayeeDialog.show(fragmentManager, "Dialog Fragment");
        } else if(type.equals("SEND")) {
            args = new Bundle();
            args.putString("Name", ((FavouriteEntry)this.payees.get(position)).getName());
            args.putString("Address", ((FavouriteEntry)this.payees.get(position)).getAddress());
            args.putString("cmid", ((FavouriteEntry)this.payees.get(position)).getCMId());
            args.putString("flow", "FAV");
            fragmentManager = this.getFragmentManager();
            FragmentNavigator.replaceWithSlide(fragmentManager, new SendMoneyFragment(), R.id.fragmentHolderDashboard, args);
        } else if(type.equals("RECEIVE")) {
            args = new Bundle();
            args.putString("Name", ((FavouriteEntry)this.payees.get(position)).getName());
            args.putString("Address", ((FavouriteEntry)this.payees.get(position)).getAddress());
            args.putString("cmid", ((FavouriteEntry)this.payees.get(position)).getCMId());
            args.putString("flow", "FAV");
            fragmentManager = this.getFragmentManager();
            FragmentNavigator.replaceWithSlide(fragmentManager, new RequestMoneyFragment(), R.id.fragmentHolderDashboard, args);
        }

    }

    /**
     * A null or empty result only shows a toast. Otherwise pendingRequest picks the parser, and
     * any exception inside a branch becomes the generic error dialog, which pops the screen when
     * dismissed.
     */
    @Override
    public void onResponse(String result) {
        if(result != null && !result.equals("")) {
            if(this.pendingRequest.equals("FAVOURITE")) {
                try {
                    // The parse result only decides between showing and hiding the list; the
                    // entries themselves are read back from BankRegistry, not from result.
                    String parseResult = FavouritesApi.parseFavouritesResponse(result);
                    if(parseResult.equals("AVAILABLE")) {
                        this.payees = BankRegistry.getInstance().copyBanks();
                        if(this.payees.size() > 0) {
                            FavouriteAdapter favouriteAdapter = new FavouriteAdapter(this.payees, this.listener, this.flowIdentifier);
                            this.recyclerView.setAdapter(favouriteAdapter);
                            this.recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
                            DividerItemDecoration decoration = new DividerItemDecoration(this.recyclerView.getContext(), DividerItemDecoration.VERTICAL);
                            Drawable drawable = ContextCompat.getDrawable(this.getContext(), R.drawable.my_custom_divider);
                            decoration.setDrawable(drawable);
                            // The divider is added only once, so repeated loads on the same
                            // RecyclerView do not stack extra divider lines between rows.
                            if(this.recyclerView.getItemDecorationCount() == 0) {
                                this.recyclerView.addItemDecoration(decoration);
                            }
                            this.emptyMessage.setVisibility(View.GONE);
                            this.recyclerView.setVisibility(View.VISIBLE);
                        } else {
                            this.emptyMessage.setText(this.getResources().getString(R.string.msg_no_favourite_found));
                            this.emptyMessage.setVisibility(View.VISIBLE);
                            this.recyclerView.setVisibility(View.GONE);
                        }
                    } else {
                        // If the parse result is anything other than "AVAILABLE", it is treated
                        // like an empty list: the text is shown inline, with no dialog and no
                        // navigation.
                        this.emptyMessage.setText(this.getResources().getString(R.string.msg_no_favourite_found));
                        this.emptyMessage.setVisibility(View.VISIBLE);
                        this.recyclerView.setVisibility(View.GONE);
                    }
                } catch (Exception exception) {
                    this.showMessageDialog(this.getString(R.string.title_error), this.getString(R.string.something_went_wrong));
                }
            } else if(this.pendingRequest.equals("BLOCKED")) {
                try {
                    JSONObject response = new JSONObject(result);
                    String status;
                    String message;
                    if(response.has("status")) {
                        status = response.optString("status");
                        // The status field is accepted as success when it is either "true" or
                        // "00". Any other value falls to the "msg" field, or to the generic error
                        // when "msg" is missing.
                        if(status.equals("true") || status.equals("00")) {
                            JSONObject responseParameter = response.getJSONObject("responseParameter");
                            // This expects a reply shaped like
                            // {"status":"00","responseParameter":{"blockedVpaList":[{"paymentAddress":..,"nickName":..,"cmId":..}]}};
                            // a missing object or array throws and lands in the generic error
                            // dialog.
                            JSONArray plist = responseParameter.getJSONArray("blockedVpaList");

                            for(int i = 0; i < plist.length(); ++i) {
                                JSONObject fav = plist.getJSONObject(i);
                                // optString returns "" for a missing field, so an entry without a
                                // nickName still becomes a FavouriteEntry with an empty name.
                                FavouriteEntry e = new FavouriteEntry(fav.optString("paymentAddress"), fav.optString("nickName"), fav.optString("cmId"));
                                this.blockedPayees.add(e);
                            }

                            if(this.blockedPayees.size() > 0) {
                                FavouriteAdapter adapter = new FavouriteAdapter(this.blockedPayees, this.listener, this.flowIdentifier);
                                this.recyclerView.setAdapter(adapter);
                                this.recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
                                DividerItemDecoration decoration = new DividerItemDecoration(this.recyclerView.getContext(), DividerItemDecoration.VERTICAL);
                                Drawable drawable = ContextCompat.getDrawable(this.getContext(), R.drawable.my_custom_divider);
                                decoration.setDrawable(drawable);
                                if(this.recyclerView.getItemDecorationCount() == 0) {
                                    this.recyclerView.addItemDecoration(decoration);
                                }
                                this.emptyMessage.setVisibility(View.GONE);
                                this.recyclerView.setVisibility(View.VISIBLE);
                                // After the blocked rows appear, a non-cancelable hint dialog
                                // about swiping is shown; its OK button only dismisses it and
                                // leaves the list in place.
                                String msg4 = this.getString(R.string.str_swipe_for_more_option);
                                String msg3 = this.getString(R.string.str_swipe_for_more_option_msg);
                                android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this.getContext(), R.style.AlertDialogTheme);
                                builder.setMessage(msg3);
                                builder.setTitle(msg4);
                                builder.setCancelable(false);
                                DismissDialogListener dialogListener = new DismissDialogListener();
                                builder.setPositiveButton(this.getResources().getString(R.string.btn_ok), dialogListener);
                                builder.create().show();
                            } else {
                                // An empty blocked list uses showMessageDialog, so pressing OK
                                // pops the back stack and leaves this screen. This differs from an
                                // empty favourites list, which stays on screen with inline text.
                                message = this.getString(R.string.title_no_blocked_beneficiary);
                                String msg2 = this.getString(R.string.msg_no_blocked_beneficiary);
                                this.showMessageDialog(message, msg2);
                            }
                        } else if(response.has("msg")) {
                            message = response.optString("msg");
                            this.showMessageDialog(this.getString(R.string.title_error), message);
                        } else {
                            message = this.getResources().getString(R.string.something_went_wrong);
                            this.showMessageDialog(this.getString(R.string.title_error), message);
                        }
                    } else {
                        status = this.getString(R.string.title_error);
                        message = this.getString(R.string.something_went_wrong);
                        this.showMessageDialog(status, message);
                    }
                } catch (Exception exception) {
                    String errorTitle = this.getString(R.string.title_error);
                    String msg1 = this.getString(R.string.something_went_wrong);
                    this.showMessageDialog(errorTitle, msg1);
                }
            }

        } else {
            Toast.makeText(this.getContext(), this.getResources().getString(R.string.server_not_responding), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Uses the BankRegistry cache when its static available flag is set. Otherwise it sends a
     * fetch with this fragment as the listener, and the reply comes back through onResponse under
     * "FAVOURITE".
     */
    public void loadFavourites() {
        BankRegistry.getInstance();
        if(!BankRegistry.available) {
            this.pendingRequest = "FAVOURITE";
            FavouritesApi.fetchFavourites(this);
        } else {
            // On the first call, made from inside onCreateView, getView() is still null because
            // the view has not been returned yet, so the keyboard is hidden only on later reloads.
            if(this.getView() != null) {
                InputMethodManager inputMethodManager = (InputMethodManager)this.getActivity().getSystemService("input_method");
                inputMethodManager.hideSoftInputFromWindow(this.getView().getWindowToken(), 0);
            }

            // Reloading replaces payees with a new copy from the registry, so the new adapter
            // never shares a list with the previous one.
            this.payees = BankRegistry.getInstance().copyBanks();
            // load payees if present
            if(this.payees.size() > 0) {
                this.emptyMessage.setVisibility(View.GONE);
                this.recyclerView.setVisibility(View.VISIBLE);
                FavouriteAdapter adapter = new FavouriteAdapter(this.payees, this.listener, this.flowIdentifier);
                this.recyclerView.setAdapter(adapter);
                this.recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
                DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this.recyclerView.getContext(), DividerItemDecoration.VERTICAL);
                Drawable drawable = ContextCompat.getDrawable(this.getContext(), R.drawable.my_custom_divider);
                dividerItemDecoration.setDrawable(drawable);
                if(this.recyclerView.getItemDecorationCount() == 0) {
                    this.recyclerView.addItemDecoration(dividerItemDecoration);
                }
            } else {
                this.emptyMessage.setText(this.getResources().getString(R.string.msg_no_favourite_found));
                this.emptyMessage.setVisibility(View.VISIBLE);
                this.recyclerView.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Builds a non-cancelable dialog whose only button pops the back stack. Every error path and
     * the empty blocked list therefore close this screen once the user taps OK.
     */
    public void showMessageDialog(String errorTitle, String errorMessage) {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this.getContext(), R.style.AlertDialogTheme);
        builder.setMessage(errorMessage);
        builder.setTitle(errorTitle);
        builder.setCancelable(false);
        ErrorDialogOkListener dialogListener = new ErrorDialogOkListener(this);
        builder.setPositiveButton(this.getResources().getString(R.string.btn_ok), dialogListener);
        builder.create().show();
    }

    /**
     * All four arguments are ignored; the dialog's confirmation only triggers a reload. That
     * reload is fetchBlockedList when the flow is exactly "BLOCKED", and loadFavourites for any
     * other value.
     */
    @Override
    public void onPayeeConfirmed(String payer, String payee, String name, String amount) {
        if(this.flowIdentifier.equals("BLOCKED")) {
            this.fetchBlockedList();
        } else {
            this.loadFavourites();
        }

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // This is called only when setHasOptionsMenu(true) was set, which happens in the favourite
        // flow alone.
        inflater.inflate(R.menu.add_payee_favourite, menu);
        this.setMenuVisibility(true);
    }

    /**
     * This requires arguments that carry a "FlowIdentifier" string; a missing bundle or a missing
     * key throws a NullPointerException at the first use.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle bundle = this.getArguments();
        this.flowIdentifier = bundle.getString("FlowIdentifier");
        this.listener = this;
        // The views must be looked up before loading starts, because the load methods can touch
        // recyclerView and emptyMessage straight away when the cache is available.
        this.rootView = inflater.inflate(R.layout.fragment_fav_list, container, false);
        this.recyclerView = this.rootView.findViewById(R.id.lvBankList);
        this.emptyMessage = this.rootView.findViewById(R.id.txtErrorMsg);
        this.addButton = this.rootView.findViewById(R.id.addFav);
        // Only the favourite flow keeps the add button visible. The click listener is still
        // attached in both flows, but the hidden button cannot be tapped.
        if(!this.flowIdentifier.equalsIgnoreCase("FAVOURITE")) {
            this.addButton.setVisibility(View.GONE);
        }

        this.addButton.setOnClickListener(new AddFavouriteClickListener(this));
        // Any value that is not "FAVOURITE", ignoring case, is treated as the blocked flow. This
        // includes "BLOCKED" itself and unexpected values.
        if(this.flowIdentifier.equalsIgnoreCase("FAVOURITE")) {
            DBC.showTitle(this.getResources().getString(R.string.fav));
            this.setHasOptionsMenu(true);
            this.loadFavourites();
        } else {
            this.setHasOptionsMenu(false);
            DBC.showTitle(this.getResources().getString(R.string.title_blocekd));
            this.fetchBlockedList();
        }

        return this.rootView;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        boolean handled;
        // The add menu item is consumed by returning true, so it is never passed on to super.
        if(itemId == R.id.action_add) {
            handled = true;
        } else {
            handled = super.onOptionsItemSelected(item);
        }

        return handled;
    }
}

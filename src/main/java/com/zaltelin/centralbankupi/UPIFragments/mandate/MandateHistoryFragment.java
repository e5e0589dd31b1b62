/*
 * Sets up the mandate history screen. It sets the title, hides the action bar's up arrow, and
 * binds the ListView to a PlaceholderListAdapter built on the mandates list, which starts empty.
 * Taps on rows go to HistoryItemClickListener. The hosting activity must be an AppCompatActivity,
 * because of the cast.
 */
package com.zaltelin.centralbankupi.UPIFragments.mandate;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbankupi.UPIFragments.DBC;
import com.zaltelin.centralbankupi.Utils.AppPrefs;
import com.zaltelin.centralbankupi.adapters.PlaceholderListAdapter;

import java.util.ArrayList;

public class MandateHistoryFragment extends Fragment {

    public ArrayList mandates;
    public ListView mandateListView;
    public View rootView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DBC.showTitle(getResources().getString(R.string.str_mandate_history));
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        this.rootView = inflater.inflate(R.layout.fragment_history_mandate, container, false);

        mandateListView = this.rootView.findViewById(R.id.listMandateHistory);

        AppPrefs appPrefs = AppPrefs.getInstance();

        AppPrefs.getEncrypted("FGH");
        AppPrefs appPrefs2 = AppPrefs.getInstance();
        String deviceId = appPrefs2.getAndroidId();

        // A fresh empty list on every view creation, and the adapter holds this same instance.
        this.mandates = new ArrayList();
        // The error text is hidden at setup, whatever the list holds.
        this.rootView.findViewById(R.id.txtErrorTransactionList).setVisibility(View.GONE);
        getResources();
        PlaceholderListAdapter adapter = new PlaceholderListAdapter(getActivity(), mandates);
        this.mandateListView.setAdapter(adapter);
        this.mandateListView.setOnItemClickListener(new HistoryItemClickListener(this));
        return this.rootView;
    }


}

/*
 * Drop-down adapter that shows one CountryListModel name per row for the PaymentOptionsFragment.
 * Row count, item lookup and row binding all read the items list. The constructor points both
 * items and allItems at the same list it was given. Filtering goes through one CountryFilter
 * instance that is built with this adapter and returned each time a filter is asked for.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zaltelin.CentralBank.R;
import com.talletor.flights.model.CountryListModel;

import java.util.ArrayList;

public final class CountryDropdownAdapter extends ArrayAdapter {

    /**
     * The list that getCount, getItem and getView read; it starts as the list passed to the
     * constructor.
     */
    public ArrayList items;
    public final CountryFilter filter = new CountryFilter(this);
    /**
     * Keeps the list the adapter was given; at construction it is the same object as items.
     */
    public final ArrayList<CountryListModel> allItems;
    public final int layoutResId;
    public final PaymentOptionsFragment owner;

    public CountryDropdownAdapter(PaymentOptionsFragment countrySelectPopup, AppCompatActivity appCompatActivity, ArrayList arrayList) {
        super(appCompatActivity, R.layout.elite_sdk_row_dropdown, arrayList);
        this.owner = countrySelectPopup;
        this.items = arrayList;
        this.allItems = arrayList;
        this.layoutResId = R.layout.elite_sdk_row_dropdown;
    }



    @Override
    public final int getCount() {
        return this.items.size();
    }



    @Override
    public final Filter getFilter() {
        return this.filter;
    }



    @Override
    public final Object getItem(int position) {
        // Throws IndexOutOfBoundsException when position is outside items.
        return (CountryListModel) this.items.get(position);
    }



    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        CountryListModel countryListModel;
        TextView textView;
        if (view == null) {
            // The row is inflated without a parent, so its layout parameters are not taken from
            // the drop-down list.
            view = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(this.layoutResId, null);
        }
        // A null item or a row layout without R.id.textView leaves the row as it is instead of
        // failing.
        if (!(view == null || (countryListModel = (CountryListModel) this.items.get(position)) == null || (textView = view.findViewById(R.id.textView)) == null)) {
            textView.setText(countryListModel.getName());
        }
        return view;
    }
}

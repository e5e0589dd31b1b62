/*
 * Spinner adapter over a list of strings. Each row is inflated from the traveller details spinner
 * layout through the host fragment's activity. Both the closed view and the dropdown rows reuse a
 * recycled view by reading the TwoTextBinding stored in its tag, and otherwise build and tag a new
 * binding. Position 0 works as a placeholder: isEnabled returns false for it, and the dropdown
 * draws it in a different text colour from the other rows.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zaltelin.CentralBank.R;

import java.util.ArrayList;

public final class TravellerSpinnerAdapter extends ArrayAdapter {
    public final PaymentOptionsFragment host;

    public TravellerSpinnerAdapter(PaymentOptionsFragment countrySelectFragment, AppCompatActivity appCompatActivity, ArrayList arrayList) {
        // Resource id 0 is passed because both view methods inflate their own layout rather than
        // relying on ArrayAdapter's.
        super(appCompatActivity, 0, arrayList);
        this.host = countrySelectFragment;
    }

    @Override // android.widget.BaseAdapter, android.widget.SpinnerAdapter
    public final View getDropDownView(int i, View view, ViewGroup viewGroup) {
        TwoTextBinding twoTextBinding;
        // The layout's root is cast to TextView and used for both fields of the binding, so the
        // layout must be a single TextView.
        if (view == null) {
            View inflate = LayoutInflater.from(this.host.getActivity()).inflate(R.layout.elite_sdk_traveller_details_spinner_layout, viewGroup, false);
            if (inflate == null) {
                throw new NullPointerException("rootView");
            }
            TextView textView = (TextView) inflate;
            twoTextBinding = new TwoTextBinding(textView, textView);
            // The binding is kept in the tag so that a recycled view skips inflation and the view
            // lookup.
            textView.setTag(twoTextBinding);
            view = textView;
        } else {
            twoTextBinding = (TwoTextBinding) view.getTag();
        }
        String str = (String) getItem(i);
        twoTextBinding.subtitleView.setText(str);
        // Only the dropdown sets colours per row; the closed view in getView keeps the layout's
        // colour, even at position 0.
        if (i == 0) {
            twoTextBinding.subtitleView.setTextColor(-7829368);
        } else {
            twoTextBinding.subtitleView.setTextColor(-16777216);
        }
        return view;
    }

    @Override // android.widget.ArrayAdapter, android.widget.Adapter
    public final View getView(int position, View view, ViewGroup parent) {
        TwoTextBinding twoTextBinding;
        if (view == null) {
            View inflate = LayoutInflater.from(this.host.getActivity()).inflate(R.layout.elite_sdk_traveller_details_spinner_layout, parent, false);
            if (inflate == null) {
                throw new NullPointerException("rootView");
            }
            TextView textView = (TextView) inflate;
            twoTextBinding = new TwoTextBinding(textView, textView);
            textView.setTag(twoTextBinding);
            view = textView;
        } else {
            twoTextBinding = (TwoTextBinding) view.getTag();
        }
        twoTextBinding.subtitleView.setText((String) getItem(position));
        return view;
    }

    @Override // android.widget.BaseAdapter, android.widget.ListAdapter
    public final boolean isEnabled(int i) {
        // Returning false for position 0 stops the placeholder from being picked in the dropdown;
        // every other position can be selected.
        return i != 0;
    }
}

/*
 * Spinner adapter over a string array that draws both the closed spinner and its drop-down rows
 * with one custom layout. It reuses recycled views through a binding stored in each view's tag.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.zaltelin.CentralBank.R;

public final class CustomSpinnerAdapter extends ArrayAdapter<String> {
    public final FragmentActivity activity;

    public CustomSpinnerAdapter(FragmentActivity context, String[] listDepartment, FragmentActivity activity) {
        // The base class gets resource id 0 because getView always inflates its own layout.
        super(context, 0, listDepartment);
        this.activity = activity;
    }

    @Override
    public final View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Drop-down rows go through getView, so they look the same as the selected item.
        return getView(position, convertView, parent);
    }

    @Override
    public final View getView(int position, View contentView, ViewGroup parent) {
        TwoTextViewBinding binding;
        if (contentView == null) {
            View rootView = LayoutInflater.from(activity).inflate(R.layout.elite_sdk_custom_spinner_layout, parent, false);
            if (rootView == null) {
                throw new NullPointerException("rootView");
            }
            // The inflated root is itself the TextView, so that one view fills both binding slots.
            TextView textView = (TextView) rootView;
            contentView = textView;
            binding = new TwoTextViewBinding(textView, textView);
            // The tag holds the binding so a recycled view skips inflation. The else branch
            // depends on every view from this adapter carrying one.
            contentView.setTag(binding);
        } else {
            binding = (TwoTextViewBinding) contentView.getTag();
        }
        String item = getItem(position);
        binding.subtitle.setText(item);
        return contentView;
    }
}

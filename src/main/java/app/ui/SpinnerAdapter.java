/*
 * Shows a list of strings, such as the country list it is given, in a spinner, using the same
 * single-text row for both the closed spinner and its dropdown. Each row's binding is stored in
 * the view's tag, so a recycled view is refilled without being inflated again.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.zaltelin.CentralBank.R;
import com.talletor.common.customviews.CustomTextView;

import java.util.ArrayList;

public final class SpinnerAdapter extends ArrayAdapter<String> {

    public final GuestDetailsFragment activityRef;

    public SpinnerAdapter(
            GuestDetailsFragment activity,
            FragmentActivity requireActivity,
            ArrayList<String> countryList
    ) {
        super(requireActivity, 0, countryList);
        this.activityRef = activity;
    }

    @NonNull
    @Override
    public View getView(final int position, @Nullable final View convertView, @NonNull final ViewGroup parent) {
        View holder = convertView;
        TextPairBinding2 binding;
        if (holder == null) {
            // Inflation uses the fragment's activity as its context, not the context given to the
            // ArrayAdapter.
            View rootView = LayoutInflater.from(activityRef.getActivity())
                    .inflate(R.layout.elite_sdk_simple_spinner_item, parent, false);
            if (rootView == null) {
                throw new NullPointerException("rootView");
            }
            CustomTextView textView = (CustomTextView) rootView;
            holder = textView;
            // The row layout's root is itself the CustomTextView, so the same view fills both
            // binding slots.
            binding = new TextPairBinding2(textView, textView);
            holder.setTag(binding);
        } else {
            // A recycled view must carry the TextPairBinding2 tag that this method sets.
            binding = (TextPairBinding2) holder.getTag();
        }

        String msg = getItem(position);
        binding.subtitle.setText(msg);

        return holder;
    }

    @Override
    public View getDropDownView(final int position, @Nullable final View convertView, @NonNull final ViewGroup parent) {
        return getView(position, convertView, parent);
    }
}

package com.zaltelin.centralbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zaltelin.CentralBank.R;

/**
 * View binding for R.layout.fragment_missed_call_service: the views its screen reads, found by id.
 */
public final class FragmentMissedCallServiceBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final TextView tvCallBalEnqBtn;

    @NonNull
    public final TextView tvLastTrnEnqBtn;

    private FragmentMissedCallServiceBinding(@NonNull View rootView, @NonNull TextView tvCallBalEnqBtn, @NonNull TextView tvLastTrnEnqBtn) {
        this.rootView = rootView;
        this.tvCallBalEnqBtn = tvCallBalEnqBtn;
        this.tvLastTrnEnqBtn = tvLastTrnEnqBtn;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMissedCallServiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMissedCallServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_missed_call_service, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMissedCallServiceBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, so a missing one can be named.
        int id;
        missingId: {
            id = R.id.tv_call_bal_enq_btn;
            TextView tvCallBalEnqBtn = ViewBindings.findChildViewById(rootView, id);
            if (tvCallBalEnqBtn == null) {
                break missingId;
            }

            id = R.id.tv_last_trn_enq_btn;
            TextView tvLastTrnEnqBtn = ViewBindings.findChildViewById(rootView, id);
            if (tvLastTrnEnqBtn == null) {
                break missingId;
            }

            return new FragmentMissedCallServiceBinding(rootView, tvCallBalEnqBtn, tvLastTrnEnqBtn);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

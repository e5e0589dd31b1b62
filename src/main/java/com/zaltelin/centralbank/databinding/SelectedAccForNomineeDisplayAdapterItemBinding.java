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
 * View binding for R.layout.selected_acc_for_nominee_display_adapter_item: the views its screen reads, found by id.
 */
public final class SelectedAccForNomineeDisplayAdapterItemBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final TextView tvAccNo;

    @NonNull
    public final TextView tvAccType;

    private SelectedAccForNomineeDisplayAdapterItemBinding(@NonNull View rootView, @NonNull TextView tvAccNo, @NonNull TextView tvAccType) {
        this.rootView = rootView;
        this.tvAccNo = tvAccNo;
        this.tvAccType = tvAccType;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SelectedAccForNomineeDisplayAdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SelectedAccForNomineeDisplayAdapterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.selected_acc_for_nominee_display_adapter_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SelectedAccForNomineeDisplayAdapterItemBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, so a missing one can be named.
        int id;
        missingId: {
            id = R.id.tv_acc_no;
            TextView tvAccNo = ViewBindings.findChildViewById(rootView, id);
            if (tvAccNo == null) {
                break missingId;
            }

            id = R.id.tv_acc_type;
            TextView tvAccType = ViewBindings.findChildViewById(rootView, id);
            if (tvAccType == null) {
                break missingId;
            }

            return new SelectedAccForNomineeDisplayAdapterItemBinding(rootView, tvAccNo, tvAccType);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

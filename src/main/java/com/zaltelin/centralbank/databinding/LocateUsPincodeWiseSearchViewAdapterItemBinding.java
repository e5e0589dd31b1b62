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
 * View binding for R.layout.locate_us_pincode_wise_search_view_adapter_item: the views its screen reads, found by id.
 */
public final class LocateUsPincodeWiseSearchViewAdapterItemBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final TextView tvSearchLocale;

    @NonNull
    public final View container;

    private LocateUsPincodeWiseSearchViewAdapterItemBinding(@NonNull View rootView, @NonNull TextView tvSearchLocale, @NonNull View container) {
        this.rootView = rootView;
        this.tvSearchLocale = tvSearchLocale;
        this.container = container;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LocateUsPincodeWiseSearchViewAdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LocateUsPincodeWiseSearchViewAdapterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.locate_us_pincode_wise_search_view_adapter_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LocateUsPincodeWiseSearchViewAdapterItemBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, so a missing one can be named.
        int id;
        missingId: {
            id = R.id.tv_search_locale;
            TextView tvSearchLocale = ViewBindings.findChildViewById(rootView, id);
            if (tvSearchLocale == null) {
                break missingId;
            }

            id = R.id.container;
            View container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            return new LocateUsPincodeWiseSearchViewAdapterItemBinding(rootView, tvSearchLocale, container);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

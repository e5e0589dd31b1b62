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
 * View binding for R.layout.dos_and_donts_adapter_item: the views its screen reads, found by id.
 */
public final class DosAndDontsAdapterItemBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final TextView tvBullet;

    @NonNull
    public final TextView tvDosdont;

    private DosAndDontsAdapterItemBinding(@NonNull View rootView, @NonNull TextView tvBullet, @NonNull TextView tvDosdont) {
        this.rootView = rootView;
        this.tvBullet = tvBullet;
        this.tvDosdont = tvDosdont;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DosAndDontsAdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DosAndDontsAdapterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dos_and_donts_adapter_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DosAndDontsAdapterItemBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, so a missing one can be named.
        int id;
        missingId: {
            id = R.id.tv_bullet;
            TextView tvBullet = ViewBindings.findChildViewById(rootView, id);
            if (tvBullet == null) {
                break missingId;
            }

            id = R.id.tv_dosdont;
            TextView tvDosdont = ViewBindings.findChildViewById(rootView, id);
            if (tvDosdont == null) {
                break missingId;
            }

            return new DosAndDontsAdapterItemBinding(rootView, tvBullet, tvDosdont);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

package com.zaltelin.centralbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zaltelin.CentralBank.R;

/**
 * View binding for R.layout.fragment_green_channel_deposit: the views its screen reads, found by id.
 */
public final class FragmentGreenChannelDepositBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final Button btnNewReq;

    @NonNull
    public final CardView cardViewList;

    @NonNull
    public final RecyclerView rvList;

    private FragmentGreenChannelDepositBinding(@NonNull View rootView, @NonNull Button btnNewReq, @NonNull CardView cardViewList, @NonNull RecyclerView rvList) {
        this.rootView = rootView;
        this.btnNewReq = btnNewReq;
        this.cardViewList = cardViewList;
        this.rvList = rvList;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGreenChannelDepositBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGreenChannelDepositBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_green_channel_deposit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGreenChannelDepositBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, so a missing one can be named.
        int id;
        missingId: {
            id = R.id.btn_new_req;
            Button btnNewReq = ViewBindings.findChildViewById(rootView, id);
            if (btnNewReq == null) {
                break missingId;
            }

            id = R.id.card_view_list;
            CardView cardViewList = ViewBindings.findChildViewById(rootView, id);
            if (cardViewList == null) {
                break missingId;
            }

            id = R.id.rv_list;
            RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
            if (rvList == null) {
                break missingId;
            }

            return new FragmentGreenChannelDepositBinding(rootView, btnNewReq, cardViewList, rvList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

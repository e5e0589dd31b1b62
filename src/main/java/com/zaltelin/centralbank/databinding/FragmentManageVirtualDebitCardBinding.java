package com.zaltelin.centralbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;
import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbank.utils.ToggleButton;

/**
 * View binding for R.layout.fragment_manage_virtual_debit_card: the views its screen reads, found by id.
 * The card's on/off switch is read as statusToggle, cardStatusToggle and tgleCardStatus, and its
 * Modify limits button as modifyLimit and actionButton: one view each.
 */
public final class FragmentManageVirtualDebitCardBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final View statusToggle;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final ToggleButton cardStatusToggle;

    @NonNull
    public final ViewPager cardViewPager;

    @NonNull
    public final WormDotsIndicator cardWormDotsIndicator;

    @NonNull
    public final TextView modifyLimit;

    @NonNull
    public final ToggleButton tgleCardStatus;

    @NonNull
    public final TextView tvEd;

    @NonNull
    public final TextView tvEi;

    @NonNull
    public final TextView tvMotoD;

    @NonNull
    public final TextView tvMotoI;

    private FragmentManageVirtualDebitCardBinding(@NonNull View rootView, @NonNull View statusToggle, @NonNull Button actionButton, @NonNull ToggleButton cardStatusToggle, @NonNull ViewPager cardViewPager, @NonNull WormDotsIndicator cardWormDotsIndicator, @NonNull TextView modifyLimit, @NonNull ToggleButton tgleCardStatus, @NonNull TextView tvEd, @NonNull TextView tvEi, @NonNull TextView tvMotoD, @NonNull TextView tvMotoI) {
        this.rootView = rootView;
        this.statusToggle = statusToggle;
        this.actionButton = actionButton;
        this.cardStatusToggle = cardStatusToggle;
        this.cardViewPager = cardViewPager;
        this.cardWormDotsIndicator = cardWormDotsIndicator;
        this.modifyLimit = modifyLimit;
        this.tgleCardStatus = tgleCardStatus;
        this.tvEd = tvEd;
        this.tvEi = tvEi;
        this.tvMotoD = tvMotoD;
        this.tvMotoI = tvMotoI;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentManageVirtualDebitCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentManageVirtualDebitCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_manage_virtual_debit_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentManageVirtualDebitCardBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, so a missing one can be named.
        int id;
        missingId: {
            id = R.id.tgle_card_status;
            View statusToggle = ViewBindings.findChildViewById(rootView, id);
            if (statusToggle == null) {
                break missingId;
            }

            id = R.id.modify_limit;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.tgle_card_status;
            ToggleButton cardStatusToggle = ViewBindings.findChildViewById(rootView, id);
            if (cardStatusToggle == null) {
                break missingId;
            }

            id = R.id.card_view_pager;
            ViewPager cardViewPager = ViewBindings.findChildViewById(rootView, id);
            if (cardViewPager == null) {
                break missingId;
            }

            id = R.id.card_worm_dots_indicator;
            WormDotsIndicator cardWormDotsIndicator = ViewBindings.findChildViewById(rootView, id);
            if (cardWormDotsIndicator == null) {
                break missingId;
            }

            id = R.id.modify_limit;
            TextView modifyLimit = ViewBindings.findChildViewById(rootView, id);
            if (modifyLimit == null) {
                break missingId;
            }

            id = R.id.tgle_card_status;
            ToggleButton tgleCardStatus = ViewBindings.findChildViewById(rootView, id);
            if (tgleCardStatus == null) {
                break missingId;
            }

            id = R.id.tv_ed;
            TextView tvEd = ViewBindings.findChildViewById(rootView, id);
            if (tvEd == null) {
                break missingId;
            }

            id = R.id.tv_ei;
            TextView tvEi = ViewBindings.findChildViewById(rootView, id);
            if (tvEi == null) {
                break missingId;
            }

            id = R.id.tv_moto_d;
            TextView tvMotoD = ViewBindings.findChildViewById(rootView, id);
            if (tvMotoD == null) {
                break missingId;
            }

            id = R.id.tv_moto_i;
            TextView tvMotoI = ViewBindings.findChildViewById(rootView, id);
            if (tvMotoI == null) {
                break missingId;
            }

            return new FragmentManageVirtualDebitCardBinding(rootView, statusToggle, actionButton, cardStatusToggle, cardViewPager, cardWormDotsIndicator, modifyLimit, tgleCardStatus, tvEd, tvEi, tvMotoD, tvMotoI);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

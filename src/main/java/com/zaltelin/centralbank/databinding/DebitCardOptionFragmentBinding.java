/*
 * Binds the debit card option layout by finding three required views under its root and storing
 * them, with the root, in one object. bind either returns a complete binding or throws. The
 * inflate overloads only create the view tree and hand it to bind.
 */
package com.zaltelin.centralbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zaltelin.CentralBank.R;

/**
 * View binding for R.layout.debit_card_option_fragment: the views its screen reads, found by id.
 */
public final class DebitCardOptionFragmentBinding implements ViewBinding {
    /**
     * The inflated root itself, distinct from rootLayout, which is a view found below it.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final ExpandableListView elvCardOption;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ExpandableListView optionsList;

    private DebitCardOptionFragmentBinding(@NonNull View rootView, @NonNull ExpandableListView elvCardOption, @NonNull ConstraintLayout rootLayout, @NonNull ExpandableListView optionsList) {
        this.rootView = rootView;
        this.elvCardOption = elvCardOption;
        this.rootLayout = rootLayout;
        this.optionsList = optionsList;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DebitCardOptionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DebitCardOptionFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated against parent without attaching, so the root gets parent-based layout params;
        // the add, if asked for, follows separately and needs a non-null parent.
        View root = inflater.inflate(R.layout.debit_card_option_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DebitCardOptionFragmentBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, so a missing one can be named.
        int id;
        // Each lookup records its id before it runs and breaks out on null, so the code after the
        // block names the first missing view. For example, if elv_card_option is found but
        // root_layout is not, id holds R.id.root_layout, the exception names that resource and
        // options_list is never looked up.
        missingId: {
            id = R.id.elv_card_option;
            ExpandableListView elvCardOption = ViewBindings.findChildViewById(rootView, id);
            if (elvCardOption == null) {
                break missingId;
            }

            id = R.id.root_layout;
            ConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
            if (rootLayout == null) {
                break missingId;
            }

            id = R.id.options_list;
            ExpandableListView optionsList = ViewBindings.findChildViewById(rootView, id);
            if (optionsList == null) {
                break missingId;
            }

            return new DebitCardOptionFragmentBinding(rootView, elvCardOption, rootLayout, optionsList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Holds the views of the locker nomination list layout as a plain view binding with no observers
 * or rebinding. inflate builds the view tree, adds it to the parent if asked, and passes the root
 * to bind. bind looks up each required RecyclerView by id inside a labeled block and builds the
 * binding when all are found. On a null lookup it leaves the block and throws with the resource
 * name of the id being searched.
 */
package com.zaltelin.centralbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zaltelin.CentralBank.R;

/**
 * View binding for R.layout.fragment_view_locker_nomination: the views its screen reads, found by id.
 */
public final class FragmentViewLockerNominationBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final RecyclerView rvViewLockerNomination;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Private, so instances come only from bind after its lookups succeed.
     */
    private FragmentViewLockerNominationBinding(@NonNull View rootView, @NonNull RecyclerView rvViewLockerNomination, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.rvViewLockerNomination = rvViewLockerNomination;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the view that was passed to bind, which is the inflated layout root.
        return rootView;
    }

    @NonNull
    public static FragmentViewLockerNominationBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the caller places the returned root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentViewLockerNominationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach false and adds the view afterwards if asked. That way bind
        // gets the inflated root, not the parent that LayoutInflater returns when attaching.
        View root = inflater.inflate(R.layout.fragment_view_locker_nomination, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentViewLockerNominationBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, so a missing one can be named.
        int id;
        // Each lookup sets id first. A null result breaks out of this block, skipping the return,
        // so id still holds the id that was not found.
        missingId: {
            id = R.id.rv_view_locker_nomination;
            RecyclerView rvViewLockerNomination = ViewBindings.findChildViewById(rootView, id);
            if (rvViewLockerNomination == null) {
                break missingId;
            }

            id = R.id.rv_view_locker_nomination;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // Reached only after both lookups returned a view.
            return new FragmentViewLockerNominationBinding(rootView, rvViewLockerNomination, recyclerView);
        }
        // The numeric id becomes its resource name, so the exception message names the view rather
        // than a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

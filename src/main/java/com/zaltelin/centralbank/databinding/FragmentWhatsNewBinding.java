/*
 * View binding for the what's-new fragment layout. The inflate overloads load the layout and hand
 * the root to bind, which finds the one RecyclerView by id and builds the holder. The same view
 * object fills both rvWhatsnew and recyclerView.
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
 * View binding for R.layout.fragment_whats_new: the views its screen reads, found by id.
 */
public final class FragmentWhatsNewBinding implements ViewBinding {
    /**
     * Root of the inflated layout, returned by getRoot.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final RecyclerView rvWhatsnew;

    @NonNull
    public final RecyclerView recyclerView;

    private FragmentWhatsNewBinding(@NonNull View rootView, @NonNull RecyclerView rvWhatsnew, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.rvWhatsnew = rvWhatsnew;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWhatsNewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWhatsNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached and adds the root afterwards only if asked. Passing
        // attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.fragment_whats_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWhatsNewBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, so a missing one can be named.
        int id;
        // Labeled block: a failed lookup breaks out with id still naming the view that was not
        // found, and success returns from inside the block.
        missingId: {
            id = R.id.rv_whatsnew;
            RecyclerView rvWhatsnew = ViewBindings.findChildViewById(rootView, id);
            if (rvWhatsnew == null) {
                break missingId;
            }

            // The one RecyclerView is passed for both fields, so rvWhatsnew and recyclerView
            // always refer to the same view.
            return new FragmentWhatsNewBinding(rootView, rvWhatsnew, rvWhatsnew);
        }
        // getResourceName turns the numeric id into its resource name, so the exception names the
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

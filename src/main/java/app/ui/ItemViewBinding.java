package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talletor.common.customviews.CustomTextView;
import com.zaltelin.CentralBank.R;

/**
 * View binding of R.layout.elite_sdk_row_filter_bus_type.
 * Several fields name the same view: the names its callers use for it.
 */
public final class ItemViewBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CustomTextView txtBusName;

    @NonNull
    public final CustomTextView txtBusCost;

    @NonNull
    public final AppCompatCheckBox chckBus;

    @NonNull
    public final ConstraintLayout root;

    public ItemViewBinding(@NonNull ConstraintLayout rootView, @NonNull CustomTextView txtBusName, @NonNull CustomTextView txtBusCost, @NonNull AppCompatCheckBox chckBus) {
        this.rootView = rootView;
        this.txtBusName = txtBusName;
        this.txtBusCost = txtBusCost;
        this.chckBus = chckBus;
        this.root = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.elite_sdk_row_filter_bus_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemViewBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.txt_bus_name;
            CustomTextView txtBusName = ViewBindings.findChildViewById(rootView, id);
            if (txtBusName == null) {
                break missingId;
            }

            id = R.id.txt_bus_cost;
            CustomTextView txtBusCost = ViewBindings.findChildViewById(rootView, id);
            if (txtBusCost == null) {
                break missingId;
            }

            id = R.id.chck_bus;
            AppCompatCheckBox chckBus = ViewBindings.findChildViewById(rootView, id);
            if (chckBus == null) {
                break missingId;
            }

            return new ItemViewBinding((ConstraintLayout) rootView, txtBusName, txtBusCost, chckBus);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

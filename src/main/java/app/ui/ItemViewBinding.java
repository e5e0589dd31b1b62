package app.ui;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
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
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatCheckBox chckBus;

    @NonNull
    public final CustomTextView txtBusCost;

    @NonNull
    public final CustomTextView txtBusName;

    @NonNull
    public final LinearLayout root;

    public ItemViewBinding(@NonNull LinearLayout rootView, @NonNull AppCompatCheckBox chckBus, @NonNull CustomTextView txtBusCost, @NonNull CustomTextView txtBusName) {
        this.rootView = rootView;
        this.chckBus = chckBus;
        this.txtBusCost = txtBusCost;
        this.txtBusName = txtBusName;
        this.root = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemViewBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.chckBus;
            AppCompatCheckBox chckBus = ViewBindings.findChildViewById(rootView, id);
            if (chckBus == null) {
                break missingId;
            }

            id = R.id.txtBusCost;
            CustomTextView txtBusCost = ViewBindings.findChildViewById(rootView, id);
            if (txtBusCost == null) {
                break missingId;
            }

            id = R.id.txtBusName;
            CustomTextView txtBusName = ViewBindings.findChildViewById(rootView, id);
            if (txtBusName == null) {
                break missingId;
            }

            return new ItemViewBinding((LinearLayout) rootView, chckBus, txtBusCost, txtBusName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

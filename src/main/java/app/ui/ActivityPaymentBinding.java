package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zaltelin.CentralBank.R;

/**
 * View binding of R.layout.activity_elite_sdk_payment.
 * Several fields name the same view: the names its callers use for it.
 */
public final class ActivityPaymentBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final PaymentHeaderBinding header;

    @NonNull
    public final FrameLayout fragmentContainer;

    @NonNull
    public final PaymentHeaderBinding innerBinding;

    @NonNull
    public final LinearLayout root;

    public ActivityPaymentBinding(@NonNull LinearLayout rootView, @NonNull PaymentHeaderBinding header, @NonNull FrameLayout fragmentContainer) {
        this.rootView = rootView;
        this.header = header;
        this.fragmentContainer = fragmentContainer;
        this.innerBinding = header;
        this.root = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_elite_sdk_payment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPaymentBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.fragmentContainer;
            FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            id = R.id.paymentToolbar;
            View headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) {
                break missingId;
            }
            PaymentHeaderBinding header = PaymentHeaderBinding.bind(headerView);

            return new ActivityPaymentBinding((LinearLayout) rootView, header, fragmentContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;
import com.zaltelin.CentralBank.R;

/**
 * View binding of R.layout.elite_sdk_dialog_passenger_list.
 * Several fields name the same view: the names its callers use for it.
 */
public final class PassengerListBinding implements ViewBinding {

    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final LinearLayout bottomSheet;

    @NonNull
    public final CustomImageView imageRemove;

    @NonNull
    public final CustomTextView txtValue;

    @NonNull
    public final CustomImageView imageAdd;

    @NonNull
    public final CustomImageView imgRemoveChild;

    @NonNull
    public final CustomTextView txtValueChild;

    @NonNull
    public final CustomImageView imageAddChild;

    @NonNull
    public final CustomImageView imgRemoveInfant;

    @NonNull
    public final CustomTextView txtValueInfant;

    @NonNull
    public final CustomImageView imageAddInfant;

    @NonNull
    public final CustomTextView txtCancel;

    @NonNull
    public final CustomTextView txtDone;

    @NonNull
    public final CoordinatorLayout root;

    public PassengerListBinding(@NonNull CoordinatorLayout rootView, @NonNull LinearLayout bottomSheet, @NonNull CustomImageView imageRemove, @NonNull CustomTextView txtValue, @NonNull CustomImageView imageAdd, @NonNull CustomImageView imgRemoveChild, @NonNull CustomTextView txtValueChild, @NonNull CustomImageView imageAddChild, @NonNull CustomImageView imgRemoveInfant, @NonNull CustomTextView txtValueInfant, @NonNull CustomImageView imageAddInfant, @NonNull CustomTextView txtCancel, @NonNull CustomTextView txtDone) {
        this.rootView = rootView;
        this.bottomSheet = bottomSheet;
        this.imageRemove = imageRemove;
        this.txtValue = txtValue;
        this.imageAdd = imageAdd;
        this.imgRemoveChild = imgRemoveChild;
        this.txtValueChild = txtValueChild;
        this.imageAddChild = imageAddChild;
        this.imgRemoveInfant = imgRemoveInfant;
        this.txtValueInfant = txtValueInfant;
        this.imageAddInfant = imageAddInfant;
        this.txtCancel = txtCancel;
        this.txtDone = txtDone;
        this.root = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static PassengerListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.elite_sdk_dialog_passenger_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PassengerListBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.bottomSheet;
            LinearLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
            if (bottomSheet == null) {
                break missingId;
            }

            id = R.id.imageRemove;
            CustomImageView imageRemove = ViewBindings.findChildViewById(rootView, id);
            if (imageRemove == null) {
                break missingId;
            }

            id = R.id.txtValue;
            CustomTextView txtValue = ViewBindings.findChildViewById(rootView, id);
            if (txtValue == null) {
                break missingId;
            }

            id = R.id.imageAdd;
            CustomImageView imageAdd = ViewBindings.findChildViewById(rootView, id);
            if (imageAdd == null) {
                break missingId;
            }

            id = R.id.imgRemoveChild;
            CustomImageView imgRemoveChild = ViewBindings.findChildViewById(rootView, id);
            if (imgRemoveChild == null) {
                break missingId;
            }

            id = R.id.txtValueChild;
            CustomTextView txtValueChild = ViewBindings.findChildViewById(rootView, id);
            if (txtValueChild == null) {
                break missingId;
            }

            id = R.id.imageAddChild;
            CustomImageView imageAddChild = ViewBindings.findChildViewById(rootView, id);
            if (imageAddChild == null) {
                break missingId;
            }

            id = R.id.imgRemoveInfant;
            CustomImageView imgRemoveInfant = ViewBindings.findChildViewById(rootView, id);
            if (imgRemoveInfant == null) {
                break missingId;
            }

            id = R.id.txtValueInfant;
            CustomTextView txtValueInfant = ViewBindings.findChildViewById(rootView, id);
            if (txtValueInfant == null) {
                break missingId;
            }

            id = R.id.imageAddInfant;
            CustomImageView imageAddInfant = ViewBindings.findChildViewById(rootView, id);
            if (imageAddInfant == null) {
                break missingId;
            }

            id = R.id.txtCancel;
            CustomTextView txtCancel = ViewBindings.findChildViewById(rootView, id);
            if (txtCancel == null) {
                break missingId;
            }

            id = R.id.txtDone;
            CustomTextView txtDone = ViewBindings.findChildViewById(rootView, id);
            if (txtDone == null) {
                break missingId;
            }

            return new PassengerListBinding((CoordinatorLayout) rootView, bottomSheet, imageRemove, txtValue, imageAdd, imgRemoveChild, txtValueChild, imageAddChild, imgRemoveInfant, txtValueInfant, imageAddInfant, txtCancel, txtDone);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

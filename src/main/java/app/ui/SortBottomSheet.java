/*
 * Bottom sheet offering three sort choices, with an optional featured row. It reports the choice
 * as an int to its host through IntCallback.onSortSelected and then dismisses itself. onCreateView
 * must run first, because it sets the binding field that onClick reads and attaches the click
 * listeners. The dialog's window is handed to a Utils screen-recording helper when the dialog is
 * created.
 */
package app.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.zaltelin.CentralBank.R;
import com.talletor.Utility.Utils;
import com.talletor.common.customviews.CustomTextView;

public final class SortBottomSheet extends BottomSheetDialogFragment implements View.OnClickListener {

    public SortSheetBinding binding;

    public final boolean showFeatured;

    public final Fragment host;

    /**
     * Delegates with a null host and the featured row hidden.
     */
    public SortBottomSheet() {

        this(null, false);

    }

    public SortBottomSheet(IntCallback host, boolean showFeatured) {

        // The host must be both an IntCallback and a Fragment, or this cast throws
        // ClassCastException; a null host passes the cast.
        this.host = (Fragment) host;

        this.showFeatured = showFeatured;

    }

    @Nullable

    @Override

    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,

                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.elite_sdk_sort_bottomsheet_layout, container, false);

        // missingId advances before each lookup, so the exception below names the first required
        // view that is absent.
        int missingId = R.id.tvPriceAsc;

        CustomTextView tvPriceAsc = ViewBindings.findChildViewById(view, R.id.tvPriceAsc);

        if (tvPriceAsc != null) {

            missingId = R.id.tvPriceDes;

            CustomTextView tvPriceDes = ViewBindings.findChildViewById(view, R.id.tvPriceDes);

            if (tvPriceDes != null) {

                missingId = R.id.tvPriceFeatured;

                CustomTextView tvPriceFeatured = ViewBindings.findChildViewById(view, R.id.tvPriceFeatured);

                if (tvPriceFeatured != null) {

                    missingId = R.id.tvSortTitle;

                    // The title is only checked for presence and is not kept in the binding.
                    if (ViewBindings.findChildViewById(view, R.id.tvSortTitle) != null) {

                        missingId = R.id.view_featured;

                        View viewFeatured = ViewBindings.findChildViewById(view, R.id.view_featured);

                        if (viewFeatured != null) {

                            binding = new SortSheetBinding((ConstraintLayout) view, tvPriceAsc, tvPriceDes,

                                    tvPriceFeatured, viewFeatured);

                            // The featured option and its separator view are shown or hidden
                            // together.
                            if (!showFeatured) {

                                binding.tvPriceFeatured.setVisibility(View.GONE);

                                binding.viewFeatured.setVisibility(View.GONE);

                            } else {

                                binding.tvPriceFeatured.setVisibility(View.VISIBLE);

                                binding.viewFeatured.setVisibility(View.VISIBLE);

                            }

                            // The sheet itself handles all three clicks, and onClick tells them
                            // apart by view id.
                            binding.tvPriceFeatured.setOnClickListener(this);

                            binding.tvPriceAsc.setOnClickListener(this);

                            binding.tvPriceDes.setOnClickListener(this);

                            return binding.rootView;

                        }

                    }

                }

            }

        }

        String resourceName = view.getResources().getResourceName(missingId);

        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));

    }



    @Override

    public void onClick(View view) {

        // 0 = featured, 1 = price ascending, 2 = price descending

        if (view.getId() == binding.tvPriceFeatured.getId()) {

            ((IntCallback) host).onSortSelected(0);

            // Dismisses only after the host has been told, and each branch does the same.
            dismiss();

        } else if (view.getId() == binding.tvPriceAsc.getId()) {

            ((IntCallback) host).onSortSelected(1);

            dismiss();

        } else if (view.getId() == binding.tvPriceDes.getId()) {

            ((IntCallback) host).onSortSelected(2);

            dismiss();

        }

    }



    @NonNull

    @Override

    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {

        Dialog dialog = super.onCreateDialog(savedInstanceState);

        // Passes the dialog's window and context to Utils.screenRecordingDisable before the dialog
        // is returned.
        Utils.screenRecordingDisable(dialog.getWindow(), getContext());

        return dialog;

    }

}

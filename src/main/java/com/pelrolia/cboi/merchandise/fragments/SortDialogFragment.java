/*
 * Bottom sheet that offers sort choices. ButterKnife binds its views in onCreateView, and each
 * option's click listener reports a fixed code to sortListener and then dismisses the sheet.
 */
package com.pelrolia.cboi.merchandise.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.pelrolia.cboi.R;
import com.pelrolia.cboi.R2;

public class SortDialogFragment extends BottomSheetDialogFragment {
    /**
     * Must be non-null before any option is tapped, because the click listeners call it directly.
     * Only the one-argument constructor sets it.
     */
    public SortDialogListener sortListener;

    @BindView(R2.id.tvPriceAsc)
    public TextView tvPriceAsc;

    public SortDialogFragment() {
    }

    public SortDialogFragment(SortDialogListener sortListener) {
        this.sortListener = sortListener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.elite_sdk_sort_bottomsheet_layout, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Receives 1 from the tvPriceAsc view, 2 from tvPriceDes and 0 from tvPriceFeatured.
     */
    public interface SortDialogListener {
        void onSortOptionSelected(int sortOption);
    }
}

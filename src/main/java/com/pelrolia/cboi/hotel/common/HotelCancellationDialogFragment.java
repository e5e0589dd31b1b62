package com.pelrolia.cboi.hotel.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.pelrolia.cboi.R;
import com.pelrolia.cboi.R2;
import com.pelrolia.cboi.common.customviews.CustomTextView;

/**
 * Bottom sheet that confirms cancelling a hotel booking. Its Yes and No buttons are wired in the
 * generated binding class.
 */
public class HotelCancellationDialogFragment extends BottomSheetDialogFragment {
    public String bookingId,orderRef;

    @BindView(R2.id.txtMessage)
    public CustomTextView txtConfirmationMessage;

    @BindView(R2.id.llProgressBar)
    public View llProgressBar;


    /**
     * For the system, which re-creates this sheet with the arguments the other constructor set.
     */
    public HotelCancellationDialogFragment() {
    }

    /**
     * Arguments come in the order orderRef, bookingId, which is the reverse of HotelCancelApis'
     * constructor. Both travel in the fragment's arguments, read back in onCreate.
     */
    public HotelCancellationDialogFragment(String orderRef,String bookingId) {
        Bundle bundle = new Bundle();
        bundle.putString("orderRef", orderRef);
        bundle.putString("bookingId", bookingId);
        setArguments(bundle);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        orderRef = getArguments().getString("orderRef");
        bookingId = getArguments().getString("bookingId");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root =inflater.inflate(R.layout. fragment_elite_sdk_hotel_cancellation_dialog, container, false);
        // Binds txtMessage and llProgressBar and attaches the button listeners.
        ButterKnife.bind(this, root);
        return root;
    }



}

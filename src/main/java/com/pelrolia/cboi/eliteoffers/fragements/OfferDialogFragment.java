package com.pelrolia.cboi.eliteoffers.fragements;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelrolia.cboi.R;
import com.pelrolia.cboi.R2;
import com.pelrolia.cboi.common.customviews.CustomEditText;

/**
 * Dialog for editing name, email and mobile, prefilled from the values the constructor puts in its
 * arguments; the submit checks live in its binding.
 */
public class OfferDialogFragment extends DialogFragment {
    @BindView(R2.id.edtUserEmail)
    public CustomEditText edtUserEmial;
    @BindView(R2.id.edtUserName)
    public CustomEditText edtUserName;
    @BindView(R2.id.edtUserMobile)
    public CustomEditText edtMobile;
    public String userName, userEmail, mobile;
    public Context context;
    public OnButtonClick buttonClickListener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates with the stored context instead of the inflater passed in; a dialog the system
        // recreated has no stored context and uses the one it is attached to.
        View view = LayoutInflater.from(context != null ? context : requireContext()).inflate(R.layout.elite_sdk_offer_dialog, container, false);
        ButterKnife.bind(this,view);
        if (getArguments() != null) {
            userName = getArguments().getString("userName");
            userEmail = getArguments().getString("userEmail");
            mobile = getArguments().getString("mobile");
        }
        // Refilled each time the view is created, so edits that were not submitted give way to the
        // initial values.
        edtUserName.setText(userName);
        edtUserEmial.setText(userEmail);
        edtMobile.setText(mobile);
        return view;
    }

    public OfferDialogFragment() {
    }

    public OfferDialogFragment(Context context, String userName, String userEmail, String mobile, OnButtonClick buttonClickListener) {
        this.context = context;
        Bundle args = new Bundle();
        args.putString("userName", userName);
        args.putString("userEmail", userEmail);
        args.putString("mobile", mobile);
        setArguments(args);
        this.buttonClickListener = buttonClickListener;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            // Done in onStart because the dialog window exists by then: full width, height fitting
            // the content.
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public interface OnButtonClick {
        void onClick(String name, String email, String mobile);
    }
}

/*
 * Shows a dialog with an optional title, an optional message and up to two buttons, and tells a
 * listener which button was pressed. The texts and the cancelable flag come from the constructor.
 * They are written to the saved-state bundle and read back in onCreate, so they survive
 * recreation. The listener is not saved, so after recreation a click only dismisses. onCreateView
 * binds the views with ButterKnife and hides any element whose text is null or empty. onStart
 * makes the window full width, gives it an inset rounded background, applies the cancelable flag
 * and wraps the window callback.
 */
package com.pelrolia.cboi.common.fragment;

import android.graphics.drawable.InsetDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelrolia.cboi.R;
import com.pelrolia.cboi.R2;
import com.pelrolia.cboi.common.UserInteractionAwareCallback;
import com.pelrolia.cboi.common.customviews.CustomButton;
import com.pelrolia.cboi.common.customviews.CustomTextView;

public class ConfirmationDialogFragment extends DialogFragment {

    /**
     * Receives the click of either button; each call is made after dismiss() has already been
     * called.
     */
    public interface OnConfirmationListener {
        void onFirstButtonClick();
        void onSecondButtonClick();
    }

    @BindView(R2.id.textTitle)
    public CustomTextView textTitle;
    @BindView(R2.id.textMessage)
    public CustomTextView textMessage;
    @BindView(R2.id.firstButton)
    public CustomButton firstButton;
    @BindView(R2.id.secondButton)
    public CustomButton secondButton;

    /**
     * Display values; a null or empty string hides the matching view in onCreateView instead of
     * showing blank text.
     */
    public String title;
    public String message;
    public String firstButtonText;
    public String secondButtonText;
    /**
     * Applied to the dialog in onStart, not when the fields are set.
     */
    public boolean cancelable;

    /**
     * Not part of the saved state; it is null after the fragment is rebuilt through the
     * no-argument constructor, and then button clicks only dismiss.
     */
    public OnConfirmationListener listener;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_elite_sdk_confirmation_dialog, container, false);
        // Binding must come before the checks below, because the view fields stay null until
        // ButterKnife fills them.
        ButterKnife.bind(this, view);
        if (TextUtils.isEmpty(title)) {
            textTitle.setVisibility(View.GONE);
        } else {
            textTitle.setText(title);
        }
        if (TextUtils.isEmpty(message)) {
            textMessage.setVisibility(View.GONE);
        } else {
            textMessage.setText(message);
        }
        if (TextUtils.isEmpty(firstButtonText)) {
            firstButton.setVisibility(View.GONE);
        } else {
            firstButton.setText(firstButtonText);
        }
        if (TextUtils.isEmpty(secondButtonText)) {
            secondButton.setVisibility(View.GONE);
        } else {
            secondButton.setText(secondButtonText);
        }
        return view;
    }

    /**
     * The framework recreates fragments through the no-argument constructor, so values passed here
     * survive recreation only through onSaveInstanceState.
     */
    public ConfirmationDialogFragment(String title, String message, String firstButtonText, String secondButtonText, boolean cancelable, OnConfirmationListener listener) {
        this.title = title;
        this.message = message;
        this.firstButtonText = firstButtonText;
        this.secondButtonText = secondButtonText;
        this.cancelable = cancelable;
        this.listener = listener;
    }

    /**
     * Used on recreation; the fields are then filled from the saved bundle in onCreate.
     */
    public ConfirmationDialogFragment() {
    }

    /**
     * Bundle keys shared by onSaveInstanceState and onCreate; each pair must match or the value is
     * lost on recreation.
     */
    private static final String KEY_TITLE = "confirmation_title";
    private static final String KEY_MESSAGE = "confirmation_message";
    private static final String KEY_FIRST_BUTTON_TEXT = "confirmation_first_button_text";
    private static final String KEY_SECOND_BUTTON_TEXT = "confirmation_second_button_text";
    private static final String KEY_CANCELABLE = "confirmation_cancelable";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            title = savedInstanceState.getString(KEY_TITLE);
            message = savedInstanceState.getString(KEY_MESSAGE);
            firstButtonText = savedInstanceState.getString(KEY_FIRST_BUTTON_TEXT);
            secondButtonText = savedInstanceState.getString(KEY_SECOND_BUTTON_TEXT);
            // Falls back to the current value when the key is absent from the bundle.
            cancelable = savedInstanceState.getBoolean(KEY_CANCELABLE, cancelable);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(KEY_TITLE, title);
        outState.putString(KEY_MESSAGE, message);
        outState.putString(KEY_FIRST_BUTTON_TEXT, firstButtonText);
        outState.putString(KEY_SECOND_BUTTON_TEXT, secondButtonText);
        outState.putBoolean(KEY_CANCELABLE, cancelable);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Window setup is skipped entirely when no dialog exists.
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The rounded background is inset by 40 pixels on every side, which keeps the
            // full-width window away from the screen edges.
            window.setBackgroundDrawable(
                new InsetDrawable(getResources().getDrawable(R.drawable.bg_elite_sdk_round_corner_home), 40)
            );
            getDialog().setCancelable(cancelable);
           
             // Wraps the window's existing callback in a UserInteractionAwareCallback, together
             // with the host activity.
             if (getDialog().getWindow() != null)
                 window.setCallback(new UserInteractionAwareCallback(window.getCallback() , getActivity())) ;
        }
    }

    /**
     * Bound to the first button. It dismisses first and then notifies the listener, if one is set,
     * through onFirstButtonClick.
     */
    @OnClick(R2.id.firstButton)
    public void onClickNegativeButton() {
        dismiss();
        if (listener != null) {
            listener.onFirstButtonClick();
        }
    }

    /**
     * Bound to the second button; it follows the same order as the first button but calls
     * onSecondButtonClick.
     */
    @OnClick(R2.id.secondButton)
    public void onClickPositiveButton() {
        dismiss();
        if (listener != null) {
            listener.onSecondButtonClick();
        }
    }

}

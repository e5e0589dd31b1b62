/*
 * Shows a confirmation dialog with an optional title, an optional message and up to two buttons,
 * and hides each view whose text is null or empty. A tap on either button dismisses the dialog,
 * then tells the callback which button was pressed when a callback exists. The texts and the
 * cancelable flag go into the saved state and are read back in onCreate. onStart sizes the window,
 * gives it a rounded inset background, applies the cancelable flag and wraps the window callback.
 */
package app.ui;

import android.app.Dialog;
import android.graphics.drawable.InsetDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBindings;

import com.zaltelin.CentralBank.R;
import com.talletor.Utility.Utils;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomTextView;

public final class ConfirmationDialogFragment extends DialogFragment implements View.OnClickListener {
    public ConfirmationBinding binding;
    /**
     * May be null. In that case a button tap only dismisses the dialog.
     */
    public final ButtonClickListener callback;
    public boolean cancelable;
    public String firstButtonText;
    public String secondButtonText;
    public String message;
    public String title;

    /**
     * No-argument form used on re-creation. All texts start null and cancelable starts false until
     * onCreate reads the saved values.
     */
    public ConfirmationDialogFragment() {
        this(null, null, null, null, false, null);
    }

    public ConfirmationDialogFragment(String title, String message, String firstButtonText, String secondButtonText, boolean cancelable, ButtonClickListener buttonClickListener) {
        this.title = title;
        this.message = message;
        this.firstButtonText = firstButtonText;
        this.secondButtonText = secondButtonText;
        this.cancelable = cancelable;
        this.callback = buttonClickListener;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The two buttons are told apart by view id, and a click from any other view is ignored.
        if (view.getId() == this.binding.firstButton.getId()) {
            // Dismiss is requested before the callback runs, for either button.
            dismiss();

            if (this.callback != null) {
                this.callback.onFirstButtonClick();
            }
        } else if (view.getId() == this.binding.secondButton.getId()) {
            dismiss();

            if (this.callback != null) {
                this.callback.onSecondButtonClick();
            }
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // A dialog re-created by the system gets back its texts; its callback is gone.
        if (bundle != null) {
            title = bundle.getString("title");
            message = bundle.getString("message");
            firstButtonText = bundle.getString("firstButtonText");
            secondButtonText = bundle.getString("secondButtonText");
            // When the key is absent, the current value is used as the default, which is false
            // after the no-argument constructor.
            cancelable = bundle.getBoolean("cancelable", cancelable);
        }
    }

    @Override // androidx.fragment.app.DialogFragment
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        bundle.putString("title", title);
        bundle.putString("message", message);
        bundle.putString("firstButtonText", firstButtonText);
        bundle.putString("secondButtonText", secondButtonText);
        bundle.putBoolean("cancelable", cancelable);
    }

    @Override // androidx.fragment.app.DialogFragment
    public final Dialog onCreateDialog(Bundle bundle) {
        Dialog dialog = super.onCreateDialog(bundle);
        // The dialog has its own window, separate from the activity's, so screen recording is
        // turned off for it here as soon as it exists.
        Utils.screenRecordingDisable(dialog.getWindow(), getContext());
        return dialog;
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View root = layoutInflater.inflate(R.layout.fragment_elite_sdk_confirmation_dialog, viewGroup, false);
        // id always names the view being looked up. The exception at the end therefore reports the
        // first required child that is missing.
        int id = R.id.firstButton;
        CustomButton firstButton = ViewBindings.findChildViewById(root, R.id.firstButton);
        if (firstButton != null) {
            id = R.id.secondButton;
            CustomButton secondButton = ViewBindings.findChildViewById(root, R.id.secondButton);
            if (secondButton != null) {
                id = R.id.textMessage;
                CustomTextView textMessage = ViewBindings.findChildViewById(root, R.id.textMessage);
                if (textMessage != null) {
                    id = R.id.textTitle;
                    CustomTextView textTitle = ViewBindings.findChildViewById(root, R.id.textTitle);
                    if (textTitle != null) {
                        // The root is cast to LinearLayout, so the layout's top view must be one.
                        binding = new ConfirmationBinding((LinearLayout) root, firstButton, secondButton, textMessage, textTitle);
                        if (TextUtils.isEmpty(title)) {
                            binding.textTitle.setVisibility(View.GONE);
                        } else {
                            binding.textTitle.setText(title);
                        }
                        if (TextUtils.isEmpty(message)) {
                            binding.textMessage.setVisibility(View.GONE);
                        } else {
                            binding.textMessage.setText(message);
                        }
                        // A hidden button keeps its click listener but cannot be tapped while it
                        // is GONE.
                        if (TextUtils.isEmpty(firstButtonText)) {
                            binding.firstButton.setVisibility(View.GONE);
                        } else {
                            binding.firstButton.setText(firstButtonText);
                        }
                        if (TextUtils.isEmpty(secondButtonText)) {
                            binding.secondButton.setVisibility(View.GONE);
                        } else {
                            binding.secondButton.setText(secondButtonText);
                        }
                        binding.firstButton.setOnClickListener(this);
                        binding.secondButton.setOnClickListener(this);
                        return binding.root;
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onStart() {
        super.onStart();
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height. The background is inset by
            // 40 pixels on every side.
            window.setLayout(-1, -2);
            window.setBackgroundDrawable(new InsetDrawable(getResources().getDrawable(R.drawable.bg_elite_sdk_round_corner_home), 40));
            // Set on every start, so a flag restored in onCreate takes effect.
            getDialog().setCancelable(cancelable);

            // Wrap the window callback together with the hosting activity
            if (getDialog().getWindow() != null) {
                // The wrapper is built around the callback the window already has, together with
                // the hosting activity, and replaces it. Because this runs on every onStart, a
                // later start wraps the wrapper installed by the earlier one.
                window.setCallback(new WindowCallbackWrapper(
                        window.getCallback(),
                        getActivity()
                ));
            }
        }
    }
}

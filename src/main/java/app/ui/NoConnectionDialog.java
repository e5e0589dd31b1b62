/*
 * Full-screen, non-cancelable dialog fragment shown when there is no connection. It passes its
 * window to Utils.screenRecordingDisable and stretches it to match the parent in onStart. Its view
 * comes from the no-connection layout after checking that the image and the retry text exist. A
 * tap on the retry text dismisses the dialog and runs noConnectionListener only when NetworkUtils
 * reports a connection; otherwise it shows a no-network toast.
 */
package app.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBindings;

import com.zaltelin.CentralBank.R;
import com.talletor.Utility.Utils;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;

import org.jetbrains.annotations.NotNull;

public class NoConnectionDialog extends DialogFragment implements View.OnClickListener {

    /**
     * Runs after a retry that succeeds; when it is null the dialog just closes.
     */
    public NoConnectionListener noConnectionListener;
    public ScrollViewBinding binding;


    @NotNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Utils.screenRecordingDisable(dialog.getWindow(),getContext());

        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Done in onStart because the dialog's window exists by then; matching the parent replaces
        // the default dialog size.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public NoConnectionDialog() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run in onCreate, before onCreateDialog builds the dialog, for the theme
        // to take effect.
        setStyle(STYLE_NORMAL, R.style.EliteSdkAppTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.elite_sdk_no_connection_fragment, container, false);
        // missingId moves ahead before each lookup, so the throw below names the first absent
        // child; the image is checked but not kept.
        int missingId = R.id.imgNoConnect;
        if ((CustomImageView) ViewBindings.findChildViewById(view, R.id.imgNoConnect) != null) {
            missingId = R.id.tvRetry;
            CustomTextView retryText = (CustomTextView) ViewBindings.findChildViewById(view, R.id.tvRetry);
            if (retryText != null) {
                // The layout root must be a ScrollView, or this cast throws; the retry text is
                // kept as the binding's titleText.
                binding = new ScrollViewBinding((ScrollView) view, retryText);
                // The dialog can be left only through a retry that succeeds.
                setCancelable(false);

                binding.titleText.setOnClickListener(this);

                return binding.rootView;
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    @Override
    public void onClick(View v) {
        // noConnectionListener runs after dismiss(). A dialog recreated by the system has none.
        if (v.getId() == binding.titleText.getId()) {
            // getDialog() is null once the dialog is gone, so a tap then falls through to the
            // toast.
            if (getDialog() != null && NetworkUtils.isNetworkConnected(getActivity())) {
                dismiss();
                if (noConnectionListener != null) {
                    noConnectionListener.run();
                }

            } else
                Utils.getToastMsg(getContext(), getString(R.string.elite_sdk_no_network), Toast.LENGTH_SHORT);
        }
    }


}

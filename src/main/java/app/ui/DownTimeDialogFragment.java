/*
 * Full-screen dialog that cannot be cancelled and shows a message passed through its arguments.
 * onCreate reads the message back and sets the app theme. onCreateDialog blocks screen recording
 * on the dialog window. onCreateView inflates the layout, finds the close and message text views
 * by id and gives the close view a ClickListener built with this fragment and 2. onStart stretches
 * the window to the full screen.
 */
package app.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBindings;

import com.zaltelin.CentralBank.R;
import com.talletor.Utility.Utils;
import com.talletor.common.customviews.CustomTextView;

public class DownTimeDialogFragment extends DialogFragment {

    public DownTimeBinding binding;
    public String message;

    /**
     * Stores a null message, which leaves the layout's own message text in place.
     */
    public DownTimeDialogFragment() {
        this(null);
    }

    /**
     * The message is kept in the arguments, so the dialog that the system re-creates with the
     * no-argument constructor reads it back in onCreate.
     */
    public DownTimeDialogFragment(String message) {
        Bundle arguments = new Bundle();
        arguments.putString("message", message);
        setArguments(arguments);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        message = requireArguments().getString("message");
        setStyle(STYLE_NORMAL, R.style.AppTheme);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Utils.screenRecordingDisable(dialog.getWindow(),getContext());
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater,container,savedInstanceState);
        View root = inflater.inflate(R.layout.elite_sdk_dialog_down_time, container, false);
        // missingId follows the view being looked up, so the exception names the first view the
        // layout lacks.
        int missingId = R.id.tvClose;
        CustomTextView tvClose = (CustomTextView) ViewBindings.findChildViewById(root, R.id.tvClose);
        if (tvClose != null) {
            missingId = R.id.tvMessage;
            CustomTextView tvMessage = (CustomTextView) ViewBindings.findChildViewById(root, R.id.tvMessage);
            if (tvMessage != null) {
                binding = new DownTimeBinding((ScrollView) root, tvClose, tvMessage);

                // Back presses and taps outside the dialog do not close it.
                setCancelable(false);
                if (message != null) binding.tvMessage.setText(message);
                binding.tvClose.setOnClickListener(new ClickListener(this,2));

                return binding.getRoot();
            }
        }
        String resourceName = root.getResources().getResourceName(missingId);
        // A layout without either view fails at once with the missing view's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window exists by onStart, so the full-screen size is set here rather than earlier.
        if (getDialog() != null)
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }
}

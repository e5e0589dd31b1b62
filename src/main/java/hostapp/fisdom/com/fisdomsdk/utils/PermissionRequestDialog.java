/*
 * Shows a titleless dialog explaining why a storage or camera permission is needed. Its single
 * button either asks the target fragment to request that permission or opens the app's system
 * settings page. A caller builds it through newInstance, which packs all texts and codes into the
 * fragment arguments. onCreateView then inflates the layout, copies those arguments into fields
 * and views, and wires the button. The click handler reads dialog_id, isGalleryPermission and
 * permission_request from those fields. Requests go through the target fragment, which the caller
 * must set before showing the dialog.
 */
package hostapp.fisdom.com.fisdomsdk.utils;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import hostapp.fisdom.com.fisdomsdk.FisdomSdk;
import hostapp.fisdom.com.fisdomsdk.R;

import androidx.core.os.BundleKt;

import kotlin.Pair;

public class PermissionRequestDialog extends DialogFragment {

    /**
     * Argument keys shared between newInstance and setDataToView; each value must stay the same in
     * both places.
     */
    public static final String KEY_HEADLINE = "hostapp.fisdom.com.fisdomsdk.utils.KEY_HEADLINE";
    public static final String KEY_DIALOG_ID = "hostapp.fisdom.com.fisdomsdk.utils.KEY_DIALOG_ID";
    public static final String KEY_DESCRIPTION = "hostapp.fisdom.com.fisdomsdk.utils.KEY_DESCRIPTION";
    public static final String KEY_BUTTON_POSITIVE_TEXT = "hostapp.fisdom.com.fisdomsdk.utils.KEY_BUTTON_TEXT";
    public static final String KEY_RESOURCE_ID = "hostapp.fisdom.com.fisdomsdk.utils.RESOURCE_ID";
    public static final String KEY_PERMISSION_REQUEST_CODE = "hostapp.fisdom.com.fisdomsdk.utils.KEY_PERMISSION_REQUEST_CODE";
    public static final String KEY_IS_GALLERY_PERMISSION = "hostapp.fisdom.com.fisdomsdk.utils.KEY_IS_GALLERY_PERMISSION";

    public ImageView image_view;
    public TextView headline;
    public TextView description;
    public Button positive_button;

    /**
     * Filled from the arguments in setDataToView and read when the button is clicked; these
     * defaults only hold until onCreateView runs.
     */
    public int dialog_id = 0;
    public int permission_request = 0;
    public boolean isGalleryPermission = true;

    private void initialize(View v){

        image_view = v.findViewById(R.id.image_view);
        headline = v.findViewById(R.id.headline);
        description = v.findViewById(R.id.description);
        positive_button = v.findViewById(R.id.positive_button);

    }

    public static PermissionRequestDialog newInstance(int dialogId, int resourceId, String headline,
                                                      String description, String buttonLabel,
                                                      int permission_request, boolean isGalleryPermission){

        // bundleOf with Kotlin Pairs creates the Bundle holding the two strings; the remaining
        // values are added with typed put calls on that same Bundle.
        final Bundle arguments = BundleKt.bundleOf(new Pair<>(KEY_HEADLINE, headline), new Pair<>(KEY_DESCRIPTION, description));
        arguments.putString(KEY_BUTTON_POSITIVE_TEXT, buttonLabel);
        arguments.putInt(KEY_DIALOG_ID, dialogId);
        arguments.putInt(KEY_RESOURCE_ID, resourceId);
        arguments.putInt(KEY_PERMISSION_REQUEST_CODE, permission_request);
        arguments.putBoolean(KEY_IS_GALLERY_PERMISSION, isGalleryPermission);

        PermissionRequestDialog fragment = new PermissionRequestDialog();
        fragment.setArguments(arguments);

        return fragment;

    }

    /**
     * Static and independent of any dialog instance, so it can be called from elsewhere too.
     */
    public static void openAppSettings() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The activity is started from the application context rather than an Activity, so Android
        // requires the new-task flag.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Builds a package:<app package name> URI, which selects this app's details screen in
        // system settings.
        Uri uri = Uri.fromParts("package", FisdomSdk.appContext.getPackageName(), null);
        intent.setData(uri);
        FisdomSdk.appContext.startActivity(intent);
    }

    private void setDataToView(Bundle bundle){

        // A missing flag falls back to true, meaning storage is requested. Missing ints fall back
        // to 0, which matches neither switch case, so the button only dismisses.
        isGalleryPermission = bundle.getBoolean(KEY_IS_GALLERY_PERMISSION, true);

        dialog_id = bundle.getInt(KEY_DIALOG_ID);

        permission_request = bundle.getInt(KEY_PERMISSION_REQUEST_CODE);

        headline.setText(bundle.getString(KEY_HEADLINE));

        // The description is parsed as HTML, so callers may pass simple markup such as bold tags.
        description.setText(Html.fromHtml(bundle.getString(KEY_DESCRIPTION)));

        positive_button.setText(bundle.getString(KEY_BUTTON_POSITIVE_TEXT));

    }

    private void setupButtons(){

        positive_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The dialog is dismissed first. The request still goes through the target
                // fragment, so that fragment receives the outcome with permission_request as the
                // request code.
                dismiss();

                switch (dialog_id){

                    // Requests directly with no rationale check; for example, dialog_id 1 with
                    // isGalleryPermission false requests CAMERA.
                    case 1:

                        if (isGalleryPermission)
                            getTargetFragment().requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, permission_request);
                        else
                            getTargetFragment().requestPermissions(new String[]{Manifest.permission.CAMERA}, permission_request);

                        break;

                    case 2:

                        // Without a rationale to show, the user has to grant the permission in the app settings
                        if (shouldShowRequestPermissionRationale(isGalleryPermission ? Manifest.permission.READ_EXTERNAL_STORAGE : Manifest.permission.CAMERA)) {

                            if (isGalleryPermission)
                                getTargetFragment().requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, permission_request);
                            else
                                getTargetFragment().requestPermissions(new String[]{Manifest.permission.CAMERA}, permission_request);

                        } else openAppSettings();

                        break;

                }

            }
        });

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             final ViewGroup container, Bundle savedInstanceState) {

        // Window features must be requested before the dialog's content is set, so this runs
        // before the view is inflated and returned.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        View root = inflater.inflate(R.layout.permission_request_dialog, container, false);
        initialize(root);

        // Runs after initialize because it writes into the views that initialize looked up.
        setDataToView(getArguments());

        setupButtons();

        return root;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

}

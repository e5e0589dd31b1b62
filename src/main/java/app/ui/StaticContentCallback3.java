/*
 * Acts on static help content loaded for HelpBottomSheetDialog, according to which help option the
 * condition string names. The fragment's dialog is dismissed first. Then the first content entry
 * either becomes a dial or mailto intent, after parseDescription has taken the number or address
 * from its description, or is shown with its title in a WebViewDialogFragment for the terms or FAQ
 * option. A failure only shows a toast, and only while the fragment is attached.
 */
package app.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.zaltelin.CentralBank.R;
import com.talletor.Utility.Utils;
import com.talletor.common.activity.BaseActivity;
import com.talletor.common.model.StaticContentResponseModel;

import java.util.List;

public final class StaticContentCallback3 implements ListCallback2 {

    /**
     * condition is compared with localized string resources, so it has to match that resource text
     * exactly in the current locale to trigger anything.
     */
    public final String condition, key;
    public final HelpBottomSheetDialog fragment;

    public StaticContentCallback3(HelpBottomSheetDialog fragment, String condition, String key) {
        this.fragment = fragment;
        this.condition = condition;
        this.key = key;
    }

    @Override
    public void onFailure(String error) {
        HelpBottomSheetDialog staticContentFragment = fragment;
        if (staticContentFragment.getActivity() != null) {
            Utils.getToastMsg(staticContentFragment.getActivity(), error, 0);
        }
    }

    @Override
    public void onResponse(List data) {
        HelpBottomSheetDialog fragment = this.fragment;
        // The dialog is dismissed before the checks below, so it closes even when the fragment is
        // detached or the list is empty.
        if (fragment.dialog != null) {
            fragment.dialog.dismiss();
        }
        // Nothing is shown once the fragment is detached or when no content came back.
        if (fragment.getActivity() == null || data.isEmpty()) {
            return;
        }
        // The four checks are separate ifs; a condition that equals none of the four resource
        // strings does nothing.
        if (condition.equals(fragment.getString(R.string.elite_sdk_static_content_quick_call_us))) {
            // Only the first element is read; an empty list has already returned above.
            String mobileNumber = HelpBottomSheetDialog.parseDescription(fragment, ((List<StaticContentResponseModel>) data).get(0).getDescription());
            // ACTION_DIAL opens the dialer with the number filled in and does not place the call
            // itself.
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + mobileNumber));
            fragment.startActivity(intent);
        }

        if (condition.equals(fragment.getString(R.string.elite_sdk_static_content_quick_email_us))) {
            String email = HelpBottomSheetDialog.parseDescription(fragment, ((List<StaticContentResponseModel>) data).get(0).getDescription());
            // SENDTO with a mailto URI limits the handlers to apps that accept email addresses; if
            // none is installed the exception is caught and nothing is shown.
            Intent intent = new Intent(Intent.ACTION_SENDTO);
            intent.setData(Uri.parse("mailto:" + email));
            try {
                fragment.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // No email app is installed on the device.
            }
        }

        if (condition.equals(fragment.getString(R.string.elite_sdk_static_content_tnc))) {
            // The host activity is cast to BaseActivity to reach its fragment manager, so any
            // other host type would throw ClassCastException here.
            WebViewDialogFragment.newInstance(null, ((List<StaticContentResponseModel>) data).get(0).getDescription(),
                    ((List<StaticContentResponseModel>) data).get(0).getTitle())
                    .show(((BaseActivity) fragment.getActivity()).getSupportFragmentManager(), "Constraints");

        }

        if (condition.equals(fragment.getString(R.string.elite_sdk_static_content_faq))) {
            // Shown the same way as the terms, with the same "Constraints" tag on the dialog
            // fragment.
            WebViewDialogFragment.newInstance(null, ((List<StaticContentResponseModel>) data).get(0).getDescription(),
                    ((List<StaticContentResponseModel>) data).get(0).getTitle())
                    .show(((BaseActivity) fragment.getActivity()).getSupportFragmentManager(), "Constraints");

        }
    }
}

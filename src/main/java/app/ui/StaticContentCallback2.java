/*
 * Acts on static content fetched for EliteHelpDialog. On failure it shows the error in a short
 * toast while the fragment is attached. On a reply it dismisses the fragment's dialog if one is
 * set, then uses the first item. The call-us action opens the dialer with a parsed number, and the
 * email-us action opens a mailto compose screen. The terms action, or a label equal to the FAQ
 * string, shows the item's title and description in a WebViewDialogFragment.
 */
package app.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.zaltelin.CentralBank.R;
import com.talletor.Utility.Utils;
import com.talletor.common.activity.BaseActivity;
import com.talletor.common.model.StaticContentResponseModel;

import java.util.List;

public final class StaticContentCallback2 implements ListCallback2 {
    public final EliteHelpDialog fragment;
    /**
     * Compared with string resources to choose what onResponse does; faqLabel is checked on its
     * own, so more than one branch can run for one reply.
     */
    public final String action;
    public final String faqLabel;

    public StaticContentCallback2(EliteHelpDialog fragment, String action, String faqLabel) {
        this.fragment = fragment;
        this.action = action;
        this.faqLabel = faqLabel;
    }

    @Override
    public void onFailure(String errorMsg) {
        if (fragment.getActivity() != null) {
            Utils.getToastMsg(fragment.getActivity(), errorMsg, Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void onResponse(List contentList) {
        List<StaticContentResponseModel> staticContentList = contentList;
        // Dismissed before the attach and empty checks, so it closes even when the reply is
        // otherwise ignored.
        if (fragment.dialog != null) {
            fragment.dialog.dismiss();
        }

        // Each branch reads only the first item of the list, so an empty list is ignored, as is a
        // reply that arrives after the fragment has detached.
        if (fragment.getActivity() == null || staticContentList.isEmpty()) {
            return;
        }
        if (action.equals(fragment.getString(R.string.elite_sdk_static_content_quick_call_us))) {

            // The number comes from the first item's description after parseDescription.
            String number = EliteHelpDialog.parseDescription(fragment, staticContentList.get(0).getDescription());
            // ACTION_DIAL only opens the dialer with the number filled in; the user still places
            // the call.
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + number));
            fragment.startActivity(intent);
        }

        if (action.equals(fragment.getString(R.string.elite_sdk_static_content_quick_email_us))) {

            String email = EliteHelpDialog.parseDescription(fragment, staticContentList.get(0).getDescription());

            Intent intent = new Intent(Intent.ACTION_SENDTO); // it's not ACTION_SEND
            // A mailto URI with ACTION_SENDTO targets apps that handle email addresses.
            intent.setData(Uri.parse("mailto:" + email));
            try {
                fragment.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // No email app is installed on the device.
            }
        }

        if (action.equals(fragment.getString(R.string.elite_sdk_static_content_tnc))) {

            // The first argument is null; the description and title come from the first item.
            WebViewDialogFragment dialogFragment = WebViewDialogFragment.newInstance(
                    null, staticContentList.get(0).getDescription(),
                    staticContentList.get(0).getTitle()
            );
            // Shown on the activity's support fragment manager, so the activity must be a
            // BaseActivity or the cast throws.
            dialogFragment.show(((BaseActivity) fragment.getActivity()).getSupportFragmentManager(), "Constraints");
        }

        // Checks faqLabel, not action, so this branch depends only on the label given at
        // construction.
        if (faqLabel.equals(fragment.getString(R.string.elite_sdk_static_content_faq))) {

            WebViewDialogFragment dialogFragment = WebViewDialogFragment.newInstance(
                    null, staticContentList.get(0).getDescription(),
                    staticContentList.get(0).getTitle()
            );
            // Uses the same tag as the terms dialog; if both conditions hold, both dialogs are
            // shown.
            dialogFragment.show(((BaseActivity) fragment.getActivity()).getSupportFragmentManager(), "Constraints");
        }
    }
}

/*
 * Handles a tap on a profile menu row by mapping the row's title string resource to an action. The
 * actions open the redemption history or earned points screens, load static content (overview,
 * terms, FAQ, privacy policy), log out, or open the wishlist. Title ids come from the adapter's
 * TypedArray at menuIndex. The host fragment, taken from owner.listener, supplies the activity for
 * every action.
 */
package app.ui;

import android.content.Intent;
import android.content.res.TypedArray;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zaltelin.CentralBank.R;
import com.talletor.Utility.Utils;
import com.talletor.common.activity.EliteHomeActivity;
import com.talletor.merchandise.activities.MerchandiseActivity;

public final class ProfileMenuClickListener implements View.OnClickListener {
    public final ProfilePageAdapter owner;
    public final int menuIndex;

    public ProfileMenuClickListener(ProfilePageAdapter owner, int menuIndex) {
        this.owner = owner;
        this.menuIndex = menuIndex;
    }

    @Override
    public void onClick(View v) {
        Fragment fragment = owner.listener;
        int menuPos = menuIndex;
        TypedArray titles = owner.titles;
        // A row with no resource id yields 0, which matches no branch, so the tap does nothing.
        int intIndex = titles.getResourceId(menuPos, 0);

        // Branches compare string resource ids rather than positions, so reordering the titles
        // array does not change which action a title triggers.
        if (intIndex == (R.string.elite_sdk_profile_redemptions)) {
            // The host activity must be an EliteHomeActivity, or this cast throws
            // ClassCastException; a detached fragment gives null and the next line throws.
            EliteHomeActivity activity = (EliteHomeActivity) fragment.getActivity();
            RedeemHistoryFragment historyFragment = new RedeemHistoryFragment();
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // add, rather than replace, keeps the current screen beneath the new one in
            // R.id.containerBase, and the back-stack entry lets Back remove it.
            transaction.addToBackStack(null);
            transaction.add(R.id.containerBase, historyFragment).commit();
        } else if (intIndex == (R.string.elite_sdk_profile_earnings)) {
            EliteHomeActivity activity = (EliteHomeActivity) fragment.getActivity();
            EarnedPointsFragment pointsFragment = new EarnedPointsFragment();
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.addToBackStack(null);
            transaction.add(R.id.containerBase, pointsFragment).commit();

        } else if (intIndex == (R.string.elite_sdk_profile_overview)) {
            // The four static-content branches differ only in the content-key string; the short
            // name and activity arguments are the same for each.
            Utils.callStaticContentApi(fragment.getActivity()
                    .getResources().getString(R.string.elite_sdk_static_content_overview), fragment.
                            getString(R.string.elite_sdk_static_content_short_name),
                    fragment.getActivity(), null);
        } else if (intIndex == (R.string.elite_sdk_profile_t_and_c)) {
            Utils.callStaticContentApi(fragment.getActivity()
                    .getResources().
                            getString(R.string.elite_sdk_static_content_tnc),
                    fragment.getString(R.string.elite_sdk_static_content_short_name),
                    fragment.getActivity(), null);
        } else if (intIndex == (R.string.elite_sdk_profile_faq)) {
            Utils.callStaticContentApi(fragment.getString(R.string.elite_sdk_static_content_faq),
                    fragment.getString(R.string.elite_sdk_static_content_short_name),
                    fragment.getActivity(), null);
        } else if (intIndex == (R.string.elite_sdk_profile_policy)) {
            Utils.callStaticContentApi(fragment.getString(R.string.elite_sdk_static_content_privacy_policy),
                    fragment.getString(R.string.elite_sdk_static_content_short_name),
                    fragment.getActivity(), null);
        } else if (intIndex == (R.string.elite_sdk_profile_logout)) {
            // Logout is handed entirely to Utils with the host activity.
            Utils.logOutUser(fragment.getActivity());
        } else if (intIndex == (R.string.elite_sdk_text_wishlist)) {
            Intent intent = new Intent(fragment.getActivity(), MerchandiseActivity.class);
            // MerchandiseActivity is started with the boolean extra isHomeWishList set to true.
            intent.putExtra("isHomeWishList", true);
            fragment.startActivity(intent);
        }
    }
}

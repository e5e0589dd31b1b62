/*
 * Switches a tab's title between bold and regular Roboto as tabs are selected and unselected;
 * reselection changes nothing. Each tab's custom view must be a TextView, and the fragment must
 * have a context.
 */
package app.ui;

import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.tabs.TabLayout;
import com.zaltelin.CentralBank.R;

public final class TabFontListener implements TabLayout.OnTabSelectedListener {
    public final HomeFragment fragment;

    public TabFontListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        ((TextView) tab.getCustomView()).setTypeface(ResourcesCompat.getFont(fragment.getContext(), R.font.roboto_bold));
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        ((TextView) tab.getCustomView()).setTypeface(ResourcesCompat.getFont(fragment.getContext(), R.font.roboto_regular));
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}

/*
 * Makes the selected tab's label bold and the others regular. Each tab needs a TextView as its
 * custom view, and fonts are loaded through the owning fragment's context, so the fragment must be
 * attached.
 */
package app.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.tabs.TabLayout;
import com.zaltelin.CentralBank.R;

public final class TabFontSelectionListener
        implements TabLayout.OnTabSelectedListener {
    /**
     * Reselecting a tab keeps its current font.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {

        TextView tabView = (TextView) tab.getCustomView();
        // getContext returns null when the fragment is detached.
        Context context = owner.getContext();

        int fontId = R.font.roboto_bold;
        Typeface typeface = ResourcesCompat.getFont(context, fontId);
        tabView.setTypeface(typeface);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

        TextView tabView = (TextView) tab.getCustomView();
        Context context = owner.getContext();

        // A tab that loses selection goes back to the regular weight.
        int fontId = R.font.roboto_regular;
        Typeface typeface = ResourcesCompat.getFont(context, fontId);
        tabView.setTypeface(typeface);
    }

    public TabFontSelectionListener(ThirdTabFragment owner) {
        this.owner = owner;
    }

    public final ThirdTabFragment owner;
}

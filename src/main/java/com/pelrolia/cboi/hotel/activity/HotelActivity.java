/*
 * Hosts the hotel screens as fragments inside one container and routes back navigation through
 * them. onCreate inflates the layout, binds the views with ButterKnife, installs the toolbar as
 * the action bar and adds the search fragment. The on-screen back icon and the system back key
 * both end in onBackPressed. That method pops one fragment if any are stacked, and finishes the
 * activity otherwise.
 */
package com.pelrolia.cboi.hotel.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelrolia.cboi.R;
import com.pelrolia.cboi.Utility.Utils;
import com.pelrolia.cboi.common.activity.BaseActivity;
import com.pelrolia.cboi.common.customviews.CustomTextView;
import com.pelrolia.cboi.hotel.fragment.HotelSearchFragment;

public class HotelActivity extends BaseActivity {

    @BindView(R.id.mHotelToolbar)
    public Toolbar mToolbar;

    @BindView(R.id.tvToolbarTitle)
    public CustomTextView tvToolbarTitle;

    @BindView(R.id.tvToolbarSubTitle)
    public CustomTextView tvToolbarSubTitle;

    @BindView(R.id.searchView)
    public SearchView searchView;

    /**
     * Makes the title visible before setting its text, so a title hidden by the layout still
     * appears.
     */
    public void showToolbarTitle(String text) {
        tvToolbarTitle.setVisibility(View.VISIBLE);
        tvToolbarTitle.setText(text);
    }

    @Override
    public void onBackPressed() {
        Utils.hideKeyboard(this);
        FragmentManager fm = getSupportFragmentManager();
        // Pops synchronously so that findFragmentById already returns the fragment now showing.
        // That fragment's onResume is then called directly to refresh it.
        if (fm.getBackStackEntryCount() > 0) {
            fm.popBackStackImmediate();
            Fragment fragment = fm.findFragmentById(R.id.hotel_containerBase);
            if (fragment != null) {
                fragment.onResume();
            }
        } else {
            // Reached only with an empty back stack, so leaving the hotel flow closes the
            // activity.
            finish();
            super.onBackPressed();
        }
    }

    @OnClick(R.id.ivBack)
    public void onClickBackButton(View view) {
        onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotel_base);
        // Binding must follow setContentView, or the required view lookups find nothing.
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);
        // On recreation the FragmentManager restores the fragment itself, so adding it again would
        // put a duplicate in the container.
        if (savedInstanceState == null) {
            addFragment(new HotelSearchFragment(), R.id.hotel_containerBase, Boolean.FALSE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void hideToolbarSubTitle() {
        tvToolbarSubTitle.setVisibility(View.GONE);
    }
}

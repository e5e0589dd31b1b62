/*
 * Hosts the offers screens: onCreate picks the first fragment from intent extras, and back
 * handling pops the fragment back stack before leaving the activity. The toolbar views are bound
 * by ButterKnife, and onBackStackChanged reruns onResume on whichever fragment then fills
 * fragmentContainer.
 */
package com.pelrolia.cboi.eliteoffers.activities;

import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.pelrolia.cboi.R;
import com.pelrolia.cboi.R2;
import com.pelrolia.cboi.Utility.Utils;
import com.pelrolia.cboi.common.activity.BaseActivity;
import com.pelrolia.cboi.eliteoffers.fragements.EliteOfferHomeFragment;
import com.pelrolia.cboi.eliteoffers.fragements.HomeOfferListFragment;
import com.pelrolia.cboi.eliteoffers.fragements.OffersDetailFragment;
import com.pelrolia.cboi.eliteoffers.fragements.SearchOfferListFragment;

public class EliteOfferActivity extends BaseActivity implements FragmentManager.OnBackStackChangedListener {

    /**
     * Taken when the activity object is built and reused by the back-stack methods below.
     */
    public FragmentManager fragmentManager = getSupportFragmentManager();
    @BindView(R2.id.mToolbar)
    public Toolbar mToolbar;
    @BindView(R2.id.tvToolbarTitle)
    public TextView tvToolbarTitle;
    @BindView(R2.id.ivSearch)
    public ImageView ivSearch;
    @BindView(R2.id.searchBox)
    public SearchView searchBox;
    @BindView(R2.id.appBar)
    public AppBarLayout mAppBarLayout;
    @BindView(R2.id.ivBack)
    public ImageView ivBack;
    @BindView(R2.id.ivPinnedOffers)
    public ImageView ivPinnedOffers;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_elite_sdk_elite_offer);
        // Binding must follow setContentView so the annotated views exist, and must precede
        // setSupportActionBar, which needs mToolbar set.
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);
        // Extras are checked in priority order: offer_id opens the detail screen, otherwise
        // offer_list opens a home list, otherwise search_key opens search results, otherwise the
        // elite home screen. Each branch passes false as the last addFragment argument.
        if (getIntent() != null && getIntent().getStringExtra("offer_id") != null) {
            Fragment fragment = new OffersDetailFragment();
            Bundle bundle = new Bundle();
            bundle.putString("offer_id", getIntent().getStringExtra("offer_id"));
            bundle.putString("offer_title", getIntent().getStringExtra("offer_title"));
            // The store list and its store_offer_type are forwarded only when the store_list extra
            // is present, while offer_title is forwarded even when absent.
            if (getIntent() != null && getIntent().getParcelableArrayListExtra("store_list") != null) {
                bundle.putParcelableArrayList("store_list", getIntent().getParcelableArrayListExtra("store_list"));
                bundle.putString("store_offer_type", getIntent().getStringExtra("store_offer_type"));
            }
            fragment.setArguments(bundle);
            addFragment(fragment, R.id.fragmentContainer, false);
        } else if (getIntent() != null && getIntent().getParcelableArrayListExtra("offer_list") != null) {
            Fragment fragment = new HomeOfferListFragment();
            Bundle bundle = new Bundle();
            bundle.putString("pageTitle", getIntent().getStringExtra("page_title"));
            bundle.putString("pageType", getIntent().getStringExtra("offer_type"));
            fragment.setArguments(bundle);
            addFragment(fragment, R.id.fragmentContainer, false);
        } else if (getIntent() != null && getIntent().hasExtra("search_key")) {
            String searchKey = getIntent().getStringExtra("search_key");
            Bundle bundle = new Bundle();
            SearchOfferListFragment fragment = new SearchOfferListFragment();
            // The fragment gets an empty bundle, and the search text reaches it through its public
            // searchKey field instead.
            fragment.setArguments(bundle);
            fragment.searchKey = searchKey;
            addFragment(fragment, R.id.fragmentContainer, false);
        } else {
            Fragment fragment = new EliteOfferHomeFragment();
            addFragment(fragment, R.id.fragmentContainer, false);
        }
    }

    public void setAppBarElevation(int elevation) {
        // Divides by densityDpi / 160, so 12 on a 480 dpi screen becomes 12 / 3 = 4.0 before it is
        // used as the target elevation value.
        float elevationInDp = elevation / ((float) this.getResources().getDisplayMetrics().densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT);
        StateListAnimator stateListAnimator = new StateListAnimator();
        ObjectAnimator elevate = ObjectAnimator.ofFloat(mAppBarLayout, "elevation", elevationInDp);
        // An empty state set matches every state, so this single animator applies whatever the app
        // bar state, replacing the layout's previous state list animator.
        stateListAnimator.addState(new int[0], elevate);
        mAppBarLayout.setStateListAnimator(stateListAnimator);
    }

    @Override
    public void onBackPressed() {
        Utils.hideKeyboard(EliteOfferActivity.this);
        // popBackStack is asynchronous, so the listener re-added just after still hears about this
        // pop. Removing it first keeps it registered once however many times back is pressed.
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack();
            fragmentManager.removeOnBackStackChangedListener(this);
            fragmentManager.addOnBackStackChangedListener(this);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Toolbar up navigation follows the same path as the back key, and returning true marks it
        // handled.
        onBackPressed();
        return true;
    }

    @Override
    public void onBackStackChanged() {
        // Calling onResume directly makes the fragment that reappears after a pop run its resume
        // logic again.
        Fragment fragment = fragmentManager.findFragmentById(R.id.fragmentContainer);
        if (fragment != null) {
            fragment.onResume();
        }
    }

    @OnClick(R2.id.ivBack)
    public void onClickBackButton(View view) {
        // The on-screen back icon gets the same keyboard hiding and back-stack handling as the
        // back key.
        onBackPressed();
    }
}

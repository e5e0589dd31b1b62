package app.ui;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

/**
 * View binding of R.layout.fragment_elite_sdk_home.
 * Several fields name the same view: the names its callers use for it.
 */
public final class HomeFragmentBinding2 implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ConstraintLayout rootView;

    public HomeFragmentBinding2(@NonNull ConstraintLayout root, @NonNull ViewPager2 viewPager, @NonNull TabLayout tabLayout) {
        this.root = root;
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
        this.rootView = root;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

}

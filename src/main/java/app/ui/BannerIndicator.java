/*
 * Builds the row of page-indicator dots under a ViewPager2 banner. createDots replaces any earlier
 * dots in the container with dotCount new unselected images and marks the first as selected. It
 * then posts a DeferredTask2 that receives the count and this object, so the dots array, pager,
 * scroll view and items stay reachable. currentPage starts at 0, and nothing here assigns handler.
 */
package app.ui;

import android.os.Handler;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.zaltelin.CentralBank.R;

import java.util.ArrayList;

public final class BannerIndicator {
    public final ArrayList items;

    public final HorizontalScrollView dotsScroll;
    public ImageView[] dots;
    public final LinearLayout dotsContainer;
    public final ViewPager2 pager;
    public int currentPage = 0;
    public final FragmentActivity activity;
    public Handler handler;

    public BannerIndicator(FragmentActivity activity, ArrayList items, ViewPager2 pager,
                    LinearLayout dotsLayout,
                    HorizontalScrollView dotsScroll) {
        this.activity = activity;
        this.items = items;
        this.pager = pager;
        this.dotsContainer = dotsLayout;
        this.dotsScroll = dotsScroll;
    }

    public void createDots(int dotCount) {
        // A new array on every call, so a repeated call with a different count drops the old dots
        // entirely instead of resizing them.
        dots = new ImageView[dotCount];
        dotsContainer.removeAllViews();

        for (int i = 0; i < dotCount; i++) {
            dots[i] = new ImageView(activity);
            dots[i].setImageResource(R.drawable.indicator_unselected);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    activity.getResources().getDimensionPixelSize(R.dimen.elite_sdk_spacing_8dp),
                    activity.getResources().getDimensionPixelSize(R.dimen.elite_sdk_spacing_8dp)
            );
            // setMargins takes raw pixels, so these 8s are not scaled by screen density, unlike
            // the dot size read from a dimension resource.
            params.setMargins(8, 0, 8, 0);
            dotsContainer.addView(dots[i], params);
        }
        // Guards dotCount 0, where the array is empty and dots[0] would throw.
        if (dots.length > 0) {
            dots[0].setImageResource(R.drawable.indicator_selected);
        }

        // Posting queues the task on the container's UI thread, so it runs after this call returns
        // and the new dots have been added.
        dotsContainer.post(new DeferredTask2(dotCount, 2, this));
    }
}

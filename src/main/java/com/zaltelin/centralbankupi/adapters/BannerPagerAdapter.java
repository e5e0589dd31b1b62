/*
 * Supplies ViewPager pages, one per element of the banners list. Each page is an inflated layout
 * whose image Picasso loads from the element's key, and a tap on that image opens the element's
 * value as a link through UrlClickListener. The list is held by reference, so getCount follows
 * whatever the caller's list holds at the time. Pages are added to the container in
 * instantiateItem and removed in destroyItem, and isViewFromObject works because the page view
 * itself is the key object returned.
 */
package com.zaltelin.centralbankupi.adapters;

import app.ui.ViewInflater;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;

import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbankupi.Utils.AppConfig;
import com.zaltelin.centralbankupi.model.KeyValue;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;


public class BannerPagerAdapter extends PagerAdapter {


    /**
     * Elements are cast to KeyValue: key is the image URL and value is the link opened on tap.
     */
    public final ArrayList banners;
    public final Context context;


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return this.banners.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = ViewInflater.inflateLayout(container, R.layout.login_pager_item, container, false);
        view.findViewById(R.id.iv_banner).setBackgroundResource(R.drawable.whote);
        ImageView ivBanner = view.findViewById(R.id.ivBanner);
        // The listener captures the position, not the element, so it reads the list again when the
        // image is tapped.
        ivBanner.setOnClickListener(new UrlClickListener(this,position));
        try {
            // Any exception thrown here, such as a ClassCastException from a non-KeyValue element,
            // is caught and logged under the NPCI tag, so the page is still added, just without a
            // loaded image.
            String imageUrl = ((KeyValue) this.banners.get(position)).key;
            Picasso.get().load(imageUrl).into(ivBanner);
        } catch (Exception e) {
            Integer timeout= AppConfig.timeout;
            String message = ""+e.getMessage();
            try {
                Log.d("NPCI", message);
            } catch (Exception ignored) {
            }
        }

        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public BannerPagerAdapter(FragmentActivity activity, ArrayList banners) {
        this.context = activity;
        this.banners = banners;
    }

}

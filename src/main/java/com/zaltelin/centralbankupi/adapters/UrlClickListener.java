package com.zaltelin.centralbankupi.adapters;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zaltelin.centralbankupi.model.KeyValue;

/**
 * Opens a banner's link by starting an ACTION_VIEW intent for the value of the KeyValue at the
 * captured position.
 */
class UrlClickListener implements  View.OnClickListener{

    public final BannerPagerAdapter adapter;
    public final int position;



    @Override
    public void onClick(View v) {

        String url = ((KeyValue) adapter.banners.get(position)).value;
        // The activity is started from the context given to BannerPagerAdapter, and if no app can
        // view the URI, startActivity throws ActivityNotFoundException.
        adapter.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));

    }

    public UrlClickListener(BannerPagerAdapter bannerPagerAdapter, int position){
        this.adapter=bannerPagerAdapter;
        this.position=position;
    }
}

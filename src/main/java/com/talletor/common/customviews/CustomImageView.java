package com.talletor.common.customviews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.signature.ObjectKey;
import com.zaltelin.CentralBank.R;
import com.talletor.common.activity.EliteHomeActivity;

/**
 * Custom Image View - to be used to load images using Glide configured with My Signature.
 */
public class CustomImageView extends AppCompatImageView {
    /**
     * Image view that loads through Glide with a signature taken from
     * EliteHomeActivity.launchTime.
     */
    public CustomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * Loads an image with the no-airline drawable as placeholder and error image.
     * @param urlStr - URL
     */
    public final void loadImage(AppCompatActivity context, String urlStr) {
        // A null activity returns without loading, so the current drawable stays. The launchTime
        // signature keys Glide's cache, so a new launchTime value fetches again instead of reusing
        // cached images.
        if(context == null)
            return;
        ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(context)
                .load(urlStr)
                .placeholder(context.getDrawable(
                        R.drawable.ic_elite_sdk_no_airline)))
                .error(context.getDrawable(
                        R.drawable.ic_elite_sdk_no_airline))).
                signature(new ObjectKey(EliteHomeActivity.launchTime)))
                .into(this);
    }

    /**
     * Loads an image with rounded corners.
     * @param context - FragmentActivity
     * @param url - URL
     */
    public final void loadRoundedImage(FragmentActivity context,String url){
        if(context == null)
            return;
        // Density is read from the view's own context. The request uses the application context,
        // so Glide ties it to the app lifecycle, not the activity's.
        float scale = this.getContext().getResources().getDisplayMetrics().density;
        // This converts 7 dp to whole pixels, rounding to the nearest. At density 2.75: 7 × 2.75 +
        // 0.5 = 19.75, giving 19 px.
        int pixels = (int) (7 * scale + 0.5f);
        ((RequestBuilder) ((RequestBuilder) Glide.with(context.getApplicationContext())
                .load(url)
                .signature(new ObjectKey(EliteHomeActivity.launchTime)))
                .transform(new RoundedCorners(pixels)))
                .into(this);
    }

    /**
     * Loads an image with default place holder.
     * @param context Context
     * @param drawableId drawable id
     * @param url URL
     */
    public final void loadImageWithPlaceholder(Context context,int drawableId,String url){
        // A null context returns without loading. The drawableId resource is read from the given
        // context.
        if(context == null)
            return;
        ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(context.getApplicationContext())
                .load(url)
                .signature(new ObjectKey(EliteHomeActivity.launchTime)))
                .placeholder(AppCompatResources.getDrawable(context, drawableId)))
                .error(AppCompatResources.getDrawable(context, drawableId)))
                .into(this);
    }
}

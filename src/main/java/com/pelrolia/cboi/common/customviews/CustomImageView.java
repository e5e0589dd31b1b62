/*
 * An AppCompatImageView with helpers that set a drawable resource or load an image URL through
 * Glide. Each helper returns without doing anything when given a null context. The Glide loads go
 * through the application context and add EliteHomeActivity.createdAtMillis as the cache
 * signature.
 */
package com.pelrolia.cboi.common.customviews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.signature.ObjectKey;
import com.pelrolia.cboi.common.activity.EliteHomeActivity;

public class CustomImageView extends AppCompatImageView {

    public CustomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * resource is unboxed for the drawable lookup, so it must be non-null.
     */
    public void setDrawableFromResource(Context context, Integer resource) {
        if (context == null)
            return;
        setImageDrawable(AppCompatResources.getDrawable(context, resource));
    }

    public void loadRoundedImage(Context context, String url) {
        if (context == null)
            return;
        // Converts 7 dp to pixels, rounded to nearest: at density 2.625, 7 × 2.625 + 0.5 = 18.875,
        // which the cast turns into 18 px.
        int radius = (int) ((getContext().getResources().getDisplayMetrics().density * 7) + 0.5f);
        Glide.with(context.getApplicationContext())
                .load(url)
                .signature(new ObjectKey(EliteHomeActivity.createdAtMillis))
                .B(new RoundedCorners(radius))
                .into(this);
    }

    public void loadBitmapWithPlaceholder(Context context, String url, int placeHolder) {
        if (context == null)
            return;
        Glide.with(context.getApplicationContext())
                .n()
                .load(url)
                .u(context.getDrawable(placeHolder))
                .g(context.getDrawable(placeHolder))
                .signature(new ObjectKey(EliteHomeActivity.createdAtMillis))
                .into(this);
    }

    public void loadImageWithPlaceholder(Context context, String url, int placeHolder) {
        if (context == null)
            return;
        Glide.with(context.getApplicationContext())
                .load(url)
                .signature(new ObjectKey(EliteHomeActivity.createdAtMillis))
                .u(AppCompatResources.getDrawable(context, placeHolder))
                .g(AppCompatResources.getDrawable(context, placeHolder))
                .into(this);
    }
}

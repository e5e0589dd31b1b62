/*
 * Runnable whose kind picks one of three deferred actions on target: report a font retrieval
 * failure with position as the reason, set a SideSheetBehavior to state position, or re-align a
 * BannerIndicator's dots. The target must be the type that kind expects, or the cast throws
 * ClassCastException.
 */
package app.ui;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class DeferredTask2 implements Runnable {
    public final Object target;
    public final int position;
    public final int kind;

    public DeferredTask2(int position, int k, Object target) {
        kind = k;
        this.target = target;
        this.position = position;
    }

    public void run() {
        switch (kind) {
            case 0:
                ((ResourcesCompat.FontCallback) target).onFontRetrievalFailed(position);
                break;
            case 1:
                ((SideSheetBehavior) target).setState(position);
                break;
            default:
                BannerIndicator indicator = (BannerIndicator) target;

                View dotsContainer = indicator.dotsContainer;
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) indicator.dotsContainer.getLayoutParams();
                View dotsScroll = indicator.dotsScroll;

                // Below five, for example 3, the dots are centered and ScrollRunnable kind 0 is
                // posted; at 5 or more, for example 7, they align to the start and kind 1 is
                // posted.
                if (position < 5) {
                    layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
                    dotsContainer.setLayoutParams(layoutParams);
                    dotsScroll.post(new ScrollRunnable(indicator, 0));
                } else {
                    layoutParams.gravity = Gravity.START;
                    indicator.dotsContainer.setLayoutParams(layoutParams);
                    indicator.dotsScroll.post(new ScrollRunnable(indicator, 1));
                }
                break;
        }
    }
}

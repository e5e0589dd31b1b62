/*
 * Animation listener that TransactionHistoryFragment attaches to its transition; when the
 * animation ends it calls loadHistory, but only if runOnEnd is true, which the fragment passes for
 * entering transitions.
 */
package com.zaltelin.centralbankupi.UPIFragments.transactiondetails;

import android.view.animation.Animation;

class AnimationEndListener implements Animation.AnimationListener {
    public final TransactionHistoryFragment fragment;
    public final boolean runOnEnd;

    public AnimationEndListener(TransactionHistoryFragment fragment, boolean runOnEnd) {
        this.fragment = fragment;
        this.runOnEnd = runOnEnd;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        if (runOnEnd) {
            fragment.loadHistory();
        }
    }
}

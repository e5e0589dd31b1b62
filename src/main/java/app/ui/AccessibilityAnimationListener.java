/*
 * Adapts one stored object to two unrelated listener interfaces. When an AnimatableView animation
 * ends, the object is started as an Animator. When touch exploration changes, the object is passed
 * as a SearchBar, with the new state, to SearchBar.a.
 */
package app.ui;

import android.animation.Animator;

import androidx.core.view.accessibility.AccessibilityManagerCompat;

import com.google.android.material.animation.AnimatableView;
import com.google.android.material.search.SearchBar;

public final class AccessibilityAnimationListener implements AccessibilityManagerCompat.TouchExplorationStateChangeListener, AnimatableView.Listener {
    /**
     * Must be an Animator or a SearchBar to suit whichever callback fires; the cast happens only
     * at callback time, so a wrong type fails there with ClassCastException.
     */
    public final Object target;

    public AccessibilityAnimationListener(Object obj) {
        this.target = obj;
    }

    @Override // com.google.android.material.animation.AnimatableView.Listener
    public final void onAnimationEnd() {
        ((Animator) this.target).start();
    }

    @Override // androidx.core.view.accessibility.AccessibilityManagerCompat.TouchExplorationStateChangeListener
    public final void onTouchExplorationStateChanged(boolean z) {
        SearchBar.a((SearchBar) this.target, z);
    }
}

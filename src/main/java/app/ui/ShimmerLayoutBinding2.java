/*
 * Holds a LinearLayout root and the ShimmerFrameLayout inside it, giving callers typed access to
 * the loading placeholder; getRoot returns the root.
 */
package app.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class ShimmerLayoutBinding2 implements ViewBinding {
    public final LinearLayout root;
    public final ShimmerFrameLayout shimmerLayout;

    public ShimmerLayoutBinding2(LinearLayout root, ShimmerFrameLayout shimmerLayout) {
        this.root = root;
        this.shimmerLayout = shimmerLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.root;
    }
}

/*
 * Minimal ViewBinding around a RelativeLayout root with no child views; getRoot returns the same
 * layout that was passed to the constructor.
 */
package app.ui;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class RelativeLayoutBinding implements ViewBinding {
	@NonNull
	public final RelativeLayout rootView;

	public RelativeLayoutBinding(@NonNull RelativeLayout rootView) {
		this.rootView = rootView;
	}

	@NonNull
	@Override
	public final View getRoot() {
		return rootView;
	}
}

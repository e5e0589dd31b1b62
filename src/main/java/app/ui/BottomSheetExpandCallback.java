/*
 * Bottom-sheet callback that, once the user starts dragging, makes the sheet non-hideable, skips
 * its collapsed state and forces it to expanded, so a drag cannot collapse or hide it. Slide
 * offsets are ignored.
 */
package app.ui;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetExpandCallback extends BottomSheetBehavior.BottomSheetCallback {
	private final BottomSheetBehavior behavior;

	public BottomSheetExpandCallback(BottomSheetBehavior behavior) {
		this.behavior = behavior;
	}

	@Override
	public void onStateChanged(@NonNull View bottomSheet, int newState) {
		if (newState == BottomSheetBehavior.STATE_DRAGGING) {
			behavior.setHideable(false);
			behavior.setSkipCollapsed(true);
			behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
		}
	}

	@Override
	public void onSlide(@NonNull View bottomSheet, float slideOffset) {

	}
}

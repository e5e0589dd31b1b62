/*
 * Validates a bus result row view before use. bind looks up thirteen required child views in a
 * fixed order and returns normally only when all of them are found. It builds no binding object
 * and keeps no state; the abstract class only hosts the static method.
 */
package app.ui;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltelin.CentralBank.R;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;

public abstract class ViewBindingHelper implements ViewBinding { public static void bind(View view) {
		// Checks that every required child view is present, else throws with the missing ID
		int missingId = R.id.imgbackward;
		if ((CustomImageView) ViewBindings.findChildViewById(view, R.id.imgbackward) != null) {
			missingId = R.id.imgforward;
			if ((CustomImageView) ViewBindings.findChildViewById(view, R.id.imgforward) != null) {
				missingId = R.id.main_layout;
				if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.main_layout) != null) {
					missingId = R.id.txt_arrivalCity;
					if ((CustomTextView) ViewBindings.findChildViewById(view, R.id.txt_arrivalCity) != null) {
						missingId = R.id.txt_arrival_time;
						if ((CustomTextView) ViewBindings.findChildViewById(view, R.id.txt_arrival_time) != null) {
							missingId = R.id.txt_bus_feature;
							if ((CustomTextView) ViewBindings.findChildViewById(view, R.id.txt_bus_feature) != null) {
								missingId = R.id.txt_bus_name;
								if ((CustomTextView) ViewBindings.findChildViewById(view, R.id.txt_bus_name) != null) {
									missingId = R.id.txt_bus_point;
									if ((CustomTextView) ViewBindings.findChildViewById(view, R.id.txt_bus_point) != null) {
										missingId = R.id.txt_bus_price;
										if ((CustomTextView) ViewBindings.findChildViewById(view, R.id.txt_bus_price) != null) {
											missingId = R.id.txt_departureCity;
											if ((CustomTextView) ViewBindings.findChildViewById(view, R.id.txt_departureCity) != null) {
												missingId = R.id.txt_departure_time;
												if ((CustomTextView) ViewBindings.findChildViewById(view, R.id.txt_departure_time) != null) {
													missingId = R.id.txt_total_duration;
													if ((CustomTextView) ViewBindings.findChildViewById(view, R.id.txt_total_duration) != null) {
														missingId = R.id.view;
														if ((CustomImageView) ViewBindings.findChildViewById(view, R.id.view) != null) {
															// The root itself must be a ConstraintLayout; any
															// other root type makes this cast throw
															// ClassCastException even when all children exist.
															ConstraintLayout rootLayout = (ConstraintLayout) view;
															return;
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// getResourceName gives the full package:type/entry name used in the message.
		String resourceName = view.getResources().getResourceName(missingId);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}
}

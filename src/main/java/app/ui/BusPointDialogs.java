/*
 * Shows a bottom sheet listing bus pickup or drop-off points, and both methods share one static
 * dialog. Each call inflates the same layout, opens the sheet expanded and stops it from being
 * hidden, then binds the given list to a RecyclerView through an adapter kept in a static field.
 * The drop-off adapter receives whatever the static pickupPoint holds at call time, so the pickup
 * and drop-off steps share state through these fields. Pickup choices reach the caller through a
 * wrapper around its listener, and drop-off choices reach it through the Done button.
 */
package app.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.zaltelin.CentralBank.R;
import com.talletor.Utility.Utils;
import com.talletor.bus.model.DropoffModel;
import com.talletor.bus.model.PickupModel;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public abstract class BusPointDialogs
{
	/**
	 * The one dialog shared by both methods. A new one is created only when none exists or the
	 * current one is not showing; a showing dialog keeps running and only its content is replaced.
	 */
	public static BottomSheetDialog dialog;
	public static DropoffAdapter dropoffAdapter;
	public static DropoffModel dropoffPoint;
	public static PickupAdapter pickupAdapter;
	/**
	 * Nothing in this class assigns the two chosen points; pickupPoint is only read when the
	 * drop-off adapter is built.
	 */
	public static PickupModel pickupPoint;
	public static int pointMode;

	/**
	 * Builds the drop-off sheet. When the list is empty, the content is set but no adapter is
	 * created, no title or buttons are set up and the dialog is not shown.
	 */
	public static void showDropoffPoints(AppCompatActivity wrapper, ArrayList<DropoffModel> arrayList, PickupDropoffListener callback) {
		BottomSheetDialog bottomSheetDialog = dialog;
		// Reusing a showing dialog keeps a second sheet from stacking on top of it; a new dialog
		// is made non-cancelable, even by touches outside it.
		if (bottomSheetDialog == null || !bottomSheetDialog.isShowing()) {
			if (wrapper != null) {
				dialog = new BottomSheetDialog(wrapper);
				dialog.setCanceledOnTouchOutside(false);
				dialog.setCancelable(false);
			}
		}
		View inflate = View.inflate(wrapper, R.layout.elite_sdk_layout_bus_pick_drop_dialog, null);
		dialog.setContentView(inflate);
		BottomSheetBehavior from = BottomSheetBehavior.from(inflate.findViewById(R.id.bottomSheet));
		// The sheet opens expanded. Together with not hideable and not cancelable, it can be
		// closed only through its own buttons.
		from.setState(BottomSheetBehavior.STATE_EXPANDED);
		from.setHideable(false);
		from.addBottomSheetCallback(new BottomSheetStateCallback3(from));
		RecyclerView recyclerView = inflate.findViewById(R.id.rec_points);
		Date date;
		if (arrayList.size() > 0) {
			// The time string is split on spaces: the first token is parsed as a yyyy-MM-dd date
			// and the second token is the time of day.
			String[] split = ((DropoffModel) ListUtils.getItem(arrayList, 1)).getTime().split(" ");
			String datePart = split[0];
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
			try {
				date = simpleDateFormat.parse(datePart);
			} catch (ParseException unused) {
				// A date that does not match the pattern leaves date null.
				date = null;
			}
			SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("dd, MMM");
			String format = new SimpleDateFormat("EEE").format(date);
			simpleDateFormat2.format(date);
			String timePart = split[1];
			timePart.substring(0, 5);
			// The adapter is built with the current static pickupPoint and a new selection
			// listener.
			dropoffAdapter = new DropoffAdapter(arrayList, pickupPoint, new BusSelectionListener());
			recyclerView.setLayoutManager(new LinearLayoutManager(wrapper));
			recyclerView.setAdapter(dropoffAdapter);
			CustomTextView customTextView = inflate.findViewById(R.id.txtTitle);
			CustomTextView customTextView2 = inflate.findViewById(R.id.btnChange);
			CustomImageView customImageView = inflate.findViewById(R.id.ivClose);
			// In drop-off mode the close icon is hidden and the change button is relabelled Done;
			// its click handler gets the caller's callback and the activity.
			customTextView.setText(wrapper.getResources().getString(R.string.elite_sdk_select_drop_up_point));
			customTextView2.setVisibility(View.VISIBLE);
			customImageView.setVisibility(View.GONE);
			customTextView2.setText(wrapper.getResources().getString(R.string.elite_sdk_txt_done));
			customTextView2.setOnClickListener(new BusSelectionClickListener(callback, wrapper));
			dialog.show();
		}
	}

	/**
	 * Builds the pickup sheet the same way, with two differences: the title, close icon and show()
	 * run even for an empty list, and the dialog window goes through Utils.screenRecordingDisable
	 * before the sheet behavior is set up.
	 */
	public static void showPickupPoints(AppCompatActivity appCompatActivity, final ArrayList<PickupModel> arrayList, PickupDropoffListener callback) {
		Date date;
		BottomSheetDialog bottomSheetDialog = dialog;
		if (bottomSheetDialog == null || !bottomSheetDialog.isShowing()) {
			if (appCompatActivity != null) {
				dialog = new BottomSheetDialog(appCompatActivity);
				dialog.setCanceledOnTouchOutside(false);
				dialog.setCancelable(false);
			}
		}
		View inflate = View.inflate(appCompatActivity, R.layout.elite_sdk_layout_bus_pick_drop_dialog, null);
		dialog.setContentView(inflate);
		Utils.screenRecordingDisable(dialog.getWindow(), appCompatActivity);
		BottomSheetBehavior from = BottomSheetBehavior.from((LinearLayout) inflate.findViewById(R.id.bottomSheet));
		from.setState(BottomSheetBehavior.STATE_EXPANDED);
		from.setHideable(false);
		from.addBottomSheetCallback(new BottomSheetStateCallback2(from));
		RecyclerView recyclerView = inflate.findViewById(R.id.rec_points);
		// The list does not take part in nested scrolling, so its scrolls are not passed up to the
		// sheet behavior.
		recyclerView.setNestedScrollingEnabled(false);
		if (arrayList.size() > 0) {
			String[] split = (arrayList.get(0)).getTime().split(" ");
			String datePart = split[0];
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
			try {
				date = simpleDateFormat.parse(datePart);
			} catch (ParseException unused) {
				date = null;
			}
			SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("dd, MMM");
			String format = new SimpleDateFormat("EEE").format(date);
			simpleDateFormat2.format(date);
			String timePart = split[1];
			timePart.substring(0, 5);
			// Pickup choices go through a wrapper around the caller's listener, because this sheet
			// has no Done button.
			pickupAdapter = new PickupAdapter(arrayList, new PickupCallbackWrapper(callback));
			recyclerView.setLayoutManager(new LinearLayoutManager(appCompatActivity));
			recyclerView.setAdapter(pickupAdapter);
		}
		CustomTextView customTextView = inflate.findViewById(R.id.btnChange);
		CustomTextView customTextView2 = inflate.findViewById(R.id.txtTitle);
		CustomImageView customImageView = inflate.findViewById(R.id.ivClose);
		customTextView2.setText(appCompatActivity.getResources().getString(R.string.elite_sdk_select_pick_up_point));
		// Pickup mode hides the change button and leaves closing to the close icon.
		customTextView.setVisibility(View.GONE);
		customImageView.setOnClickListener(new DismissClickListener());
		dialog.show();
	}
}

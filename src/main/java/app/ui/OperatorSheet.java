/*
 * Builds and shows a bottom sheet that lists either operators or regions, with a title chosen by
 * which list is given. The dialog is kept in a field. This sheet is passed to the close listener
 * and to the selection wrapper around the caller's listener, so both can reach the dialog after it
 * is shown.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.zaltelin.CentralBank.R;
import com.talletor.Utility.Utils;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;

import java.util.ArrayList;

public final class OperatorSheet {
    public BottomSheetDialog dialog;

    public final void showOperatorDialog(FragmentActivity fragmentActivity, ArrayList operators, ArrayList regions, OperatorSelectionListener operatorRegionCallback) {
        // With no activity, nothing is built and the dialog field keeps its previous value.
        if (fragmentActivity == null) {
            return;
        }
        this.dialog = new BottomSheetDialog(fragmentActivity);
        // The sheet is not cancelled by back presses or outside taps.
        this.dialog.setCancelable(false);
        View inflate = View.inflate(fragmentActivity, R.layout.elite_sdk_layout_info_dialog, null);
        if (this.dialog.getWindow() != null) {
            // The window's current callback is passed to the wrapper together with the activity.
            this.dialog.getWindow().setCallback(new WindowCallbackWrapper(this.dialog.getWindow().getCallback(), fragmentActivity));
        }
        this.dialog.setContentView(inflate);
        Utils.screenRecordingDisable(this.dialog.getWindow(), fragmentActivity);
        BottomSheetBehavior from = BottomSheetBehavior.from((ConstraintLayout) inflate.findViewById(R.id.bottomSheet));
        // The sheet opens fully.
        from.setState(BottomSheetBehavior.STATE_EXPANDED);
        TextView textView = (CustomTextView) inflate.findViewById(R.id.tvTitle);
        // A non-null operators list selects the operator title even when regions is also given;
        // otherwise the region title is used.
        if (operators != null) {
            textView.setText(fragmentActivity.getResources().getString(R.string.elite_sdk_select_operator));
        } else {
            textView.setText(fragmentActivity.getResources().getString(R.string.elite_sdk_select_region));
        }
        ((CustomImageView) inflate.findViewById(R.id.ivClose)).setOnClickListener(new ClickRouter(this, 27));
        // Together with the expanded state, this stops the sheet from being dragged down to
        // hidden.
        from.setHideable(false);
        from.addBottomSheetCallback(new SheetStateCallback(from));
        RecyclerView recyclerView = inflate.findViewById(R.id.recyclerViewOperatorList);
        // Both lists go to the adapter unchanged, and the caller's listener is wrapped together
        // with this sheet.
        OperatorRegionAdapter operatorRegionAdapter = new OperatorRegionAdapter(operators, regions, new DismissingSelectionCallback(this, operatorRegionCallback));
        recyclerView.setLayoutManager(new LinearLayoutManager(fragmentActivity));
        recyclerView.setAdapter(operatorRegionAdapter);
        this.dialog.show();
    }
}

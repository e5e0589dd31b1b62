/*
 * Handles the two buttons of the hotel room bottom sheet, chosen by kind. Kind 0 dismisses the
 * sheet and sets the adapter's roomsCopy as the data source's room list. Any other kind sets the
 * adapter's rooms as the list instead. It keeps the sheet open if any room fails the child-age
 * check, and otherwise closes the sheet and updates the room summary.
 */
package app.ui;

import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class DialogClickListener4 implements View.OnClickListener {
    public final int kind;
    public final HotelSearchFragment fragment;
    public final BottomSheetDialog dialog;

    public DialogClickListener4(HotelSearchFragment hotelSearchFragment, BottomSheetDialog bottomSheetDialog, int i) {
        this.kind = i;
        this.fragment = hotelSearchFragment;
        this.dialog = bottomSheetDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                AppCompatDialog appCompatDialog = this.dialog;
                HotelSearchFragment hotelSearchFragment = this.fragment;
                appCompatDialog.dismiss();
                hotelSearchFragment.roomsAdapter.listener.dataSource.roomList = hotelSearchFragment.roomsAdapter.roomsCopy;
                return;
            default:
                HotelSearchFragment hotelSearchFragment2 = this.fragment;
                AppCompatDialog appCompatDialog2 = this.dialog;
                hotelSearchFragment2.roomsAdapter.listener.dataSource.roomList = hotelSearchFragment2.roomsAdapter.rooms;
                // When roomList is empty the rooms are still set on the data source, but the sheet
                // stays open and no summary update runs.
                if (hotelSearchFragment2.roomList.size() > 0) {
                    for (int i = 0; i < hotelSearchFragment2.roomList.size(); i++) {
                        // The loop stops at the first index whose child ages are not valid and
                        // returns with the sheet still open. For example, valid ages for room 0
                        // and invalid ones for room 1 leave the sheet open.
                        if (!hotelSearchFragment2.roomsAdapter.isValidChildAges(i)) {
                            return;
                        }
                    }
                    appCompatDialog2.dismiss();
                    hotelSearchFragment2.updateRoomSummary();
                    return;
                }
                return;
        }
    }
}

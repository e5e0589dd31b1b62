package app.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.zaltelin.CentralBank.R;
import com.talletor.Utility.Utils;

/**
 * Taps whose handling depends on the screen that set them, picked by kind: 0 adds a room to the
 * hotel search (HotelSearchFragment.addRoom), 1 hands the tap to the flight review, 2 closes the
 * downtime notice and the SDK with it, 3 and 5 hand the tap to the passenger-details and
 * seat-selection screens, 4 copies the offer's code.
 */
public final class ClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                ((HotelSearchFragment) target).addRoom();
                break;
            case 1:
                ((FlightReviewFragment) target).onClick(view);
                break;
            case 2: {
                DownTimeDialogFragment dialog = (DownTimeDialogFragment) target;
                dialog.dismiss();
                if (dialog.getActivity() != null) {
                    dialog.getActivity().finish();
                }
                break;
            }
            case 3:
                ((PassengerDetailsFragment) target).onClick(view);
                break;
            case 4: {
                OfferDetailFragment fragment = (OfferDetailFragment) target;
                ClipboardManager clipboard = (ClipboardManager) fragment.requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
                String code = fragment.binding.txtProductCode.getText().toString();
                clipboard.setPrimaryClip(ClipData.newPlainText(code, code));
                Utils.getToastMsg(fragment.getActivity(), fragment.getString(R.string.elite_sdk_code_copied), Toast.LENGTH_SHORT);
                break;
            }
            default:
                ((BusSeatSelectionFragment) target).onClick(view);
                break;
        }
    }
}

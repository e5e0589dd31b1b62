/*
 * Handles the reply to a request for cancellation reasons on behalf of a CancelOrderFragment. A
 * successful reply with at least one reason puts the reasons into a CancellationReasonDialog that
 * is linked back to the same fragment. Every other outcome shows one shared alert with an
 * ExitDialogListener: an empty list, an unsuccessful reply or a failure. Each callback does
 * nothing once getActivity returns null, so no dialog or alert is shown for a detached fragment.
 */
package app.ui;

import com.talletor.flights.model.CancellationReason;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.zaltelin.CentralBank.R;
import com.talletor.Utility.Utils;
import com.talletor.networking.model.CommonJsonArrayModel;
import com.talletor.networking.model.CommonJsonObjModel;

public final class CancellationReasonsCallback implements ApiCallback {

    public final CancelOrderFragment fragment;

    public CancellationReasonsCallback(CancelOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object data) {
        CommonJsonArrayModel<CancellationReason> model =
                (CommonJsonArrayModel<CancellationReason>) data;
        // The activity is needed both for the fragment manager and for the alert, so a detached
        // fragment ends the callback here.
        if(fragment.getActivity()!=null) {
            if (model != null && model.isSuccess()) {
                if (model.getData() != null && !model.getData().isEmpty()) {
                    // Reasons are appended to the fragment's list rather than replacing it, and
                    // that whole list is what the dialog receives.
                    fragment.cancellationReasons.addAll(model.getData());
                    CancellationReasonDialog dialog = new CancellationReasonDialog();
                    // The fragment is set as the dialog's cancelHandler, linking the dialog back
                    // to the page that asked for the reasons.
                    dialog.cancelHandler = fragment;
                    Bundle bundle = new Bundle();
                    bundle.putParcelableArrayList("CANCELLATION_REASONS_LIST",
                            fragment.cancellationReasons);
                    dialog.setArguments(bundle);
                    FragmentManager fm = fragment.getActivity().getSupportFragmentManager();
                    dialog.show(fm, "");
                } else {
                    Utils.showAlert(fragment.getActivity(),
                            fragment.getString(R.string.elite_sdk_unable_to_proceed_with_cancellation),
                            new ExitDialogListener(fragment));
                }
            } else {
                Utils.showAlert(fragment.getActivity(),
                        fragment.getString(R.string.elite_sdk_unable_to_proceed_with_cancellation),
                        new ExitDialogListener(fragment));
            }
        }
    }

    @Override
    public void onFailure(AppException e) {
        if(fragment.getActivity()!=null)
            Utils.showAlert(fragment.getActivity(),
                fragment.getString(R.string.elite_sdk_unable_to_proceed_with_cancellation),
                new ExitDialogListener(fragment));
    }

    @Override
    public void onUnsuccessful(CommonJsonObjModel commonJsonObjModel) {
        if(fragment.getActivity()!=null)
            Utils.showAlert(fragment.getActivity(),
                fragment.getString(R.string.elite_sdk_unable_to_proceed_with_cancellation),
                new ExitDialogListener(fragment));
    }
}

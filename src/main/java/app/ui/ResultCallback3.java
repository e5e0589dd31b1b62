/*
 * Receives the cabin-list response for FlightHomeFragment. A successful reply with data replaces
 * fragment.cabinList and calls setupCabinList. A failure shows the error in a toast and closes the
 * activity, and an unsuccessful reply closes it without a message. A null reply, a reply not
 * flagged as a success, or one with no data shows an alert whose button also closes the activity.
 * Results that arrive after the fragment is detached are ignored.
 */
package app.ui;

import android.content.DialogInterface;

import com.zaltelin.CentralBank.R;
import com.talletor.Utility.Utils;
import com.talletor.networking.model.CommonJsonArrayModel;
import com.talletor.networking.model.CommonJsonObjModel;

public final class ResultCallback3 implements ApiCallback, DialogInterface.OnClickListener {
    public final FlightHomeFragment fragment;

    public ResultCallback3(FlightHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(AppException error) {
        final FlightHomeFragment f = fragment;
        if (f.getActivity() != null) {
            Utils.getToastMsg(f.activity, error.getMessage(), 0);
            f.activity.finish();
        }
    }

    @Override
    public void onUnsuccessful(CommonJsonObjModel error) {
        final FlightHomeFragment f = fragment;
        if (f.getActivity() != null) {
            f.activity.finish();
        }
    }

    @Override
    public void onSuccess(Object result) {
        CommonJsonArrayModel cabinListModel = (CommonJsonArrayModel) result;
        final FlightHomeFragment f = fragment;
        if (f.getActivity() != null) {
            if (cabinListModel == null || !cabinListModel.isSuccess() || cabinListModel.getData() == null) {
                Utils.showAlert(f.activity,
                        f.getString(R.string.elite_sdk_txt_something_went_wrong), this);
                f.activity.finish();
                return;
            }

            // Clearing first replaces the cabins, so setupCabinList sees only this reply's
            // entries.
            f.cabinList.clear();
            f.cabinList.addAll(cabinListModel.getData());
            f.setupCabinList();
        }
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        fragment.activity.finish();
    }
}

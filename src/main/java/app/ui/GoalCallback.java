/*
 * Reports the result of a goal request on the milestone bottom sheet. A failure, an unsuccessful
 * reply, or a body that is null or not successful shows the failure toast. A successful body shows
 * the added toast and passes the returned cart to the milestone view model. Every path dismisses
 * the sheet's dialog if it is still showing.
 */
package app.ui;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.zaltelin.CentralBank.R;
import com.talletor.Utility.Utils;
import com.talletor.merchandise.models.CartModel;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.rpgoals.models.MilestoneViewModel;

public final class GoalCallback implements ApiCallback {
    public final MilestoneDialog owner;

    @Override
    public final void onFailure(AppException appException) {
        BottomSheetHolder sheet = owner.listener;
        Context context = sheet.context;
        Utils.getToastMsg(context, context.getResources().getString(R.string.elite_sdk_goal_failure_txt), 0);
        BottomSheetDialog dialog = sheet.dialog;
        // Checking isShowing keeps a dialog that is already closed from being dismissed again.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public final void onUnsuccessful(CommonJsonObjModel commonJsonObjModel) {
        BottomSheetHolder sheet = owner.listener;
        Context context = sheet.context;
        Utils.getToastMsg(context, context.getResources().getString(R.string.elite_sdk_goal_failure_txt), 0);
        BottomSheetDialog dialog = sheet.dialog;
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        // The object must be a CommonJsonObjModel or null, or this cast throws ClassCastException.
        CommonJsonObjModel commonJsonObjModel = (CommonJsonObjModel) obj;
        MilestoneDialog milestoneDialog = owner;
        if (commonJsonObjModel == null || !commonJsonObjModel.isSuccess()) {
            BottomSheetHolder sheet = milestoneDialog.listener;
            Context context = sheet.context;
            Utils.getToastMsg(context, context.getResources().getString(R.string.elite_sdk_goal_failure_txt), 0);
            BottomSheetDialog dialog = sheet.dialog;
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        } else {
            BottomSheetHolder sheet = milestoneDialog.listener;
            // The data is cast to CartModel, so a successful body carrying another type throws
            // here before any toast is shown.
            CartModel cartModel = (CartModel) commonJsonObjModel.getData();
            Context context = sheet.context;
            Utils.getToastMsg(context, context.getResources().getString(R.string.elite_sdk_goal_added_txt), 0);
            BottomSheetDialog dialog = sheet.dialog;
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            MilestoneViewModel milestoneViewModel = sheet.owner.viewModel;
            // The view model may be null; the toast and the dismissal still happen, but nothing is
            // updated.
            if (milestoneViewModel != null) {
                milestoneViewModel.setMileStoneViewModel(cartModel);
            }
        }
    }

    public GoalCallback(MilestoneDialog milestoneDialog) {
        this.owner = milestoneDialog;
    }
}

/*
 * Receives the result of a static content request. On failure it shows the generic error toast; on
 * success it opens a web dialog with the title and description of the first returned item. The
 * stored context must be a BaseActivity, since it is cast to reach the fragment manager.
 */
package com.pelrolia.cboi.common;

import android.content.Context;

import com.pelrolia.cboi.R;
import com.pelrolia.cboi.Utility.Utils;
import com.pelrolia.cboi.common.activity.BaseActivity;
import com.pelrolia.cboi.common.apimanager.StaticContentApiManager;
import com.pelrolia.cboi.common.fragment.WebDialogFragment;
import com.pelrolia.cboi.common.model.StaticContentResponseModel;

import java.util.List;

public final class RedemptionOptionsList$1 implements StaticContentApiManager.StaticContentListener {
    public final Context context;

    public RedemptionOptionsList$1(Context context) {
        this.context = context;
    }

    @Override
    public void onFailure(String error) {
        Utils.getToastMsg(this.context, this.context.getString(R.string.elite_sdk_txt_something_went_wrong), 0);
    }

    @Override
    public void onResponse(List<StaticContentResponseModel> list) {
        // An empty list shows nothing at all, neither a dialog nor a toast. Items after the first
        // are ignored.
        if (!list.isEmpty()) {
            WebDialogFragment.showWebDialog(((BaseActivity) this.context).getSupportFragmentManager(), null, list.get(0).getDescription(), list.get(0).getTitle());
        }
    }
}

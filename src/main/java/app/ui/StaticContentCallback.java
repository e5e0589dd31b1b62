/*
 * Shows the title and description of the first static-content entry in a web-view dialog. An empty
 * list shows nothing, and a failure shows a generic error toast. The activity must be a
 * BaseActivity, because its support fragment manager hosts the dialog under the tag Constraints.
 */
package app.ui;

import androidx.fragment.app.FragmentActivity;

import com.zaltelin.CentralBank.R;
import com.talletor.Utility.Utils;
import com.talletor.common.activity.BaseActivity;
import com.talletor.common.model.StaticContentResponseModel;

import java.util.List;

public final class StaticContentCallback implements ListCallback2
{
	public final FragmentActivity activity;

	@Override
	public final void onFailure(String str) {
		Utils.getToastMsg(this.activity, this.activity.getString(R.string.elite_sdk_txt_something_went_wrong), 0);
	}

	@Override
	public final void onResponse(List list) {
		if (!list.isEmpty()) {
			WebViewDialogFragment.newInstance(null, ((StaticContentResponseModel) list.get(0)).getDescription(), ((StaticContentResponseModel) list.get(0)).getTitle()).show(((BaseActivity) this.activity).getSupportFragmentManager(), "Constraints");
		}
	}

	public StaticContentCallback(FragmentActivity touchPointViewModel) {
		super();
		this.activity = touchPointViewModel;
	}
}

/*
 * Turns the bin-list API reply into either parsed bins or an error for the presenter's callback.
 * Only a reply that is flagged successful and carries data is parsed: its content string is read
 * as JSON and the "payload" array goes to parseBins. Every other path (false flag, null data,
 * malformed JSON, network failure, unsuccessful reply) reports the same "something went wrong"
 * string through the presenter's context and callback.
 */
package app.ui;

import com.zaltelin.CentralBank.R;
import com.talletor.member.models.BinResponseModel;
import com.talletor.networking.model.CommonJsonObjModel;

import org.json.JSONException;
import org.json.JSONObject;

public final class BinListCallback3 implements ApiCallback {

    public final BinListLoader presenter;

    public BinListCallback3(BinListLoader presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object data) {
        // The cast is unchecked, so a reply of another model type throws ClassCastException here
        // rather than reaching the failure callback.
        CommonJsonObjModel commonJsonObjModel = (CommonJsonObjModel) data;
        if (commonJsonObjModel.isSuccess() && commonJsonObjModel.getData() != null) {
            try {
                // The content is itself a JSON string inside the model and must be parsed again; a
                // missing "payload" key also throws JSONException and lands in the catch below.
                JSONObject jsonObject = new JSONObject(((BinResponseModel) commonJsonObjModel.getData()).getContent());
                presenter.parseBins(jsonObject.getJSONArray("payload"));
            } catch (JSONException e) {
                presenter.callback.onBinListFailure(presenter.context.getResources()
                        .getString(R.string.elite_sdk_txt_something_went_wrong));
            }
        } else {
            presenter.callback.onBinListFailure(presenter.context.getResources()
                    .getString(R.string.elite_sdk_txt_something_went_wrong));
        }
    }

    @Override
    public void onFailure(AppException appException) {
        presenter.callback.onBinListFailure(presenter.context.getResources()
                .getString(R.string.elite_sdk_txt_something_went_wrong));
    }

    @Override
    public void onUnsuccessful(CommonJsonObjModel commonJsonObjModel) {
        presenter.callback.onBinListFailure(presenter.context.getResources()
                .getString(R.string.elite_sdk_txt_something_went_wrong));
    }
}

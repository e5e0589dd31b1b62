/*
 * Handles the program configuration reply for a ProgramConfigLoader. A successful reply with data
 * either shows a downtime dialog with the server's message, or copies the program code, module
 * configs and redemption point rate into the ProgramConfiguration singleton and then calls
 * onSuccess. In the downtime case the loader's callback is not called at all. An unsuccessful,
 * empty or failed reply calls onFailure.
 */
package app.ui;

import com.talletor.common.model.ProgramConfiguration;
import com.talletor.networking.model.CommonJsonObjModel;

public final class ProgramConfigCallback implements ApiCallback {
    public final ProgramConfigLoader parent;

    public ProgramConfigCallback(ProgramConfigLoader parent) {
        this.parent = parent;
    }


    @Override
    public void onSuccess(Object result) {
        CommonJsonObjModel<ProgramConfiguration> model = (CommonJsonObjModel<ProgramConfiguration>) result;

        // An isSuccess of false or null data counts as failure even though the reply arrived on
        // the success path.
        if (model.isSuccess() && model.getData() != null) {

            // A null version is treated the same as no downtime.
            if (model.getData().getVersion() != null && model.getData().getVersion().isDownTime()) {
                new DownTimeDialogFragment(model.getData().getVersion().getMessage()).show(parent.activity.getSupportFragmentManager(), "");
            } else {

                ProgramConfiguration.getInstance().setProgramCode(model.getData().getProgramCode());

                // A null or empty module list leaves the singleton's earlier module configs in
                // place, while program code and rate are always overwritten.
                if (model.getData().getProgramModuleConfigs() != null && !model.getData().getProgramModuleConfigs().isEmpty()) {
                    ProgramConfiguration.getInstance().setProgramModuleConfigs(model.getData().getProgramModuleConfigs());
                }

                ProgramConfiguration.getInstance().setRedemptionPointRate(model.getData().getRedemptionPointRate());

                // Called only after the singleton is updated, so the loader's callback can read
                // the new configuration.
                parent.callback.onSuccess();
            }
        } else {
            parent.callback.onFailure();
        }
    }

    @Override
    public void onUnsuccessful(CommonJsonObjModel<?> errorModel) {
        CommonJsonObjModel<ProgramConfiguration> resultCallback = (CommonJsonObjModel<ProgramConfiguration>) errorModel;
        parent.callback.onFailure();
    }

    @Override
    public void onFailure(AppException throwable) {
        parent.callback.onFailure();
    }
}

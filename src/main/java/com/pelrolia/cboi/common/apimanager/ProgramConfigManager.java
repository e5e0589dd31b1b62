/*
 * Handles the program configuration reply. The constructor only stores the activity and listener
 * and sends nothing. ProgramConfigurationResponse copies banners, module configurations and the
 * redemption point rate into the shared ProgramConfiguration instance. It stores in the session
 * only the module configurations whose ids appear in a fixed list. On success
 * onProgramConfigUpdate runs once, or twice when module configurations are present, and
 * onProgramConfigDownTime follows when the version reports downtime. Failures and replies routed
 * to onResponse2 or onError2 call onProgramConfigurationFailed with the same error text.
 */
package com.pelrolia.cboi.common.apimanager;

import androidx.appcompat.app.AppCompatActivity;

import com.pelrolia.cboi.R;
import com.pelrolia.cboi.common.SessionManager;
import com.pelrolia.cboi.common.interfaces.ProgramConfigResponse;
import com.pelrolia.cboi.common.model.ProgramConfiguration;
import com.pelrolia.cboi.common.model.ProgramConfigurationRequest;
import com.pelrolia.cboi.networking.interfaces.RetrofitListener;
import com.pelrolia.cboi.networking.model.CommonJsonObjModel;
import com.pelrolia.cboi.networking.utility.RetrofitException;

import java.util.ArrayList;
import java.util.Arrays;

public class ProgramConfigManager {

    public ProgramConfigResponse responseListener;
    public ProgramConfigurationRequest request;
    public AppCompatActivity activity;

    public ProgramConfigManager(AppCompatActivity activity, ProgramConfigResponse listener) {

        this.activity = activity;
        this.responseListener = listener;
    }

    public class ProgramConfigurationResponse implements RetrofitListener {

        @Override
        public void onDataReceived(Object object) {
            CommonJsonObjModel<ProgramConfiguration> responseModel;
            responseModel = (CommonJsonObjModel) object;
            if (responseModel.isSuccess() && responseModel.getData() != null) {
                // Both branches notify the listener; the only difference is that a null or empty
                // banner list leaves earlier banners in the shared instance untouched.
                if (responseModel.getData().getBanners() != null && !responseModel.getData().getBanners().isEmpty()) {
                    ProgramConfiguration.getInstance().setBanners(responseModel.getData().getBanners());
                    responseListener.onProgramConfigUpdate(responseModel.getData());
                } else {
                    responseListener.onProgramConfigUpdate(responseModel.getData());
                }
                // When present, the full module list goes to the shared instance but only the
                // filtered subset goes to the session, and the listener is notified a second time
                // for the same reply.
                if (responseModel.getData().getProgramModuleConfigs() != null && !responseModel.getData().getProgramModuleConfigs().isEmpty()) {
                    ProgramConfiguration.getInstance().setProgramModuleConfigs(responseModel.getData().getProgramModuleConfigs());
                    ArrayList<ProgramConfiguration.ProgramModuleConfigs> moduleConfigsList = getSelectedModuleConfig(responseModel.getData().getProgramModuleConfigs());
                    SessionManager.getInstance(activity).setConfigurationDetails(moduleConfigsList);

                    responseListener.onProgramConfigUpdate(responseModel.getData());
                }
                // Downtime is reported only after the update callbacks, and a null version skips
                // it.
                if (responseModel.getData().getVersion() != null && responseModel.getData().getVersion().isDownTime()) {
                    responseListener.onProgramConfigDownTime(responseModel.getData().getVersion().getMessage());
                }
                // Set after the listener calls, so a listener reading the shared instance during
                // onProgramConfigUpdate still sees the previous rate.
                ProgramConfiguration.getInstance().setRedemptionPointRate(responseModel.getData().getRedemptionPointRate());
            } else {
                responseListener.onProgramConfigurationFailed(activity.getString(R.string.elite_sdk_error_text));
            }

        }

        @Override
        public void onResponse2(CommonJsonObjModel commonJsonObjModel) {
            responseListener.onProgramConfigurationFailed(activity.getString(R.string.elite_sdk_error_text));
        }

        @Override
        public void onError2(RetrofitException retrofitError) {
            responseListener.onProgramConfigurationFailed(activity.getString(R.string.elite_sdk_error_text));
        }
    }


    /**
     * Keeps the server list's order and any duplicates, and drops entries whose id is not listed;
     * for example, five configurations of which two carry listed ids give a two-entry result.
     */
    private ArrayList<ProgramConfiguration.ProgramModuleConfigs> getSelectedModuleConfig(ArrayList<ProgramConfiguration.ProgramModuleConfigs> moduleConfigsList) {

        ArrayList<ProgramConfiguration.ProgramModuleConfigs> configsArrayList = new ArrayList<>();

        // module ids whose configurations are kept
        ArrayList<String> moduleIdsList = new ArrayList<>(Arrays.asList(
                "99aff46f-bdfa-11e7-8376-00155d0a0867",
                "825362de-db45-11e7-960e-00155dc90735",
                "3a0d3ee2-e422-11e8-9b38-00155dc9974a"
        ));

        //this list from configuration details( that comes from server )
        for (ProgramConfiguration.ProgramModuleConfigs configs : moduleConfigsList) {
            // contains compares with String.equals, so only exact, case-sensitive matches are
            // kept, and a null module id never matches.
            if (moduleIdsList.contains(configs.getModuleId())) {
                configsArrayList.add(configs);
            }
        }
        return configsArrayList;
    }
}

/*
 * Builds and sends a ProgramConfiguration request for the given activity when fetchProgramConfig
 * is called. The request carries the common API base URL, the module headers and the version name
 * from resources. The response goes to a ProgramConfigCallback built with this loader, whose
 * public fields expose the activity and the ProgramCallback.
 */
package app.ui;

import androidx.appcompat.app.AppCompatActivity;

import com.zaltelin.CentralBank.R;
import com.talletor.common.model.ProgramConfigurationRequest;

/**
 * Loads ProgramConfiguration data for the current AppCompatActivity.
 * Delegates success/failure notifications to a ProgramCallback.
 */
public final class ProgramConfigLoader  {

    public final AppCompatActivity activity;
    public final ProgramCallback    callback;
    /**
     * Replaced by each fetch, so it holds the latest request.
     */
    public ProgramConfigurationRequest request;


    public ProgramConfigLoader(AppCompatActivity activity,
                               ProgramCallback   callback) {
        this.activity = activity;
        this.callback = callback;
    }

    /** Start the program-configuration request. */
    public void fetchProgramConfig() {
        request = new ProgramConfigurationRequest();

        request.setmActivityContext(activity);
        request.setResponseType(new ProgramConfigToken());
        request.setBaseUrl(AppConfig.commonApiUrl);
        request.setHeaders(ModuleIdParams.getModuleIdParamsE());
        request.setUrl("ProgramConfiguration");
        request.setCurrentVersion(
                activity.getResources().getString(R.string.elite_sdk_version_name));

        ApiClient
                .getInstance()
                .request(
                        request,
                        new ProgramConfigCallback(this),
                        false
                );
    }
}

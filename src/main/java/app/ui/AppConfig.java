/*
 * Holds process-wide settings in public static fields, filled by setupEnvironment. That method
 * picks service base URLs by environment name and reads per-environment client credentials from a
 * Base64-encoded JSON string resource. Other code reads these fields directly, for example
 * flightApiUrl when building a flight request, so setupEnvironment must run before any such
 * request is built. Fields are never reset between calls; a call overwrites only what its branch
 * assigns.
 */
package app.ui;

import android.util.Base64;

import com.google.gson.Gson;
import com.zaltelin.CentralBank.R;
import com.talletor.common.activity.BaseActivity;
import com.talletor.common.model.BuildType;

/**
 * Abstract with only static members, so it cannot be instantiated directly and serves as a
 * namespace for the settings.
 */
public abstract class AppConfig {

    /*
     * These constants will hold the URL for respective API
     * Values will be assigned in the setupEnvironment method
     * depending on environment type selection by developer
     */
    public static String configId, commonApiUrl, memberApiUrl, merchandiseApiUrl,
            memberWrapUrl, ssoUrl, paymentApiUrl, giftCardApiUrl, flightApiUrl,
            hotelApiUrl, busApiUrl, orderApiUrl, offersApiUrl, paymentGatewayUrl, recommendationApiUrl, mileageApiUrl;
    /**
     * Starts false; uat and release set it to true, while qa and pro set it to false.
     */
    public static boolean isTestEnv = false;
    /**
     * Parsed client configuration. The credentials below are copied from its QA, UAT or PRO
     * section, depending on the branch.
     */
    public static BuildType buildConfig;
    /**
     * Assigned only inside an environment branch; clientSecret is read through getClientSecrete.
     */
    public static String programId, clientId, clientSecret, clientKey, applicationId, encryptionKey;

    /**
     * Read from a per-environment string resource; release and pro both read the same _pro
     * resource.
     */
    public static String staticContentBaseUrl;

    /** The merchandise category whose cart rows show a quantity; no environment sets one. */
    public static String categoryId;

    /*
     * use this method to set environment for APIs
     * URLs for all services will be selected according to environment
     * an unknown environment leaves all values unchanged
     */
    public static void setupEnvironment(BaseActivity activity, String environment) {

        // Any failure in decoding or parsing is swallowed, leaving buildConfig at its earlier
        // value, which is null on a first call. A matched branch then throws a
        // NullPointerException when it reads credentials from buildConfig.
        try {
            // The resource string is Base64-decoded with the DEFAULT flags and the bytes are read
            // as UTF-8 JSON.
            String json = new String(Base64.decode(activity.getResources().getString(R.string.elite_sdk_clientConfig), Base64.DEFAULT), "UTF-8");
            buildConfig = (BuildType) new Gson().fromJson(json, BuildType.class);
        } catch (Exception e) {

        }
        // A null environment throws a NullPointerException, as any Java string switch does. An
        // unmatched name matches no case and assigns nothing beyond the buildConfig parse above.
        switch (environment) {

            // qa assigns every URL field except mileageApiUrl, which keeps any value from an
            // earlier call.
            case "qa": {

                commonApiUrl = "http://192.168.32.79/LRAS.CommonAPI/V2/";
                memberApiUrl = "http://192.168.32.79/LRAS.MemberAPI/V2/";
                merchandiseApiUrl = "http://192.168.32.79/LRAS.MerchandiseAPI/V2/Merchandise/";
                giftCardApiUrl = "http://192.168.32.79/LRAS.GiftCardAPI/V4/";
                configId = "YOUR_TEST_CONFIG_ID";
                paymentApiUrl = "http://192.168.32.79/LRAS.Payment.API/V2/";
                paymentGatewayUrl = "http://192.168.32.79/LRAS.Payment.API/V2/";
                orderApiUrl = "http://192.168.32.79/LRAS.OrderAPI/V2/";
                offersApiUrl = "http://192.168.32.79/LRAS.Offers.API/RV2/";
                memberWrapUrl = "http://192.168.32.79/LRAS.MemberAPI/V2/Wrap/G/";
                ssoUrl = "http://192.168.32.79/LRAS.SSO.API/";
                hotelApiUrl = "http://192.168.32.79/LRAS.HotelAPI/V2/";
                flightApiUrl = "http://app2176.api-host.example/LRAS.FlightAPI/V2/";
                busApiUrl = "http://192.168.32.79/LRAS.BusAPI/V2/";
                recommendationApiUrl="http://192.168.32.79/LRAS.RSL.API/V2/";
                staticContentBaseUrl = activity.getResources().getString(R.string.elite_sdk_static_content_base_url_qa);
                isTestEnv = false;
                // getQA must return a non-null section or this line throws; the same holds for
                // getUAT and getPRO in the other branches.
                programId = buildConfig.getQA().getProgramId();
                clientId = buildConfig.getQA().getClientId();
                clientSecret = buildConfig.getQA().getClientSecrete();
                clientKey = buildConfig.getQA().getClientKey();
                encryptionKey = buildConfig.getQA().getClientEncryptionKey();
                applicationId = buildConfig.getQA().getApplicationId();

                break;

            }

            // uat assigns every URL field, including mileageApiUrl, and takes credentials from the
            // UAT section.
            case "uat": {

                commonApiUrl = "https://uatcomb9.api-host.example/V2/";
                memberApiUrl = "https://uatmemb9.api-host.example/V2/";
                merchandiseApiUrl = "https://uatmerb9.api-host.example/V2/Merchandise/";
                giftCardApiUrl = "https://uategvb9.api-host.example/V2/";
                configId = "YOUR_TEST_CONFIG_ID";
                paymentApiUrl = "https://uatpayb9.api-host.example/V2/";
                paymentGatewayUrl = "https://uatpayb9.api-host.example/V2/";
                orderApiUrl = "https://uatordb9.api-host.example/V2/";
                offersApiUrl = "https://uatofrb9.api-host.example/v1/";
                memberWrapUrl = "https://uatmemb9.api-host.example/V2/Wrap/G/";
                ssoUrl = "https://ssouat.api-host.example/";
                hotelApiUrl = "https://uathtlb9.api-host.example/V2/";
                flightApiUrl = "https://uatfltb9.api-host.example/RV2/";
                busApiUrl = "https://uatbusb9.api-host.example/V2/";
                recommendationApiUrl="https://uatrecb9.api-host.example/V2/";
                mileageApiUrl = "https://uatmileb9.api-host.example/V1/";
                staticContentBaseUrl = activity.getResources().getString(R.string.elite_sdk_static_content_base_url_uat);
                isTestEnv = true;
                programId = buildConfig.getUAT().getProgramId();
                clientId = buildConfig.getUAT().getClientId();
                clientSecret = buildConfig.getUAT().getClientSecrete();
                clientKey = buildConfig.getUAT().getClientKey();
                encryptionKey = buildConfig.getUAT().getClientEncryptionKey();
                applicationId = buildConfig.getUAT().getApplicationId();
                break;

            }

            // release assigns the same URLs, config id, static content resource and PRO-section
            // credentials as pro. The only difference is isTestEnv, which is true here and false
            // in pro.
            case "release": {

                commonApiUrl = "https://comb9.api-host.example/V2/";
                memberApiUrl = "https://memb9.api-host.example/V2/";
                merchandiseApiUrl = "https://merb9.api-host.example/V2/merchandise/";
                giftCardApiUrl = "https://egvb9.api-host.example/V2/";
                configId = "YOUR_PRODUCTION_CONFIG_ID";
                paymentApiUrl = "https://payb9.api-host.example/V2/";
                paymentGatewayUrl = "https://payb9.api-host.example/V2/";
                orderApiUrl = "https://ordb9.api-host.example/V2/";
                memberWrapUrl = "https://comb9.api-host.example/V2/Wrap/G/";
                ssoUrl = "https://sso.api-host.example/";
                hotelApiUrl = "https://htlb9.api-host.example/V2/";
                flightApiUrl = "https://fltb9.api-host.example/V2/";
                offersApiUrl = "https://ofrb9.api-host.example/V6/";
                busApiUrl = "https://busb9.api-host.example/V2/";
                recommendationApiUrl="https://recb9.api-host.example/V2/";
                mileageApiUrl = "https://mlsb9.api-host.example/V1/";
                staticContentBaseUrl = activity.getResources().getString(R.string.elite_sdk_static_content_base_url_pro);
                isTestEnv = true;
                programId = buildConfig.getPRO().getProgramId();
                clientId = buildConfig.getPRO().getClientId();
                clientSecret = buildConfig.getPRO().getClientSecrete();
                clientKey = buildConfig.getPRO().getClientKey();
                encryptionKey = buildConfig.getPRO().getClientEncryptionKey();
                applicationId = buildConfig.getPRO().getApplicationId();
                break;
            }

            case "pro": {

                commonApiUrl = "https://comb9.api-host.example/V2/";
                memberApiUrl = "https://memb9.api-host.example/V2/";
                merchandiseApiUrl = "https://merb9.api-host.example/V2/merchandise/";
                giftCardApiUrl = "https://egvb9.api-host.example/V2/";
                configId = "YOUR_PRODUCTION_CONFIG_ID";
                paymentApiUrl = "https://payb9.api-host.example/V2/";
                paymentGatewayUrl = "https://payb9.api-host.example/V2/";
                orderApiUrl = "https://ordb9.api-host.example/V2/";
                memberWrapUrl = "https://comb9.api-host.example/V2/Wrap/G/";
                ssoUrl = "https://sso.api-host.example/";
                hotelApiUrl = "https://htlb9.api-host.example/V2/";
                flightApiUrl = "https://fltb9.api-host.example/V2/";
                offersApiUrl = "https://ofrb9.api-host.example/V6/";
                busApiUrl = "https://busb9.api-host.example/V2/";
                recommendationApiUrl="https://recb9.api-host.example/V2/";
                mileageApiUrl = "https://mlsb9.api-host.example/V1/";
                staticContentBaseUrl = activity.getResources().getString(R.string.elite_sdk_static_content_base_url_pro);
                isTestEnv = false;
                programId = buildConfig.getPRO().getProgramId();
                clientId = buildConfig.getPRO().getClientId();
                clientSecret = buildConfig.getPRO().getClientSecrete();
                clientKey = buildConfig.getPRO().getClientKey();
                encryptionKey = buildConfig.getPRO().getClientEncryptionKey();
                applicationId = buildConfig.getPRO().getApplicationId();
                break;

            }
        }
    }

}

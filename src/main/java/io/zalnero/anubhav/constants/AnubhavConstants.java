/*
 * Gathers the SDK's constants: user-facing error messages, matching error codes, keys for status
 * and error fields, a date pattern, a file name and a set of package names. Messages and codes are
 * separate constants that pair by name; for example, ERROR_CONSENT_REJECTED holds the text and
 * ERROR_CODE_CONSENT_REJECTED holds the code. The codes mix String and int types, so callers
 * compare with equals or with == depending on the constant.
 */
package io.zalnero.anubhav.constants;

import org.jetbrains.annotations.NotNull;

/**
 *  Constants of the Anubhav SDK.
 */
public final class AnubhavConstants {
    /**
     * The private constructor keeps other classes from making instances; INSTANCE below is created
     * inside the class, where that is allowed.
     */
    private AnubhavConstants(){}

    public static final @NotNull String SUCCESS = "Success";
    public static final @NotNull String ERROR_CONSENT_REJECTED = "The user did not grant necessary permissions for their account.";
    public static final @NotNull String ERROR_ALTERNATIVE_CHOSEN = "The user did not continue with the Anubhav flow and chose the option to try another method of providing financial information.";
    public static final @NotNull String ERROR_AA_OTP_INVALID = "AA indicated that the user-provided OTP code was invalid.";
    public static final @NotNull String ERROR_FIP_OTP_INVALID = "FIP indicated that the user-provided OTP code was invalid.";
    public static final @NotNull String ERROR_DATA_INVALID = "Consent was granted by the user, but data fetched from user-consented financial accounts violates applied data validation constraints.";
    /**
     * Holds the same text as ERROR_CODE_JOURNEY_CANCELLED, as ERROR_UNKNOWN and
     * ERROR_NO_INTENT_FOUND do with their codes, so matching a received string cannot tell a
     * message from a code.
     */
    public static final @NotNull String ERROR_JOURNEY_CANCELLED = "CANCELLED";
    public static final @NotNull String ERROR_INVALID_CONFIG = "One or more of the input configuration objects provided does not match the valid config scheme.";
    public static final @NotNull String ERROR_BAD_REQUEST = "BAD_REQUEST";
    public static final @NotNull String ERROR_UNAUTHORIZED = "A call was made to Zalnero services with no or invalid authentication details.";
    public static final @NotNull String ERROR_NOT_FOUND = "The requested resource does not exist.";
    public static final @NotNull String ERROR_FORBIDDEN = "An authorized resource access was attempted";
    public static final @NotNull String ERROR_INTERNAL_SERVER_ERROR = "Zalnero was unable to process the request.";
    public static final @NotNull String ERROR_INVALID_INSTITUTION = "The fipId specified is invalid or does not exist.";
    public static final @NotNull String ERROR_DEFAULT = "Something went wrong";
    public static final @NotNull String ERROR_NO_NETWORK = "Network not available. Please connect to the internet.";
    /**
     * Contains a newline, so wherever it is displayed it splits into two lines of text.
     */
    public static final @NotNull String ERROR_UNAUTHORIZED_ACCESS = "Unauthorized access\nPlease authenticate again";
    public static final @NotNull String ERROR_INTERNET_CANNOT_CONNECT = "Internet unavailable";
    public static final @NotNull String ERROR_JOURNEY_FAILED = "Journey failed";
    public static final @NotNull String ERROR_UNKNOWN = "UNKNOWN";
    public static final @NotNull String ERROR_NO_INTENT_FOUND = "NO_INTENT_FOUND";
    public static final @NotNull String ERROR_API_CALL_FAILURE = "API call failure";
    public static final @NotNull String ERROR_INTERNAL_SERVER = "Unable to connect to Server";

    /**
     * String codes name a kind of failure and are compared with equals; the int codes below are
     * compared as numbers.
     */
    public static final @NotNull String ERROR_CODE_CONSENT_REJECTED = "CONSENT_REJECTED";
    public static final @NotNull String ERROR_CODE_ALTERNATIVE_CHOSEN = "ALTERNATIVE_CHOSEN";
    public static final @NotNull String ERROR_CODE_AA_OTP_INVALID = "AA_OTP_INVALID";
    public static final @NotNull String ERROR_CODE_FIP_OTP_INVALID = "FIP_OTP_INVALID";
    public static final @NotNull String ERROR_CODE_DATA_INVALID = "DATA_INVALID";
    public static final @NotNull String ERROR_CODE_JOURNEY_CANCELLED = "CANCELLED";
    public static final @NotNull String ERROR_CODE_INVALID_CONFIG = "INVALID_CONFIG";
    public static final @NotNull String ERROR_CODE_INVALID_INSTITUTION = "INVALID_INSTITUTION";
    /**
     * These four match the standard HTTP status codes for bad request, unauthorized, not found and
     * forbidden.
     */
    public static final int ERROR_CODE_BAD_REQUEST = 400;
    public static final int ERROR_CODE_UNAUTHORIZED = 401;
    public static final int ERROR_CODE_NOT_FOUND = 404;
    public static final int ERROR_CODE_FORBIDDEN = 403;
    /**
     * Both internal-server codes equal 500, so a check against either matches the same value, and
     * a switch cannot use both as case labels.
     */
    public static final int ERROR_CODE_INTERNAL_SERVER = 500;
    public static final int ERROR_CODE_INTERNAL_SERVER_ERROR = 500;
    public static final int ERROR_CODE_INTERNET_CANNOT_CONNECT = 12029;
    public static final int ERROR_CODE_JOURNEY_FAILED = 601;

    public static final @NotNull String ERROR_CODE_NO_NETWORK = "NO_NETWORK";
    public static final @NotNull String ERROR_CODE_UNKNOWN = "UNKNOWN";
    public static final @NotNull String ERROR_CODE_NO_INTENT_FOUND = "NO_INTENT_FOUND";

    /**
     * Keys and values from here on are plain strings whose exact spelling, letter case included,
     * must match whatever reads or writes them.
     */
    public static final @NotNull String ANUBHAV_STATUS = "status";
    public static final @NotNull String ANUBHAV_ERROR = "ERROR";
    public static final @NotNull String ANUBHAV_DENY = "DENY";
    public static final @NotNull String API_ERROR = "API_ERROR";
    public static final @NotNull String SDK_ERROR = "SDK_ERROR";
    /**
     * SimpleDateFormat pattern from four-digit year down to three-digit milliseconds; the quoted
     * 'Z' prints as a literal letter and is not computed from a zone, so the formatter must be set
     * to UTC for the output to be accurate.
     */
    public static final @NotNull String ISO_8601_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";
    public static final @NotNull String UNKNOWN = "unknown";
    public static final @NotNull String ANUBHAV_WEB_INTERFACE = "Android";
    public static final @NotNull String ANUBHAV_INPUTS = "AnubhavInputs";
    public static final @NotNull String ANUBHAV_EXIT = "AnubhavExit";
    public static final @NotNull String ANUBHAV_SUCCESS = "AnubhavSuccess";
    public static final @NotNull String ANUBHAV_ERROR_MESSAGE = "errorMessage";
    public static final @NotNull String ANUBHAV_ERROR_CODE = "errorCode";
    public static final @NotNull String ANUBHAV_ERROR_TYPE = "errorType";
    public static final @NotNull String ANUBHAV_EXIT_STATUS = "exitStatus";
    public static final @NotNull String ANUBHAV_APP_SUCCESS = "app_success";
    public static final @NotNull String ANUBHAV_APP_FAILURE = "app_failure";

    /**
     * These are uppercase strings, not booleans; Boolean.toString gives lowercase "true", so
     * equals against it fails.
     */
    public static final @NotNull String TRUE = "TRUE";
    public static final @NotNull String FALSE = "FALSE";
    public static final @NotNull String FLOW_ERROR = "FLOW_ERROR";
    public static final @NotNull String INPUT_ERROR = "INPUT_ERROR";
    public static final @NotNull String NET_ERROR = "NET_ERROR";

    public static final @NotNull String PACKAGE_NAME = "packageName";
    public static final @NotNull String REQUEST_ID = "requestId";
    public static final @NotNull String CALLBACK_URL = "url";
    /**
     * Holds only a path starting with a slash, with no scheme or host.
     */
    public static final @NotNull String CONSENT_URL = "/factory/v1/dp/mikt";
    public static final @NotNull String CONSENT_STATUS = "consentStatus";
    public static final @NotNull String REDIRECTION_TIME_IN_MILLISECONDS = "REDIRECTION_TIME_IN_MILLISECONDS";
    public static final @NotNull String SHOW_EXIT_TRANSITION = "SHOW_EXIT_TRANSITION";
    public static final @NotNull String AUTH_TOKEN = "authToken";
    /**
     * Each of the nine SAFE_PACKAGE constants holds one package name as a plain string; they are
     * separate fields and not a collection, so code cannot loop over them without naming each one.
     */
    public static final @NotNull String SAFE_PACKAGE1 = "com.naviapp";
    public static final @NotNull String SAFE_PACKAGE2 = "com.naviapp.dev";
    public static final @NotNull String SAFE_PACKAGE3 = "com.naviapp.fps.dev";
    public static final @NotNull String SAFE_PACKAGE4 = "com.naviapp.fps";
    public static final @NotNull String SAFE_PACKAGE5 = "com.zaltelin.CentralBank";
    public static final @NotNull String SAFE_PACKAGE6 = "com.zaltelin.CentralBank.sit";
    public static final @NotNull String SAFE_PACKAGE7 = "com.zaltelin.CentralBank.bankuat";
    public static final @NotNull String SAFE_PACKAGE8 = "com.zaltelin.CentralBank.cug";
    public static final @NotNull String SAFE_PACKAGE9 = "in.zalnero.anubhav.app";

    /**
     * 60 seconds times 1,000 milliseconds. Declaring it long makes products such as 30 *
     * ONE_MINUTE_IN_MILLISECONDS = 1,800,000 use long arithmetic, so they cannot overflow int.
     */
    public static final long ONE_MINUTE_IN_MILLISECONDS = 60_000;
    /**
     * File name string; code that opens storage by this name finds earlier data only while the
     * name stays the same.
     */
    public static final @NotNull String SECRET_FILE_NAME = "anubhav-secret_shared_prefs";

    /**
     * A single shared instance that carries no state, since every member is a static constant.
     */
    public static final @NotNull AnubhavConstants INSTANCE = new AnubhavConstants();

}

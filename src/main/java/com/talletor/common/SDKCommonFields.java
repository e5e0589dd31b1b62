/*
 * Holds string keys shared across the SDK. The home activity uses three of them as intent extra
 * names, and uses the SSO token key as a fragment argument key too.
 */
package com.talletor.common;

public class SDKCommonFields {

    public static String SSO_TOKEN = "customer_data";
    public static String ELITE_REQUEST_ID_DETAILS = "PaymentDetailsModel";
    public static String ELITE_PAYMENT_PROCEED_STATUS = "ElitePaymentProceedStatus";

    public static String EXIT_ELITE_SDK = "exit";

    public static String SESSION_TIME_INTERVAL = "session_time_interval";
}

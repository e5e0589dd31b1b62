/*
 * Holds string constants shared across the SDK. Each one is a public static String that other code
 * reads by name.
 */
package com.pelrolia.cboi.common;

public class SDKCommonFields {

    public static String ELITE_REQUEST_ID_DETAILS = "PaymentDetailsModel";
    public static String ELITE_PAYMENT_PROCEED_STATUS = "ElitePaymentProceedStatus";
    public static String SSO_TOKEN = "customer_data";
    public static String SESSION_TIME_INTERVAL = "session_time_interval";
    public static String EXIT_ELITE_SDK = "exit";
}

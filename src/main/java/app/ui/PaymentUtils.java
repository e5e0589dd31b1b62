package app.ui;

import java.util.HashMap;

/**
 * Headers of the requests that start a payment.
 */
public final class PaymentUtils {

    private PaymentUtils() {
    }

    /** The module's id under "ModuleId", as the rewards API reads it. */
    public static HashMap<String, String> buildHeaders(String moduleId) {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("ModuleId", moduleId);
        return headers;
    }
}

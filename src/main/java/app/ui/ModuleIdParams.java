/*
 * Builds request parameter maps that each hold one "ModuleId" entry. Seven builders, A to G, each
 * put their own fixed id. The remaining methods only delegate to one of these builders, under
 * names used by different parts of the app. Every call creates a new HashMap, so a caller may add
 * entries without affecting other callers.
 */
package app.ui;

import java.util.HashMap;

/**
 * Holds only static methods and is abstract, so it is used without any instance.
 */
public abstract class ModuleIdParams {
    /**
     * Returns a raw HashMap whose single key is "ModuleId" and whose value is a String.
     */
    public static HashMap getModuleIdParamsA() {
        HashMap hashMap = new HashMap();
        hashMap.put("ModuleId", "df7691da-282f-11e8-931f-00155dc905b9");
        return hashMap;
    }

    public static HashMap getModuleIdParamsB() {
        HashMap hashMap = new HashMap();
        hashMap.put("ModuleId", "3a0d3ee2-e422-11e8-9b38-00155dc9974a");
        return hashMap;
    }

    public static HashMap getModuleIdParamsC() {
        HashMap hashMap = new HashMap();
        hashMap.put("ModuleId", "ba28f740-da29-11e7-960e-00155dc90735");
        return hashMap;
    }

    public static HashMap getModuleIdParamsD() {
        HashMap hashMap = new HashMap();
        hashMap.put("ModuleId", "e1427d3b-db3f-11e7-960e-00155dc90735");
        return hashMap;
    }

    public static HashMap getModuleIdParamsE() {
        HashMap hashMap = new HashMap();
        hashMap.put("ModuleId", "fa69d163-ba2c-11e7-8376-00155d0a0867");
        return hashMap;
    }

    public static HashMap getModuleIdParamsF() {
        HashMap hashMap = new HashMap();
        hashMap.put("ModuleId", "825362de-db45-11e7-960e-00155dc90735");
        return hashMap;
    }

    public static HashMap getModuleIdParamsG() {
        HashMap hashMap = new HashMap();
        hashMap.put("ModuleId", "a3a6b4c5-b031-11e8-8b08-00155dc9974a");
        return hashMap;
    }

    // The same maps under the names the callers use: the module's id, or the common one (E).
    public static HashMap getModuleIdParams() {
        return getModuleIdParamsE();
    }

    /**
     * getHeaders and the three methods after it delegate to E, as getModuleIdParams does, so all
     * five yield equal maps.
     */
    public static HashMap getHeaders() {
        return getModuleIdParamsE();
    }

    public static HashMap getDefaultHeaders() {
        return getModuleIdParamsE();
    }

    public static HashMap getTokenHeaders() {
        return getModuleIdParamsE();
    }

    public static HashMap getOtpHeaders() {
        return getModuleIdParamsE();
    }

    /**
     * buildHeaders and getFlightHeaders both delegate to C, so the two names give equal maps.
     */
    public static HashMap buildHeaders() {
        return getModuleIdParamsC();
    }

    /**
     * getBusHeaders uses A and getGiftCardHeaders uses B, each with its own id.
     */
    public static HashMap getBusHeaders() {
        return getModuleIdParamsA();
    }

    public static HashMap getGiftCardHeaders() {
        return getModuleIdParamsB();
    }

    public static HashMap getFlightHeaders() {
        return getModuleIdParamsC();
    }

    /**
     * Both hotel-named methods delegate to D and yield equal maps.
     */
    public static HashMap getHotelHeaders() {
        return getModuleIdParamsD();
    }

    public static HashMap getHotelModuleHeaders() {
        return getModuleIdParamsD();
    }

    /**
     * The three merchandise-named methods delegate to F, and the three offer-named methods below
     * delegate to G.
     */
    public static HashMap getMerchandiseHeaders() {
        return getModuleIdParamsF();
    }

    public static HashMap getMerchandiseModuleHeaders() {
        return getModuleIdParamsF();
    }

    public static HashMap getMerchandiseParams() {
        return getModuleIdParamsF();
    }

    public static HashMap getOfferHeaders() {
        return getModuleIdParamsG();
    }

    public static HashMap getOffersHeaders() {
        return getModuleIdParamsG();
    }

    public static HashMap getOffersParams() {
        return getModuleIdParamsG();
    }
}

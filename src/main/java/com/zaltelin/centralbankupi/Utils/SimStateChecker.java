/*
 * Reports whether the first and second SIM slots are ready. getInstance builds one shared instance
 * on its first call, starting from the plain getSimState for slot one, then asking the per-slot
 * methods by reflection, with getSimStateGemini tried first and getSimState(int) second. Once
 * instance is set, later calls return that same snapshot without querying again.
 */
package com.zaltelin.centralbankupi.Utils;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.lang.reflect.Method;

public final class SimStateChecker {

    public static SimStateChecker instance = null;

    public static SimStateChecker getInstance(Context context) {
        if(instance == null) {
            instance = new SimStateChecker();
            TelephonyManager tmGemini =
                    ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE));
            // These defaults stay when no reflective call succeeds: slot one from the single-SIM
            // query, slot two not ready.
            instance.sim1Ready = tmGemini.getSimState() == TelephonyManager.SIM_STATE_READY;
            instance.sim2Ready = false;

            try {
                instance.sim1Ready = querySimState(context, 0,"getSimStateGemini");
                instance.sim2Ready = querySimState(context, 1,"getSimStateGemini");
            } catch (SimException e) {
                // Reached when either Gemini call fails, so both slots are asked again with the
                // other method name.
                try {
                    instance.sim1Ready = querySimState(context, 0,"getSimState");
                    instance.sim2Ready = querySimState(context, 1,"getSimState");
                } catch (SimException te) {
                }
            }
        }
        return instance;
    }

    public static boolean querySimState(Context context,  int index, String getSimStateMethod) throws SimException {
        TelephonyManager telephonyManager = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE));
        try {
            // Look up the per-slot SIM state method by name via reflection
            Class<?> telephoneManager = Class.forName(telephonyManager.getClass().getName());
            Method simState = telephoneManager.getMethod(getSimStateMethod, new Class[]{int.class});
            Object retObject = simState.invoke(telephonyManager, index);
            // A null result counts as not ready; a result whose text isn't an integer throws, and
            // the catch turns that into SimException.
            return (retObject != null && Integer.parseInt(retObject.toString()) == TelephonyManager.SIM_STATE_READY);
        } catch (Exception e) {
            throw new SimException(getSimStateMethod);
        }
    }

    public boolean sim1Ready;
    public boolean sim2Ready;

    public SimStateChecker() {
    }
}
